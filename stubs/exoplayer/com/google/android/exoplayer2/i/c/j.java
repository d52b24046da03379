// Stand-in for ExoPlayer, which no registry here serves: plays nothing, keeps only what VodActivity uses.
package com.google.android.exoplayer2.i.c;

import android.net.Uri;

import com.google.android.exoplayer2.i.k;
import com.google.android.exoplayer2.l.h;

/** An HLS source. */
public class j extends k {
    j(h.a factory, Uri uri) {
        super("hls", factory, uri);
    }

    public static class a {
        private final h.a factory;

        public a(h.a factory) {
            this.factory = factory;
        }

        /** Playlists are not parsed here: the parser is not needed. */
        public a a(com.google.android.exoplayer2.i.c.a.a playlistParser) {
            // Unlike ExoPlayer's HLS factory, this accepts null and does not check whether a
            // source was already made.
            return this;
        }

        public j a(Uri uri) {
            return new j(factory, uri);
        }
    }
}
