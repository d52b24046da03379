/*
 * Movie browser. onCreate takes the package list from ChannelFlags.movies and adds one radio
 * button per package, using its list index as the view id, then checks the first. Checking a
 * button copies that package's movies into the movies list and shows them in a grid whose column
 * count follows the screen width. Tapping a movie opens MovieDetails with its name, id and link.
 */
package com.britetro.shamna;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.britetro.shamna.adapter.MovieAdapter;
import com.britetro.shamna.model.ChannelGroup;
import com.britetro.shamna.model.Movie;
import com.britetro.shamna.util.ChannelFlags;

import java.util.ArrayList;
import java.util.List;

public class MoviesActivity extends AppCompatActivity implements
        RadioGroup.OnCheckedChangeListener,MovieAdapter.OnItemClickListener {
    private List<ChannelGroup> packages = new ArrayList<>();
    private RadioGroup packageGroup;
    private RecyclerView moviesList;
    private MovieAdapter moviesAdapter;
    private GridLayoutManager layoutManager;
    /**
     * Cleared and refilled on each package change rather than replaced, so it stays the same list
     * object that was handed to the adapter on the first show.
     */
    private List<Movie> movies = new ArrayList<>();
    private ChannelGroup selectedPackage;

    /**
     * One column per 200dp of width, truncated, with a floor of two. For example, a 960dp screen
     * gives 4 (960 / 200 = 4.8), while a 360dp screen gives 1, raised to 2. SeriesActivity uses it
     * too.
     */
    public static int getColumnCount(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Dividing pixels by density gives the width in dp.
        float dpWidth = metrics.widthPixels / metrics.density;
        int columns = (int) (dpWidth / 200);
        if (columns < 2) {
            // at least two columns
            columns = 2;
        }
        return columns;
    }

    @SuppressLint("ResourceType")
    private void addPackageButtons(List<ChannelGroup> channelGroups) {

        for (int i = 0; i < channelGroups.size(); i++) {
            @SuppressLint("InflateParams") RadioButton radioButton = (RadioButton) LayoutInflater.from(this).inflate(R.layout.package_item, packageGroup, false);
            radioButton.setText(channelGroups.get(i).getName());
            // The index doubles as the view id, so onCheckedChanged can map the checked id
            // straight back into packages; the first button has id 0.
            radioButton.setId(i);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // 3dp margins on the left, top and right, and none at the bottom.
            layoutParams.setMargins(ChannelFlags.dpToPx(this, 3F), ChannelFlags.dpToPx(this, 3F), ChannelFlags.dpToPx(this, 3F), 0);
            packageGroup.addView(radioButton, layoutParams);
        }
        // The listener is set before button 0 is checked, so that check fires onCheckedChanged and
        // loads the first package.
        packageGroup.setOnCheckedChangeListener(this);
        ((RadioButton) packageGroup.findViewById(0)).setChecked(true);

    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, MovieDetails.class);
        // MovieDetails reads these same keys: "movie" for the name, "123" for the id and "http"
        // for the link.
        intent.putExtra("movie", movies.get(position).getName());
        intent.putExtra("123", movies.get(position).getId());
        intent.putExtra("http", movies.get(position).getLink());
        startActivity(intent);
    }

    public void showMovies(List<Movie> movies) {
        // The first call builds the adapter, grid and click listener; later calls only ask for a
        // refresh, since the list object is unchanged.
        if (moviesAdapter == null) {
            moviesAdapter = new MovieAdapter(this, movies);
            int columns = MoviesActivity.getColumnCount(this);
            // column count follows the screen width
            layoutManager = new GridLayoutManager(MoviesActivity.this, columns);
            moviesList = findViewById(R.id.movies_list_recycler);
            moviesList.setHasFixedSize(true);
            moviesList.setLayoutManager(layoutManager);
            moviesAdapter.setOnItemClickListener(this);
            moviesList.setAdapter(moviesAdapter);
        } else {
            moviesAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
        // checkedId is the button id, which equals the group's index.
        selectedPackage = packages.get(checkedId);
        movies.clear();
        movies.addAll(selectedPackage.getMovies());
        showMovies(movies);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies);
        packageGroup = findViewById(R.id.movie_package_content);
        // packages refers to the shared ChannelFlags.movies list itself, not to a copy.
        packages = ChannelFlags.movies;
        addPackageButtons(packages);
    }
}
