/*
 * Series details: fills the movie details layout from the intent extras and, on play, opens
 * VodActivity with the movie url base, the series name and the link.
 */
package com.britetro.shamna;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.RatingBar;
import android.widget.TextView;

import com.britetro.shamna.util.ChannelFlags;

/** Shows the series that SeriesActivity sends, in the movie details layout, and plays it. */
public class SeriesDetailsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_details);
        // Final so the play button's lambda can read the same extras later.
        final Intent series = getIntent();
        ((TextView) findViewById(R.id.md_movie_name)).setText(series.getStringExtra("SERIES"));
        ((TextView) findViewById(R.id.md_movie_plot)).setText(series.getStringExtra("ABC"));
        ((TextView) findViewById(R.id.md_movie_cast)).setText(series.getStringExtra("CAST"));
        ((TextView) findViewById(R.id.md_movie_director)).setText(series.getStringExtra("DIRECTOR"));
        ((TextView) findViewById(R.id.md_movie_genre)).setText(series.getStringExtra("GENRE"));
        ((TextView) findViewById(R.id.md_movie_year)).setText(series.getStringExtra("DATE"));
        RatingBar ratingBar = findViewById(R.id.md_movie_rating);
        // A missing RATING extra makes parseFloat throw as well, so it also shows 0; "7.4" would
        // show 3.7 stars.
        try {
            // halved as in MovieDetails; an unparsable rating shows 0
            ratingBar.setRating(Float.parseFloat(series.getStringExtra("RATING")) / 2);
        } catch (Exception e) {
            ratingBar.setRating(0);
        }
        findViewById(R.id.md_play_btn).setOnClickListener(v -> {
            Intent intent = new Intent(this, VodActivity.class);
            // The base comes from ChannelFlags.movieType, which stays null until ActivateActivity
            // has had an accepted answer; the link comes from the "http" extra.
            intent.putExtra("movie", ChannelFlags.movieType);
            intent.putExtra("name", series.getStringExtra("SERIES"));
            intent.putExtra("link", series.getStringExtra("http"));
            startActivity(intent);
        });
    }
}
