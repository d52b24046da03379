/*
 * Keeps one shared Volley request queue and an image loader backed by a small in-memory bitmap
 * cache. getInstance builds the single instance on first use; the constructor stores the context,
 * creates the queue through getRequestQueue, then wraps that queue in the image loader.
 */
package com.britetro.shamna.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.android.volley.Request;

/**
 * Singleton holding the shared request queue and image loader.
 */
public class RequestManager {

    private static RequestManager instance;
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;
    private static Context appContext;

    private RequestManager(Context context) {
        // Must be assigned before getRequestQueue runs, since that method reads it to build the
        // queue.
        appContext = context;
        requestQueue = getRequestQueue();

        imageLoader = new ImageLoader(requestQueue, new ImageLoader.ImageCache() {
            // The default LruCache size counts entries, so at most 20 bitmaps are kept per URL
            // key, dropping the least recently used.
            private final LruCache<String, Bitmap> bitmapCache = new LruCache<>(20);

            @Override
            public Bitmap getBitmap(String url) {
                return bitmapCache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                bitmapCache.put(url, bitmap);
            }
        });
    }

    /**
     * Synchronized so simultaneous first calls create only one instance; the context passed on
     * later calls is ignored.
     */
    public static synchronized RequestManager getInstance(Context context) {
        if(instance == null) {
            instance = new RequestManager(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        if(requestQueue == null) {
            requestQueue = Volley.newRequestQueue(appContext.getApplicationContext());
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }
}
