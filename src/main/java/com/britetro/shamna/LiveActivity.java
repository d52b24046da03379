/*
 * Live TV screen. The group list fills the channel list; tapping a channel that is not locked
 * starts playback and swaps the menu for the channel details, and back brings the menu back before
 * leaving. Long presses change the favourite and lock bits kept in ChannelFlags, and the lists are
 * refreshed to show them. The player is released in onStop and rebuilt in onStart from the link
 * kept in playing, so only one player exists at a time.
 */
package com.britetro.shamna;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;

import com.britetro.shamna.adapter.ChannelAdapter;
import com.britetro.shamna.adapter.ChannelGroupAdapter;
import com.britetro.shamna.model.Channel;
import com.britetro.shamna.model.ChannelGroup;
import com.britetro.shamna.util.ChannelFlags;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.af;
import com.google.android.exoplayer2.g_2;
import com.google.android.exoplayer2.i.c.j;
import com.google.android.exoplayer2.i.i;
import com.google.android.exoplayer2.j_2;
import com.google.android.exoplayer2.k.a.a_2;
import com.google.android.exoplayer2.k.c;
import com.google.android.exoplayer2.l.h;
import com.google.android.exoplayer2.l.o;
import com.google.android.exoplayer2.m.ae;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Live TV: the groups, the chosen group's channels, and the chosen channel playing behind them.
 * Long presses mark a channel as favourite or lock a whole group.
 */
public class LiveActivity extends AppCompatActivity {
    /**
     * The bound views are package-private so ButterKnife can fill them and the tests can reach the
     * lists and layouts.
     */
    @BindView(R.id.player_view)
    PlayerView playerView;
    @BindView(R.id.channelNumber)
    TextView mChannelNumber;
    @BindView(R.id.channelName)
    TextView mChannelName;
    @BindView(R.id.channelGroup)
    TextView mChannelGroup;
    @BindView(R.id.menu_layout)
    LinearLayout menuLayout;
    @BindView(R.id.channelDetails)
    LinearLayout channelDetailsLayout;
    @BindView(R.id.chn_group_list)
    ListView mPackageListView;
    @BindView(R.id.chn_list)
    ListView mChannelListView;
    @BindView(R.id.imageBackground)
    ImageView mChannelImage;
    @BindView(R.id.input_key)
    TextView search_key;

    private ChannelGroupAdapter groupAdapter;
    private ChannelAdapter channelAdapter;
    private af player;
    /**
     * The link last asked for; it is kept after releasePlayer so onStart can play it again.
     */
    private Uri playing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        ButterKnife.bind(this);
        // ChannelFlags.channels must already be loaded, since the group adapter reads the live
        // groups from it.
        groupAdapter = new ChannelGroupAdapter(this, ChannelFlags.channels);
        mPackageListView.setAdapter(groupAdapter);
        // MainActivity opens this screen only when there is a group.
        onGroupItemClick(mPackageListView, 0);
    }

    @OnItemClick(R.id.chn_group_list)
    void onGroupItemClick(AdapterView<?> parent, int position) {
        // Each group tap builds a new channel adapter, so positions in the channel list always
        // refer to the chosen group's channels.
        ChannelGroup group = groupAdapter.getChannelGroup(position);
        channelAdapter = new ChannelAdapter(this, group.getChannels());
        mChannelListView.setAdapter(channelAdapter);
        mChannelGroup.setText(group.getName());
    }

    /** Locks every channel of the group, or unlocks them all when the group is locked. */
    @OnItemLongClick(R.id.chn_group_list)
    boolean onLongGroupItemClick(AdapterView<?> parent, int position) {
        ChannelGroup group = groupAdapter.getChannelGroup(position);
        // The choice is made once for the whole group: with one of three channels locked, isLocked
        // is false, so all three get locked; only a fully locked group is unlocked.
        boolean lock = !ChannelFlags.instance.isLocked(group);
        for (Channel channel : group.getChannels()) {
            ChannelFlags.instance.setFlag(channel, 2, lock);
        }
        // Both adapters are refreshed because the lock bits show in either list; returning true
        // keeps the tap handler from also running.
        groupAdapter.notifyDataSetChanged();
        channelAdapter.notifyDataSetChanged();
        return true;
    }

    @OnItemClick(R.id.chn_list)
    void onChannelItemClick(AdapterView<?> parent, int position) {
        Channel channel = channelAdapter.getChannel(position);
        // A locked channel only shows a toast; the player, the details and the menu stay as they
        // are.
        if (ChannelFlags.instance.hasFlag(channel, 2)) {
            Toast.makeText(getApplicationContext(), R.string.channel_locked, Toast.LENGTH_LONG).show();
            return;
        }
        play(Uri.parse(channel.getLink()));
        // The number is the 1-based position in the current group: the group's first channel shows
        // "1".
        mChannelNumber.setText(String.valueOf(position + 1));
        mChannelName.setText(channel.getName());
        Glide.with(this).load(channel.getLogo())
                .apply(new RequestOptions().placeholder(R.drawable.app_logo).error(R.drawable.app_logo))
                .into(mChannelImage);
        // Showing the details hides the menu; onBackPressed undoes this before it lets the screen
        // close.
        channelDetailsLayout.setVisibility(View.VISIBLE);
        menuLayout.setVisibility(View.GONE);
    }

    /** Toggles the channel's favourite mark. */
    @OnItemLongClick(R.id.chn_list)
    boolean onLongChannelItemClick(AdapterView<?> parent, int position) {
        Channel channel = channelAdapter.getChannel(position);
        // Only bit 1 changes; setFlag keeps the lock bit as it was.
        ChannelFlags.instance.setFlag(channel, 1, !ChannelFlags.instance.hasFlag(channel, 1));
        channelAdapter.notifyDataSetChanged();
        return true;
    }

    /** Sets the player up as VodActivity does: HLS for .m3u8, the plain source otherwise. */
    private void play(Uri uri) {
        playing = uri;
        // Releasing first means a channel switch never leaves two players running.
        releasePlayer();
        h.a dataSourceFactory = null;
        if (ActivateActivity.isActivated()) {
            dataSourceFactory = new o(this, ae.a(this, "snap"));
        }
        player = j_2.a(this, new g_2(this, 1), new c(new a_2()));
        player.a(true);
        playerView.setPlayer(player);
        // The screen stays on while this view shows the player.
        playerView.setKeepScreenOn(true);
        playerView.setResizeMode(3);
        if (ae.a(uri) == 2) {
            player.a(new j.a(dataSourceFactory).a(new com.google.android.exoplayer2.i.c.a.a()).a(uri));
        } else {
            player.a(new i.a(dataSourceFactory).a(uri));
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.a_16();
            // Nulled so onStart can tell that the player was released and play the kept link
            // again.
            player = null;
        }
    }

    @Override
    public void onBackPressed() {
        // The first back only reveals the menu again; a second back, with the menu showing, leaves
        // the screen.
        if (menuLayout.getVisibility() != View.VISIBLE) {
            menuLayout.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    /** Plays the channel again that onStop released. */
    @Override
    public void onStart() {
        super.onStart();
        // Both checks matter: a fresh screen has no link yet, and a player that is still alive
        // needs no rebuild.
        if (player == null && playing != null) {
            play(playing);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Released on every stop, so playback does not go on behind another screen.
        releasePlayer();
    }
}
