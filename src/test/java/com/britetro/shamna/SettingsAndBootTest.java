/*
 * Checks the start-on-boot choice from both ends: SettingsActivity's checkbox shows and writes the
 * runOnStartUp flag in the private user_info preferences. A BOOT_COMPLETED broadcast then opens
 * ActivateActivity only when that flag is true. boot() advances the paused main looper by hand, so
 * the delay is pinned to the millisecond.
 */
package com.britetro.shamna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class SettingsAndBootTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("user_info", Context.MODE_PRIVATE);

    @Test
    public void theStartOnBootBoxShowsAndSavesTheChoice() {
        prefs.edit().putBoolean("runOnStartUp", true).apply();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        CheckBox box = settings.findViewById(R.id.run_on_startup);
        assertTrue(box.isChecked());
        box.performClick();
        // The default is the opposite of the expected value, so each assert passes only if the
        // click actually wrote the flag.
        assertFalse(prefs.getBoolean("runOnStartUp", true));
        box.performClick();
        assertTrue(prefs.getBoolean("runOnStartUp", false));
    }

    /** Sends BOOT_COMPLETED to the registered receiver and returns what opened 3.5 s later. */
    private Intent boot() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3499));
        assertNull(shadowOf(app).peekNextStartedActivity());
        // After 3499 ms nothing has started, and this last millisecond must start it, so any delay
        // other than 3500 ms fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void bootOpensActivationOnlyWhenAsked() {
        // With the flag unset, no activity starts.
        assertNull(boot());
        prefs.edit().putBoolean("runOnStartUp", true).apply();
        assertEquals(ActivateActivity.class.getName(), boot().getComponent().getClassName());
    }
}
