// Stand-in for ExoPlayer, which no registry here serves: plays nothing, keeps only what VodActivity uses.
package com.google.android.exoplayer2.l;

/** A data source, and (a) the factory that makes one. */
public interface h {
    interface a {
    }
}
