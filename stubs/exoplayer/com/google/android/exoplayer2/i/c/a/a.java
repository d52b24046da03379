// Stand-in for ExoPlayer, which no registry here serves: plays nothing, keeps only what VodActivity uses.
package com.google.android.exoplayer2.i.c.a;

/** The HLS playlist parser: nothing is parsed here. */
public class a {
}
