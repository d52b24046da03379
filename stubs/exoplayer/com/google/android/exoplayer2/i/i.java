// Stand-in for ExoPlayer, which no registry here serves: plays nothing, keeps only what VodActivity uses.
package com.google.android.exoplayer2.i;

import android.net.Uri;

import com.google.android.exoplayer2.l.h;

/** A plain (progressive) source. */
public class i extends k {
    i(h.a factory, Uri uri) {
        super("progressive", factory, uri);
    }

    public static class a {
        private final h.a factory;

        public a(h.a factory) {
            this.factory = factory;
        }

        public i a(Uri uri) {
            return new i(factory, uri);
        }
    }
}
