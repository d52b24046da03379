/*
 * Robolectric tests of the launcher: a refused code, an empty code, an accepted answer fed in
 * directly, and a catalogue request that fails. Network answers come back on the main looper, so
 * the tests that wait on a request call waitFor before they assert.
 */
package com.britetro.shamna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.britetro.shamna.util.ChannelFlags;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ActivateActivityTest extends AppTest {
    /**
     * Builds a fresh launcher, types the code and clicks Activate, then returns the activity so
     * its toasts and started intents can be checked.
     */
    private ActivateActivity typeAndActivate(String code) {
        ActivateActivity activity = Robolectric.buildActivity(ActivateActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.activation_code)).setText(code);
        activity.findViewById(R.id.activate_btn).performClick();
        return activity;
    }

    @Test
    public void theLicenceServerRefusesTheCode() throws Exception {
        // The test expects the stub server to refuse "1234", so only the error toast appears and
        // nothing is started.
        ActivateActivity activity = typeAndActivate("1234");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.activation_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(ActivateActivity.isActivated());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anEmptyCodeSendsNothing() {
        ActivateActivity activity = typeAndActivate("  ");
        // No waitFor here: the empty check shows its toast inside the click, before any request is
        // made.
        assertEquals(activity.getString(R.string.enter_code), ShadowToast.getTextOfLatestToast());
        assertFalse(ActivateActivity.isActivated());
    }

    @Test
    public void anAcceptedAnswerLoadsTheCatalogueAndOpensHome() throws Exception {
        // Goes through AppTest.activate, which skips the licence server; the names checked come
        // from the stub catalogue, picked by group and item position.
        Intent next = activate(86400, "Hello");
        assertTrue(ActivateActivity.isActivated());
        assertEquals("Hello", ChannelFlags.preferences.getString("message", null));
        assertEquals("2030-01-01", ChannelFlags.preferences.getString("exp_date", null));
        assertEquals(SERVER + "info?id=", ChannelFlags.baseUrl);
        assertEquals(SERVER + "movie/", ChannelFlags.movieType);
        assertEquals("Sports Two", ChannelFlags.channels.get(1).getChannels().get(1).getName());
        assertEquals("Funny Days", ChannelFlags.movies.get(1).getMovies().get(0).getName());
        assertEquals("Long Winter", ChannelFlags.series.get(0).getSeries().get(0).getName());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aCatalogueThatCantBeLoadedShowsAToast() throws Exception {
        ActivateActivity activity = Robolectric.buildActivity(ActivateActivity.class).setup().get();
        // The test relies on the request to localhost:1 failing, so the catalogue error listener
        // shows its toast and home never opens.
        activity.onActivated(new JSONObject().put("server", "http://localhost:1/"));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.catalogue_failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
