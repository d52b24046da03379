/*
 * Movie detail screen. onCreate reads the movie id, name and stream link from intent extras, then
 * sends a Volley GET for details, built from ChannelFlags.baseUrl and the id. The response's
 * "info" object fills the text views, backdrop image and rating. The play button opens VodActivity
 * with the name, the link and the image URL; imageUrl is set only when a response is parsed, so a
 * tap before that sends it as null.
 */
package com.britetro.shamna;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.britetro.shamna.util.UrlBuilder;
import com.britetro.shamna.util.ChannelFlags;
import com.britetro.shamna.cache.RequestManager;

import org.json.JSONObject;

public class MovieDetails extends AppCompatActivity {
    private Button playButton;
    private TextView nameText;
    private TextView genreText;
    private TextView castText;
    private TextView plotText;
    private TextView directorText;
    private TextView yearText;
    private RatingBar ratingBar;
    private ImageView backgroundImage;
    /**
     * Passed through from the caller's "http" extra to VodActivity; it plays no part in the
     * details request.
     */
    private String link;
    private String movieId;
    private String movieName;
    /**
     * Null until the details response supplies "movie_image".
     */
    private String imageUrl;

    public void bindViews() {

        nameText = findViewById(R.id.md_movie_name);
        genreText = findViewById(R.id.md_movie_genre);
        castText = findViewById(R.id.md_movie_cast);
        plotText = findViewById(R.id.md_movie_plot);
        directorText = findViewById(R.id.md_movie_director);
        yearText = findViewById(R.id.md_movie_year);
        ratingBar = findViewById(R.id.md_movie_rating);
        backgroundImage = findViewById(R.id.imageBackground);
    }

    public void loadDetails(String movieId) {
        String baseUrl = ChannelFlags.baseUrl;
        String finalUrl = UrlBuilder.buildUrl(baseUrl, movieId);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, finalUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(final JSONObject res) {
                // Volley delivers the listener on the main thread, so views can be set directly
                // here.
                showDetails(res);
            }

            private void showDetails(final JSONObject res) {
                if (res != null) {
                    try {
                        // optJSONObject returns null when "info" is missing or not an object. The
                        // name still gets set, then the first getString throws
                        // NullPointerException, which the catch logs.
                        JSONObject info = res.optJSONObject("info");
                        nameText.setText(movieName);
                        // getString throws JSONException on a missing key, which skips the
                        // remaining fields and the image load; fields set before that point stay
                        // set.
                        yearText.setText(info.getString("releasedate"));
                        genreText.setText(info.getString("genre"));
                        castText.setText(info.getString("cast"));
                        directorText.setText(info.getString("director"));
                        plotText.setText(info.getString("plot"));
                        imageUrl = info.getString("movie_image");
                        // Shows no_image while loading and on failure, caches both the source and
                        // the transformed image on disk, and asks for high priority.
                        RequestOptions opts = new RequestOptions().centerCrop().placeholder(R.drawable.no_image).error(R.drawable.no_image).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH);
                        // The application context ties the load to the application's lifecycle
                        // rather than to this activity's.
                        Glide.with(MovieDetails.this.getApplicationContext()).load(imageUrl).apply(opts).into(backgroundImage);
                        try {
                            float rating = Float.parseFloat(info.getString("rating"));
                            // The source rating is halved for the bar, so 7.4 shows 3.7; a missing
                            // or non-numeric rating falls to the inner catch and shows 0.
                            ratingBar.setRating(rating / 2);

                        } catch (Exception e) {
                            ratingBar.setRating(0);
                        }
                    } catch (Exception e) {
                        Log.e("App", "Failure", e);
                    }
                }
            }
        }, new Response.ErrorListener() {
            // A failed load is logged and leaves the layout defaults.
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("App", "Failure", error);
            }
        });
        // 30-second timeout, with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestManager.getInstance(this).addToRequestQueue(request);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_details);
        bindViews();
        Bundle extras = getIntent().getExtras();
        // Each extra is read only if present; otherwise the field keeps its value, which is null
        // on a new activity.
        if (extras != null && extras.containsKey("123")) {
            movieId = extras.getString("123", movieId);
        }
        if (extras != null && extras.containsKey("movie")) {
            movieName = extras.getString("movie", movieName);
        }
        if (extras != null && extras.containsKey("http")) {
            link = extras.getString("http", link);
        }
        // Called after bindViews so that the response handler finds the views already set.
        loadDetails(movieId);
        playButton = findViewById(R.id.md_play_btn);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent myIntent = new Intent(MovieDetails.this, VodActivity.class);
                myIntent.putExtra("movie", ChannelFlags.movieType);
                myIntent.putExtra("name", movieName);
                myIntent.putExtra("image", imageUrl);
                myIntent.putExtra("link", link);
                startActivity(myIntent);
            }
        });
    }
}
