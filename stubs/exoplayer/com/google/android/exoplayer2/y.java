// Stand-in for ExoPlayer, which no registry here serves: plays nothing, keeps only what VodActivity uses.
package com.google.android.exoplayer2;

/** The player: its listeners hear of errors, repeat mode and state changes. */
public interface y {
    interface a {
        void a(h_2 error);

        void b(int repeatMode);

        void a(boolean playWhenReady, int state);
    }
}
