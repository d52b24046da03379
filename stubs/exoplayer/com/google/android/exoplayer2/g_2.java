// Stand-in for ExoPlayer, which no registry here serves: plays nothing, keeps only what VodActivity uses.
package com.google.android.exoplayer2;

import android.content.Context;

/** The renderers factory: there are no renderers, it keeps its settings. */
public class g_2 {
    final Context context;
    final int extensionMode;

    public g_2(Context context, int extensionMode) {
        this.context = context;
        this.extensionMode = extensionMode;
    }
}
