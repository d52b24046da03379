// Stand-in for ExoPlayer, which no registry here serves: plays nothing, keeps only what VodActivity uses.
package com.google.android.exoplayer2.l;

import android.content.Context;

/** The default data-source factory: keeps the context and user agent it would read with. */
public class o implements h.a {
    final Context context;
    final String userAgent;

    public o(Context context, String userAgent) {
        this.context = context;
        this.userAgent = userAgent;
    }
}
