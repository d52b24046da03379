/*
 * Licence check and first load: the typed code goes to the licence server, and only its accepted
 * answer, through onActivated, sets the activated flag, stores the expiry and message in
 * user_info, points ChannelFlags at the answer's server and asks that server for the catalogue.
 * Only when the catalogue arrives is it loaded and the home screen opened; every failure ends in a
 * toast and keeps the user on this screen.
 */
package com.britetro.shamna;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.britetro.shamna.cache.RequestManager;
import com.britetro.shamna.util.ChannelFlags;

import org.json.JSONObject;

/**
 * The launcher: asks the licence server about the code typed in. Only an accepted answer
 * activates the app, stores the account, loads the catalogue and opens the home screen.
 */
public class ActivateActivity extends AppCompatActivity {
    /**
     * Static, so it outlives this screen and is read by LiveActivity when it sets up playback; it
     * only turns true in onActivated.
     */
    private static boolean activated;
    private EditText codeText;

    public static boolean isActivated() {
        return activated;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate);
        // ChannelFlags.hasFlag and setFlag read this object, so it has to be set here, on the
        // launcher, before other screens run.
        ChannelFlags.preferences = getSharedPreferences("user_info", MODE_PRIVATE);
        codeText = findViewById(R.id.activation_code);
        findViewById(R.id.activate_btn).setOnClickListener(v -> activate());
    }

    private void activate() {
        // Trimmed, so a code of only spaces counts as empty and sends no request.
        String code = codeText.getText().toString().trim();
        if (code.isEmpty()) {
            showToast(R.string.enter_code);
            return;
        }
        // A refusal (any error status) or no answer leaves the app as it is.
        RequestManager.getInstance(this).addToRequestQueue(new JsonObjectRequest(Request.Method.GET,
                getString(R.string.activation_url) + code, null, this::onActivated,
                error -> showToast(R.string.activation_failed)));
    }

    /** Handles the licence server's accepted answer. */
    void onActivated(JSONObject answer) {
        activated = true;
        ChannelFlags.preferences.edit()
                .putString("exp_date", answer.optString("exp_date"))
                .putString("exp_date_long", answer.optString("exp_date_long"))
                .putString("message", answer.optString("message"))
                .apply();
        String server = answer.optString("server");
        ChannelFlags.baseUrl = server + "info?id=";
        ChannelFlags.movieType = server + "movie/";
        RequestManager.getInstance(this).addToRequestQueue(new JsonObjectRequest(Request.Method.GET,
                server + "content", null, catalogue -> {
                    ChannelFlags.load(catalogue);
                    // Home opens only after load has filled the lists, and finish takes this
                    // screen off the back stack.
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }, error -> showToast(R.string.catalogue_failed)));
    }

    private void showToast(int message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }
}
