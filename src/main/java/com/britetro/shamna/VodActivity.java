/*
 * Plays one video stream full screen, taking its name, background image and two URL parts from the
 * launching intent. onCreate binds the views and then reads the extras, which in turn builds the
 * player. initializePlayer always tears down any earlier player first, and it joins movie and link
 * through UrlBuilder into the stream URI. The lifecycle callbacks split on whether ae.a_4 is at
 * most Build.VERSION_CODES.M: on that side the player is released in onPause and rebuilt in
 * onResume, and otherwise in onStop and onStart. PlayerEventListener reacts to player errors and
 * state changes by rebuilding the player or showing the controls.
 */
package com.britetro.shamna;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.af;
import com.google.android.exoplayer2.g_2;
import com.google.android.exoplayer2.h_2;
import com.google.android.exoplayer2.i.b_2;
import com.google.android.exoplayer2.i.c.j;
import com.google.android.exoplayer2.i.i;
import com.google.android.exoplayer2.i.k;
import com.google.android.exoplayer2.j_2;
import com.google.android.exoplayer2.k.c;
import com.google.android.exoplayer2.l.h;
import com.google.android.exoplayer2.l.o;
import com.google.android.exoplayer2.m.ae;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.y;
import com.britetro.shamna.util.UrlBuilder;

public class VodActivity extends AppCompatActivity {

    /**
     * The four strings are filled by readIntentExtras; a key missing from the extras leaves its
     * field at its previous value, null on first launch.
     */
    private String movieName;
    private String link;
    private String movie;
    private String imageUrl;

    /**
     * Bound by VodActivity_ViewBinding when ButterKnife.bind runs in onCreate, so these fields are
     * non-private and only usable after that call.
     */
    @BindView(R.id.player_view)
    PlayerView playerView;

    @BindView(R.id.exo_pause)
    Button btnPause;

    @BindView(R.id.imageBackground)
    ImageView imageBackground;
    @BindView(R.id.md_movie_name)
    TextView movieNameTxtView;
    /**
     * trackSelector, player and mediaSource are built together in initializePlayer and cleared
     * together in releasePlayer; dataSourceFactory is not cleared by a release.
     */
    private c trackSelector;
    private af player;
    h.a dataSourceFactory;
    private k mediaSource;

    /**
     * Picks a builder by the code that ae.a returns for the URI. Codes 2 and 3 each get their own
     * builder fed with dataSourceFactory. Any other code throws IllegalStateException, which
     * propagates out of initializePlayer after the player has already been created and attached to
     * the view.
     */
    private k createMediaSource(Uri uri) {
        int type = ae.a(uri);
        switch (type) {

            case 2:
                return new j.a(dataSourceFactory)
                        .a(new com.google.android.exoplayer2.i.c.a.a())
                        .a(uri);
            case 3:
                return new i.a(dataSourceFactory)
                        .a(uri);
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    /**
     * Does nothing when no player exists, so calling it twice is harmless. Otherwise it calls a_16
     * and nulls the three player fields, so the lifecycle callbacks see player == null and
     * rebuild.
     */
    private void releasePlayer() {
        if (player != null) {
            player.a_16();
            player = null;
            mediaSource = null;
            trackSelector = null;
        }
    }

    /**
     * getString gets the current field as its default, so a field only changes when its key
     * exists, which the containsKey checks also ensure. The player is built at the end because it
     * needs movie and link.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("name")) {
            movieName = extras.getString("name", movieName);
        }
        if (extras != null && extras.containsKey("image")) {
            imageUrl = extras.getString("image", imageUrl);
        }
        if (extras != null && extras.containsKey("link")) {
            link = extras.getString("link", link);
        }
        if (extras != null && extras.containsKey("movie")) {
            movie = extras.getString("movie", movie);
        }
        initializePlayer();

    }

    /**
     * Only an error whose a_4 is 0 qualifies, and then the cause chain starting at e.a() is walked
     * until a b_2 is found. Example: a b_2 wrapped two levels deep in other exceptions returns
     * true, while an error with a_4 of 1 returns false without looking at causes.
     */
    private static boolean isBehindLiveWindow(h_2 e) {
        if (e.a_4 != 0) {
            return false;
        }
        Throwable cause = e.a();
        while (cause != null) {
            if (cause instanceof b_2) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }

    private void initializePlayer() {
        // releasePlayer always leaves player null, so the block below runs on every call.
        releasePlayer();
        if (player == null) {
            Uri uri = Uri.parse(UrlBuilder.buildUrl(movie, link));
            // The factory is assigned only when ActivateActivity.isActivated() is true; otherwise
            // createMediaSource receives whatever the field already holds.
            if (ActivateActivity.isActivated()) {
                dataSourceFactory = new o(this, ae.a(this, "snap"));
            }
            com.google.android.exoplayer2.k.a.a_2 bandwidthMeter = new com.google.android.exoplayer2.k.a.a_2();
            g_2 renderersFactory = new g_2(this, 1);
            trackSelector = new c(bandwidthMeter);
            player = j_2.a(this, renderersFactory, trackSelector);
            // The listener and the view are attached before the media source is handed over, so
            // errors and state changes from preparing it reach PlayerEventListener.
            player.a(new PlayerEventListener());
            player.a(true);
            playerView.setPlayer(player);
            playerView.setKeepScreenOn(true);
            playerView.setResizeMode(3);
            player.b(2);
            mediaSource = createMediaSource(uri);
            player.a(mediaSource);
            playerView.a_5();
            // Focusing btnPause lets remote-control key presses land on the controls right away.
            btnPause.requestFocus();
            movieNameTxtView.setText(movieName);
            // Glide failures are caught so a bad image URL never stops playback setup; no_image
            // shows while loading and on error.
            try {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.no_image)
                        .error(R.drawable.no_image);
                Glide.with(VodActivity.this).load(imageUrl).apply(options).into(imageBackground);
            } catch (Exception e) {
                // the background image is optional
            }

        }
    }

    /**
     * Every key press first calls a_5 on the view; the view's own a(event) only sees the event
     * when the activity did not consume it, because || short-circuits.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        playerView.a_5();
        return super.dispatchKeyEvent(event) || playerView.a(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod);
        ButterKnife.bind(this);
        readIntentExtras();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Up to Android M (API 23), teardown happens here. Above M it happens in onStop. Exactly one of
     * the two callbacks releases the player for any value.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (ae.a_4 <= Build.VERSION_CODES.M) {
            if (playerView != null) {
                playerView.d();
            }
            releasePlayer();
        }
    }

    /**
     * Above M the player that onStop released is built again here, and c_4 is called, matching
     * the branch in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (ae.a_4 > Build.VERSION_CODES.M) {
            // After onCreate the player already exists, so on the first start only c_4 runs.
            if (player == null) {
                initializePlayer();
            }
            if (playerView != null) {
                playerView.c_4();
            }
        }
    }

    /**
     * Up to M the player that onPause released is built again here.
     */
    @Override
    public void onResume() {
        super.onResume();
        // On the first resume after onCreate the player is non-null, so no second player is built.
        if (ae.a_4 <= Build.VERSION_CODES.M && player == null) {
            initializePlayer();
        }
    }

    /**
     * Above M the release happens here, mirroring the rebuild in onStart; d is called on the view
     * before the player is released.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (ae.a_4 > Build.VERSION_CODES.M) {
            if (playerView != null) {
                playerView.d();
            }
            releasePlayer();
        }
    }

    /**
     * A new instance is registered on each player built in initializePlayer; it reaches the
     * current player and view through the activity's fields.
     */
    private class PlayerEventListener implements y.a {
        @Override
        public void a(h_2 error) {
            // Errors with a b_2 cause and an a_4 of 0 prepare the stream again. All other errors
            // show the controls.
            if (!isBehindLiveWindow(error)) {
                playerView.a_5();
            } else {
                // Rebuilding releases the failed player first and registers a fresh listener on
                // the new one.
                initializePlayer();
            }
        }

        @Override
        public void b(int repeatModel) {
            // Each call, whatever value it receives, calls a_10 on the current player.
            player.a_10();
        }

        @Override
        public void a(boolean playWhenReady, int state) {
            // Only state code 4 shows the controls; other states are ignored.
            if (state == 4) {
                playerView.a_5();
            }
        }
    }
}
