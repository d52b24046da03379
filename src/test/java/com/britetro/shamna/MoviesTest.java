/*
 * Drives the movie screens under Robolectric from grid to player: the group radio buttons filter
 * the poster grid, and a poster click starts MovieDetails, which is built here from that intent.
 * Its play button then starts VodActivity with movie, name, image and link extras. details()
 * chains those steps for a group view id and a grid position, so each test checks one screen
 * without repeating the navigation.
 */
package com.britetro.shamna;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class MoviesTest extends AppTest {
    private static String text(android.app.Activity activity, int id) {
        // A missing id makes getText() throw NullPointerException, and a view that isn't a
        // TextView throws ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static float rating(android.app.Activity activity) {
        return ((RatingBar) activity.findViewById(R.id.md_movie_rating)).getRating();
    }

    /** Opens the movie grid, picks a group and clicks a poster: the details screen. */
    private static MovieDetails details(int group, int poster) throws InterruptedException {
        MoviesActivity movies = Robolectric.buildActivity(MoviesActivity.class).setup().get();
        ((RadioButton) movies.findViewById(group)).setChecked(true);
        // Runs whatever the group change posted to the paused main looper within 100 ms, before
        // the grid is queried.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView grid = movies.findViewById(R.id.movies_list_recycler);
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so a
        // poster index past the shown items fails here.
        grid.findViewHolderForAdapterPosition(poster).itemView.performClick();
        Intent intent = shadowOf(movies).getNextStartedActivity();
        MovieDetails details = Robolectric.buildActivity(MovieDetails.class, intent).setup().get();
        // The plot is the only field waited on; the asserts that follow rely on the other fields
        // being set by then.
        waitFor(() -> text(details, R.id.md_movie_plot).length() > 0);
        return details;
    }

    @Test
    public void aMovieIsChosenFromItsGroupShownInDetailAndPlayed() throws Exception {
        activate(86400, "");
        MoviesActivity movies = Robolectric.buildActivity(MoviesActivity.class).setup().get();
        RadioGroup groups = movies.findViewById(R.id.movie_package_content);
        assertEquals(2, groups.getChildCount());
        // RadioGroup reports -1 when no button is checked; here the button view ids match their
        // indexes, so 0 means the first group is checked.
        assertEquals(0, groups.getCheckedRadioButtonId());
        RecyclerView grid = movies.findViewById(R.id.movies_list_recycler);
        assertEquals(2, grid.getAdapter().getItemCount());
        ((RadioButton) groups.getChildAt(1)).setChecked(true);
        assertEquals(1, grid.getAdapter().getItemCount());

        MovieDetails details = details(0, 0);
        assertEquals("Fast Road", text(details, R.id.md_movie_name));
        assertEquals("2018", text(details, R.id.md_movie_year));
        assertEquals("Action", text(details, R.id.md_movie_genre));
        assertEquals("A. Actor, B. Actor", text(details, R.id.md_movie_cast));
        assertEquals("C. Director", text(details, R.id.md_movie_director));
        assertEquals("The story of Fast Road.", text(details, R.id.md_movie_plot));
        assertEquals(4.2f, rating(details), 0.01f);

        details.findViewById(R.id.md_play_btn).performClick();
        Intent play = shadowOf(details).getNextStartedActivity();
        assertEquals(VodActivity.class.getName(), play.getComponent().getClassName());
        // The player gets the base in movie and only the file name in link; VodActivityTest shows
        // the two joined as SERVER followed by movie/301.mp4.
        assertEquals(SERVER + "movie/", play.getStringExtra("movie"));
        assertEquals("Fast Road", play.getStringExtra("name"));
        assertEquals("http://localhost:8080/img/301.jpg", play.getStringExtra("image"));
        assertEquals("301.mp4", play.getStringExtra("link"));
    }

    @Test
    public void anUnparsableRatingShowsZero() throws Exception {
        activate(86400, "");
        MovieDetails details = details(1, 0);
        assertEquals("Funny Days", text(details, R.id.md_movie_name));
        assertEquals(0f, rating(details), 0f);
    }

    @Test
    public void theGridHasOneColumnPer200dpAndAtLeastTwo() {
        // By the rule in the test's name, 4 columns needs a width of 800 to 999 dp under the
        // qualifiers in force. At 300dp, the single column that 300/200 gives is raised to two.
        assertEquals(4, MoviesActivity.getColumnCount(RuntimeEnvironment.getApplication()));
        RuntimeEnvironment.setQualifiers("w300dp");
        assertEquals(2, MoviesActivity.getColumnCount(RuntimeEnvironment.getApplication()));
    }
}
