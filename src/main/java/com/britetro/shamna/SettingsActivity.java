/*
 * Settings screen: one checkbox mirrors the runOnStartUp flag in the user_info preferences,
 * unchecked by default, and every change is written at once with apply.
 */
package com.britetro.shamna;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.CheckBox;

/** Holds the "Start on boot" choice that BootUpReceiver reads. */
public class SettingsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Same user_info file as ChannelFlags.preferences, opened here directly.
        final SharedPreferences prefs = getSharedPreferences("user_info", MODE_PRIVATE);
        CheckBox runOnStartUp = findViewById(R.id.run_on_startup);
        runOnStartUp.setChecked(prefs.getBoolean("runOnStartUp", false));
        runOnStartUp.setOnCheckedChangeListener((box, checked) ->
                prefs.edit().putBoolean("runOnStartUp", checked).apply());
    }
}
