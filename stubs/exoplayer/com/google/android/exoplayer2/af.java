// Stand-in for ExoPlayer, which no registry here serves: plays nothing, keeps only what VodActivity uses.
package com.google.android.exoplayer2;

import android.util.Log;

import com.google.android.exoplayer2.i.k;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the source it is prepared with, its play-when-ready flag, repeat mode and state (1 idle,
 * 3 ready), tells its listeners of each change and logs the uri it plays under the tag "ExoPlayer".
 */
public class af implements y {
    private final List<y.a> listeners = new ArrayList<>();
    private boolean playWhenReady;
    private int repeatMode;
    private int state = 1;
    private k source;

    public void a(y.a listener) {
        listeners.add(listener);
    }

    public void a(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        for (y.a l : new ArrayList<>(listeners)) l.a(playWhenReady, state);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void b(int repeatMode) {
        this.repeatMode = repeatMode;
        for (y.a l : new ArrayList<>(listeners)) l.b(repeatMode);
    }

    public int a_10() {
        return repeatMode;
    }

    /** A source with no data-source factory can't be read: the listeners get a type 0 error. */
    public void a(k mediaSource) {
        source = mediaSource;
        if (mediaSource.factory == null) {
            h_2 error = new h_2(0, new IOException("No data source for " + mediaSource.uri));
            for (y.a l : new ArrayList<>(listeners)) l.a(error);
            return;
        }
        // ExoPlayer prepares on its own thread and passes through buffering (2) before ready; this
        // stub reads nothing, logs the uri and reports ready (3) at once.
        Log.i("ExoPlayer", "Playing " + mediaSource.kind + " " + mediaSource.uri);
        state = 3;
        for (y.a l : new ArrayList<>(listeners)) l.a(playWhenReady, state);
    }

    public void a_16() {
        source = null;
        state = 1;
        listeners.clear();
    }
}
