// Stand-in for ExoPlayer, which no registry here serves: plays nothing, keeps only what VodActivity uses.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.af;

/** The player's view: an empty frame that holds the player and answers the play/pause key. */
public class PlayerView extends FrameLayout {
    private af player;
    private int resizeMode;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(af player) {
        this.player = player;
    }

    /**
     * The mode is only stored here; ExoPlayer's view resizes its content frame with it.
     */
    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    /** Shows the controls: here, the view itself. */
    public void a_5() {
        setVisibility(View.VISIBLE);
    }

    /** The activity paused: the screen may sleep. */
    public void d() {
        setKeepScreenOn(false);
    }

    /** The activity resumed: the screen stays on. */
    public void c_4() {
        setKeepScreenOn(true);
    }

    /** Toggles play-when-ready on the play/pause key; returns whether the key was handled. */
    public boolean a(KeyEvent event) {
        if (player == null || event.getKeyCode() != KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) return false;
        if (event.getAction() == KeyEvent.ACTION_DOWN) player.a(!player.getPlayWhenReady());
        return true;
    }
}
