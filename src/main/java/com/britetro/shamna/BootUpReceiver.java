/*
 * On every broadcast it receives, waits 3.5 seconds and then launches ActivateActivity, but only
 * if the "runOnStartUp" flag in the private "user_info" preferences is true, defaulting to false
 * when the key is absent.
 */
package com.britetro.shamna;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

public class BootUpReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SharedPreferences mPrefs = context.getSharedPreferences("user_info", Activity.MODE_PRIVATE);
                boolean runOnStartup = mPrefs.getBoolean("runOnStartUp", false);
                if (runOnStartup) {
                    Intent myIntent = new Intent(context, ActivateActivity.class);
                    // The receiver's context is not an Activity, and Android requires
                    // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(myIntent);
                }
            }
        }, 3500);


    }
}
