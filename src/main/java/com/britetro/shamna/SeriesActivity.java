/*
 * Series browser built the same way as the movies screen. It adds one radio button per package
 * from ChannelFlags.series, with the list index as view id, and checks the first on create.
 * Checking a package copies its series into seriesItems and shows them in a grid sized by
 * MoviesActivity's column count; a package whose id is "0" is skipped. Tapping an item opens
 * SeriesDetailsActivity with its id, name, link and metadata as extras.
 */
package com.britetro.shamna;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.britetro.shamna.adapter.SeriesAdapter;
import com.britetro.shamna.model.ChannelGroup;
import com.britetro.shamna.model.Movie;
import com.britetro.shamna.util.ChannelFlags;

import java.util.ArrayList;
import java.util.List;

public class SeriesActivity extends AppCompatActivity implements
        RadioGroup.OnCheckedChangeListener, SeriesAdapter.OnItemClickListener {
    private List<ChannelGroup> packages = new ArrayList<>();
    private RadioGroup packageGroup;
    private RecyclerView seriesList;
    private SeriesAdapter seriesAdapter;
    private GridLayoutManager layoutManager;
    /**
     * Cleared and refilled rather than replaced, so it stays the same list object that was handed
     * to the adapter on the first show.
     */
    private List<Movie> seriesItems = new ArrayList<>();
    private ChannelGroup selectedPackage;


    @SuppressLint("ResourceType")
    private void addPackageButtons(List<ChannelGroup> channelGroups) {

        for (int i = 0; i < channelGroups.size(); i++) {
            @SuppressLint("InflateParams") RadioButton radioButton = (RadioButton) LayoutInflater.from(this).inflate(R.layout.package_item, packageGroup, false);
            radioButton.setText(channelGroups.get(i).getName());
            // The index doubles as the view id, so onCheckedChanged can look the package up with
            // the checked id.
            radioButton.setId(i);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(ChannelFlags.dpToPx(this, 3F), ChannelFlags.dpToPx(this, 3F), ChannelFlags.dpToPx(this, 3F), 0);
            packageGroup.addView(radioButton, layoutParams);
        }
        // Set before button 0 is checked, so that check triggers onCheckedChanged for the first
        // package.
        packageGroup.setOnCheckedChangeListener(this);
        ((RadioButton) packageGroup.findViewById(0)).setChecked(true);

    }

    @Override
    public void onItemClick(View view, int position) {

        // Any exception while building the intent or starting the activity is swallowed, so a
        // failed tap does nothing visible.
        try {
            Intent intent = new Intent(this, SeriesDetailsActivity.class);
            // Each value goes under a literal key, and the receiving screen must look up the same
            // keys.
            intent.putExtra("1", seriesItems.get(position).getId());
            intent.putExtra("SERIES", seriesItems.get(position).getName());
            intent.putExtra("http", seriesItems.get(position).getLink());
            intent.putExtra("ABC", seriesItems.get(position).getExtra());
            intent.putExtra("CAST", seriesItems.get(position).getCast());
            intent.putExtra("DIRECTOR", seriesItems.get(position).getDirector());
            intent.putExtra("GENRE", seriesItems.get(position).getGenre());
            intent.putExtra("DATE", seriesItems.get(position).getDate());
            intent.putExtra("RATING", seriesItems.get(position).getRating());
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    public void showSeries(List<Movie> series) {
        if (seriesAdapter == null) {
            seriesAdapter = new SeriesAdapter(this, series);
            // Reuses the movies screen's width-based count, so both grids have the same number of
            // columns.
            int columns = MoviesActivity.getColumnCount(this);
            layoutManager = new GridLayoutManager(SeriesActivity.this, columns);
            seriesList = findViewById(R.id.series_list_recycler);
            seriesList.setHasFixedSize(true);
            seriesList.setLayoutManager(layoutManager);
            seriesAdapter.setOnItemClickListener(this);
            seriesList.setAdapter(seriesAdapter);
        } else {
            seriesAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
        selectedPackage = packages.get(checkedId);
        // A package with id "0" leaves seriesItems and the grid showing the previous package. If
        // it is the first package checked, no grid is set up at all.
        if (!selectedPackage.getId().equals("0")) {
            seriesItems.clear();
            seriesItems.addAll(selectedPackage.getSeries());
            showSeries(seriesItems);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series);
        packageGroup = findViewById(R.id.series_package_content);
        // packages refers to the shared ChannelFlags.series list itself, not to a copy.
        packages = ChannelFlags.series;
        addPackageButtons(packages);
    }
}
