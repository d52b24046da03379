/*
 * Robolectric tests of the live screen over the stub catalogue, where group 0 is News and group 1
 * is Sports. Playback is checked through log lines under the ExoPlayer tag, the lists through
 * their click listeners, and the flag bits through ChannelFlags directly.
 */
package com.britetro.shamna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.britetro.shamna.model.Channel;
import com.britetro.shamna.model.ChannelGroup;
import com.britetro.shamna.util.ChannelFlags;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class LiveActivityTest extends AppTest {
    private static String text(LiveActivity live, int id) {
        return ((TextView) live.findViewById(id)).getText().toString();
    }

    private static void click(ListView list, int position) {
        // Passes a null view; the click handlers use only the position.
        list.performItemClick(null, position, 0);
    }

    private static boolean longPress(ListView list, int position) {
        // Calls the long-click listener directly and returns what the handler returned, which is
        // true when it consumed the press.
        return list.getOnItemLongClickListener().onItemLongClick(list, null, position, 0);
    }

    @Test
    public void aChannelOfTheChosenGroupPlaysAndShowsItsDetails() throws Exception {
        activate(86400, "");
        // Cleared after activation, so the first ExoPlayer log line is the one from this click.
        ShadowLog.clear();
        ActivityController<LiveActivity> controller = Robolectric.buildActivity(LiveActivity.class).setup();
        LiveActivity live = controller.get();
        assertEquals("News", text(live, R.id.channelGroup));
        click(live.mPackageListView, 1);
        assertEquals("Sports", text(live, R.id.channelGroup));
        click(live.mChannelListView, 0);
        // Sports One's link is an .m3u8 url, so it plays as HLS.
        assertEquals("Playing hls http://localhost:8080/live/201.m3u8", ShadowLog.getLogsForTag("ExoPlayer").get(0).msg);
        ShadowLog.clear();
        // Stop releases the player and start rebuilds it from the kept link, so the same line
        // appears again.
        controller.pause().stop().start().resume();
        assertEquals("Playing hls http://localhost:8080/live/201.m3u8", ShadowLog.getLogsForTag("ExoPlayer").get(0).msg);
        assertEquals("1", text(live, R.id.channelNumber));
        assertEquals("Sports One", text(live, R.id.channelName));
        assertEquals(View.GONE, live.menuLayout.getVisibility());
        // The details are showing, so back only brings the menu back and the screen stays open.
        live.onBackPressed();
        assertEquals(View.VISIBLE, live.menuLayout.getVisibility());
        assertFalse(live.isFinishing());
    }

    @Test
    public void longPressesMarkFavouritesAndLockGroups() throws Exception {
        activate(86400, "");
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class).setup().get();
        ChannelGroup news = ChannelFlags.channels.get(0);
        Channel first = news.getChannels().get(0);

        // The first long press sets only the favourite bit; the lock bit stays clear.
        assertTrue(longPress(live.mChannelListView, 0));
        assertTrue(ChannelFlags.instance.hasFlag(first, 1));
        assertFalse(ChannelFlags.instance.hasFlag(first, 2));
        longPress(live.mChannelListView, 0);
        assertFalse(ChannelFlags.instance.hasFlag(first, 1));

        // With only one of News' channels locked, the group is not yet locked, so the group long
        // press locks all of them.
        ChannelFlags.instance.setFlag(first, 2, true);
        assertFalse(ChannelFlags.instance.isLocked(news));
        assertTrue(longPress(live.mPackageListView, 0));
        assertTrue(ChannelFlags.instance.isLocked(news));
        assertFalse(ChannelFlags.instance.isLocked(ChannelFlags.channels.get(1)));
        // An empty group never counts as locked.
        assertFalse(ChannelFlags.instance.isLocked(new ChannelGroup(new JSONObject())));

        ShadowLog.clear();
        // Channel 1 was locked by the group press, so the click only shows a toast, nothing plays
        // and the menu stays up.
        click(live.mChannelListView, 1);
        assertEquals(live.getString(R.string.channel_locked), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("ExoPlayer").isEmpty());
        assertEquals(View.VISIBLE, live.menuLayout.getVisibility());

        // Now the whole group is locked, so the same long press unlocks every channel.
        longPress(live.mPackageListView, 0);
        assertFalse(ChannelFlags.instance.hasFlag(news.getChannels().get(1), 2));
    }
}
