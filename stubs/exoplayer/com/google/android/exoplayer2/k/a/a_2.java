// Stand-in for ExoPlayer, which no registry here serves: plays nothing, keeps only what VodActivity uses.
package com.google.android.exoplayer2.k.a;

/** The bandwidth meter: nothing is measured here. */
public class a_2 {
}
