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
        final Intent extras = getIntent();
        ((TextView) findViewById(R.id.md_movie_name)).setText(extras.getStringExtra("SERIES"));
        ((TextView) findViewById(R.id.md_movie_plot)).setText(extras.getStringExtra("ABC"));
        ((TextView) findViewById(R.id.md_movie_cast)).setText(extras.getStringExtra("CAST"));
        ((TextView) findViewById(R.id.md_movie_director)).setText(extras.getStringExtra("DIRECTOR"));
        ((TextView) findViewById(R.id.md_movie_genre)).setText(extras.getStringExtra("GENRE"));
        ((TextView) findViewById(R.id.md_movie_year)).setText(extras.getStringExtra("DATE"));
        RatingBar ratingBar = findViewById(R.id.md_movie_rating);
        try {
            // halved as in MovieDetails; an unparsable rating shows 0
            ratingBar.setRating(Float.parseFloat(extras.getStringExtra("RATING")) / 2);
        } catch (Exception e) {
            ratingBar.setRating(0);
        }
        findViewById(R.id.md_play_btn).setOnClickListener(v -> {
            Intent intent = new Intent(this, VodActivity.class);
            intent.putExtra("movie", ChannelFlags.movieType);
            intent.putExtra("name", extras.getStringExtra("SERIES"));
            intent.putExtra("link", extras.getStringExtra("http"));
            startActivity(intent);
        });
    }
}
