// Stand-in for ExoPlayer, which no registry here serves: plays nothing, keeps only what VodActivity uses.
package com.google.android.exoplayer2.k;

import com.google.android.exoplayer2.k.a.a_2;

/** The track selector: there are no tracks, it keeps its bandwidth meter. */
public class c {
    final a_2 bandwidthMeter;

    public c(a_2 bandwidthMeter) {
        this.bandwidthMeter = bandwidthMeter;
    }
}
