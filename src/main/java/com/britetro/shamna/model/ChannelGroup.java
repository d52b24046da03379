/*
 * Catalogue group parsed from JSON into three lists, channels, movies and series, each filled from
 * its array when that array is present and left empty otherwise. ChannelFlags.load builds live,
 * movie and series groups with it, and callers read the list for their section: LiveActivity uses
 * getChannels, while the movie and series lists are read through getMovies and getSeries.
 */
package com.britetro.shamna.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A group of the catalogue: live groups hold channels, the others movies or series. */
public class ChannelGroup {
    private final String id, name;
    private final List<Channel> channels = new ArrayList<>();
    private final List<Movie> movies = new ArrayList<>();
    private final List<Movie> series = new ArrayList<>();

    public ChannelGroup(JSONObject json) {
        id = json.optString("id");
        name = json.optString("name");
        JSONArray items = json.optJSONArray("channels");
        // The null check in the loop condition skips a missing array without a separate branch.
        for (int i = 0; items != null && i < items.length(); i++) channels.add(new Channel(items.optJSONObject(i)));
        items = json.optJSONArray("movies");
        for (int i = 0; items != null && i < items.length(); i++) movies.add(new Movie(items.optJSONObject(i)));
        items = json.optJSONArray("series");
        for (int i = 0; items != null && i < items.length(); i++) series.add(new Movie(items.optJSONObject(i)));
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the group's own list, so LiveActivity's adapters and ChannelFlags.isLocked see the
     * same channels.
     */
    public List<Channel> getChannels() {
        return channels;
    }

    public List<Movie> getMovies() {
        return movies;
    }

    public List<Movie> getSeries() {
        return series;
    }
}
