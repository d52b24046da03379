/*
 * Series grid adapter that adds nothing to MovieAdapter; series items are Movie objects and are
 * displayed the same way.
 */
package com.britetro.shamna.adapter;

import android.content.Context;

import com.britetro.shamna.model.Movie;

import java.util.List;

/** The series grid: series rows are shown as movie rows. */
public class SeriesAdapter extends MovieAdapter {
    public SeriesAdapter(Context ctx, List<Movie> series) {
        super(ctx, series);
    }
}
