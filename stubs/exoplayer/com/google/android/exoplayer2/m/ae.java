// Stand-in for ExoPlayer, which no registry here serves: plays nothing, keeps only what VodActivity uses.
package com.google.android.exoplayer2.m;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

/** Utilities: the device's SDK level, the user agent and the content type of a uri. */
public final class ae {
    public static final int a_4 = Build.VERSION.SDK_INT;

    public static String a(Context context, String applicationName) {
        // Leaves out the app version and library version that ExoPlayer's user agent carries; the
        // context is unused.
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib";
    }

    /** 0 for DASH (.mpd), 1 for Smooth Streaming (.ism), 2 for HLS (.m3u8), 3 for any other. */
    public static int a(Uri uri) {
        String path = uri.getPath() == null ? "" : uri.getPath().toLowerCase();
        if (path.endsWith(".mpd")) return 0;
        if (path.endsWith(".ism")) return 1;
        if (path.endsWith(".m3u8")) return 2;
        return 3;
    }
}
