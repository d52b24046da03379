/*
 * Manual start run under Robolectric: resolves the app's launcher activity through the package
 * manager instead of naming it, fills the code from the code system property, clicks Activate, and
 * prints the screen's class, every text view and the latest toast.
 */
package com.britetro.shamna;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start, not a test (surefire's name patterns leave it out): opens the launcher
 * screen, types -Dcode, presses Activate and prints what the screen then shows.
 */
public class Launch extends AppTest {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.britetro.shamna");
        // Unchecked cast: the launcher's class name is loaded and taken to be an Activity.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, launcher).setup().get();
        ((EditText) activity.findViewById(R.id.activation_code)).setText(System.getProperty("code", ""));
        activity.findViewById(R.id.activate_btn).performClick();
        // Stops at whichever comes first, a toast from a failure or the launcher finishing after
        // success.
        waitFor(() -> ShadowToast.getLatestToast() != null || activity.isFinishing());
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // The hint is printed in brackets when one is set, so an empty code field still shows
            // what it asks for.
            System.out.println(view.getClass().getSimpleName() + ": " + text.getText() + (text.getHint() == null ? "" : " (" + text.getHint() + ")"));
        }
        // Recurses depth first into every child of a view group, so nested text views print in
        // layout order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
