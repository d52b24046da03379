// Stand-in for ExoPlayer, which no registry here serves: plays nothing, keeps only what VodActivity uses.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.k.c;

/** Makes players. */
public final class j_2 {
    public static af a(Context context, g_2 renderersFactory, c trackSelector) {
        // All three arguments are ignored here, while ExoPlayer's factory builds the player from
        // them.
        return new af();
    }
}
