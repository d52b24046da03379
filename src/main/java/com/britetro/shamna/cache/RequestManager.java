package com.britetro.shamna.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.a.a.a.k;
import com.a.a.a.q;
import com.a.a.n;
import com.a.a.o;

/**
 * Singleton holding the shared request queue and image loader.
 */
public class RequestManager {

    private static RequestManager instance;
    private o requestQueue;
    private k imageLoader;
    private static Context appContext;

    private RequestManager(Context context) {
        appContext = context;
        // appContext must be set first, because getRequestQueue builds the queue from it.
        requestQueue = getRequestQueue();

        imageLoader = new k(requestQueue, new k.a() {
            // With no sizeOf override, LruCache counts entries, so this holds at most 20 bitmaps
            // whatever their size.
            private final LruCache<String, Bitmap> bitmapCache = new LruCache<>(20);
        });
    }

    /**
     * Only the first caller's context is kept; later arguments are ignored.
     */
    public static synchronized RequestManager getInstance(Context context) {
        if(instance == null) {
            instance = new RequestManager(context);
        }
        return instance;
    }

    public o getRequestQueue() {
        if(requestQueue == null) {
            requestQueue = q.a(appContext.getApplicationContext());
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(n<T> request) {
        getRequestQueue().a(request);
    }
}
