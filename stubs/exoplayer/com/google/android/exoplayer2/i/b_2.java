// Stand-in for ExoPlayer, which no registry here serves: plays nothing, keeps only what VodActivity uses.
package com.google.android.exoplayer2.i;

import java.io.IOException;

/** The live window moved past the position being played. */
public class b_2 extends IOException {
}
