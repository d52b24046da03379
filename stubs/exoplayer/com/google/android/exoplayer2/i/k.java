// Stand-in for ExoPlayer, which no registry here serves: plays nothing, keeps only what VodActivity uses.
package com.google.android.exoplayer2.i;

import android.net.Uri;

import com.google.android.exoplayer2.l.h;

/** A media source: the uri to play, its kind, and the factory that would read it. */
public abstract class k {
    public final String kind;
    public final h.a factory;
    public final Uri uri;

    protected k(String kind, h.a factory, Uri uri) {
        this.kind = kind;
        this.factory = factory;
        this.uri = uri;
    }
}
