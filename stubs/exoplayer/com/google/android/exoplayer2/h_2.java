// Stand-in for ExoPlayer, which no registry here serves: plays nothing, keeps only what VodActivity uses.
package com.google.android.exoplayer2;

/** A playback error; a_4 is its type (0: the source failed) and a() its cause. */
public class h_2 extends Exception {
    public final int a_4;

    public h_2(int type, Throwable cause) {
        super(cause);
        a_4 = type;
    }

    public Throwable a() {
        return getCause();
    }
}
