/*
 * Walks the series screens under Robolectric: the one-item series grid, a group change that keeps
 * that item, and a click that starts SeriesDetailsActivity, built here from the intent. It then
 * checks the details' text fields and rating, and the play intent sent to VodActivity. Unlike
 * MoviesTest, nothing waits for the plot, so every field must be set once setup() returns.
 */
package com.britetro.shamna;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SeriesTest extends AppTest {
    private static String text(SeriesDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aSeriesIsChosenShownInDetailAndPlayed() throws Exception {
        activate(86400, "");
        SeriesActivity series = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        RecyclerView grid = series.findViewById(R.id.series_list_recycler);
        assertEquals(1, grid.getAdapter().getItemCount());
        // the group with id "0" keeps the grid as it was
        ((RadioButton) series.findViewById(1)).setChecked(true);
        assertEquals(1, grid.getAdapter().getItemCount());

        // Position 0 must be laid out, or findViewHolderForAdapterPosition gives null and the
        // click throws NullPointerException.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(series).getNextStartedActivity();
        SeriesDetailsActivity details = Robolectric.buildActivity(SeriesDetailsActivity.class, intent).setup().get();
        assertEquals("Long Winter", text(details, R.id.md_movie_name));
        assertEquals("The story of Long Winter.", text(details, R.id.md_movie_plot));
        assertEquals("A. Actor, B. Actor", text(details, R.id.md_movie_cast));
        assertEquals("C. Director", text(details, R.id.md_movie_director));
        assertEquals("Drama", text(details, R.id.md_movie_genre));
        assertEquals("2016", text(details, R.id.md_movie_year));
        assertEquals(4.5f, ((RatingBar) details.findViewById(R.id.md_movie_rating)).getRating(), 0.01f);

        details.findViewById(R.id.md_play_btn).performClick();
        Intent play = shadowOf(details).getNextStartedActivity();
        assertEquals(VodActivity.class.getName(), play.getComponent().getClassName());
        // Series play through the same movie base as films; only the link file name, 501.mp4,
        // differs, and no image extra is checked.
        assertEquals(SERVER + "movie/", play.getStringExtra("movie"));
        assertEquals("Long Winter", play.getStringExtra("name"));
        assertEquals("501.mp4", play.getStringExtra("link"));
    }
}
