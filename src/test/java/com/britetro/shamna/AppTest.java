/*
 * Base for the Robolectric tests: before each test it starts the stub server once and forces
 * ActivateActivity's static flag back to false. waitFor drives the main looper until a condition
 * holds, and activate feeds a built answer to onActivated, waits for the launcher to finish and
 * hands back the intent it started.
 */
package com.britetro.shamna;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import server.StubServer;

/** Runs each test on a fresh, not yet activated app, with the stub server on localhost:8080. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final String SERVER = "http://localhost:8080/";
    /**
     * Static guard, so the server on port 8080 is started once and reused by later tests rather
     * than bound again.
     */
    private static boolean serverStarted;

    @Before
    public void startServerAndDeactivate() throws Exception {
        if (!serverStarted) {
            StubServer.start(8080, Paths.get("stubs/server/catalogue.json"));
            serverStarted = true;
        }
        // Reflection is needed because activated has no setter, and because it is static it would
        // otherwise carry over an earlier test's true.
        Field activated = ActivateActivity.class.getDeclaredField("activated");
        activated.setAccessible(true);
        activated.set(null, false);
    }

    /** Idles the main looper, where Volley answers, until done or 10 s have passed. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        // The condition is checked before each idle; on timeout the loop simply returns and leaves
        // the caller's assertion to fail.
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Begins behind the licence check: hands an accepted answer to ActivateActivity, and returns
     * the screen that it opened.
     */
    static Intent activate(long expiresInSeconds, String message) throws Exception {
        ActivateActivity activity = Robolectric.buildActivity(ActivateActivity.class).setup().get();
        activity.onActivated(new JSONObject()
                .put("exp_date", "2030-01-01")
                .put("exp_date_long", String.valueOf(System.currentTimeMillis() / 1000 + expiresInSeconds))
                .put("message", message)
                .put("server", SERVER));
        // onActivated finishes the launcher only after the catalogue loads, so finishing marks the
        // point at which the home intent exists.
        waitFor(activity::isFinishing);
        return shadowOf(activity).getNextStartedActivity();
    }
}
