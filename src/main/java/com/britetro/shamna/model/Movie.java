/*
 * One movie or series entry, read once from catalogue JSON into final strings; any missing key
 * becomes "" through optString. Every field stays text, the rating included, and screens that show
 * the rating parse it themselves.
 */
package com.britetro.shamna.model;

import org.json.JSONObject;

/**
 * A movie or a series of the catalogue. The details shown on play come from its "info", which
 * the server answers for the id.
 */
public class Movie {
    /**
     * The rating is kept as given, so "7.4" stays a string until a screen parses it.
     */
    private final String id, name, image, link, extra, cast, director, genre, date, rating;

    public Movie(JSONObject json) {
        id = json.optString("id");
        name = json.optString("name");
        image = json.optString("image");
        link = json.optString("link");
        extra = json.optString("extra");
        cast = json.optString("cast");
        director = json.optString("director");
        genre = json.optString("genre");
        date = json.optString("date");
        rating = json.optString("rating");
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getExtra() {
        return extra;
    }

    public String getCast() {
        return cast;
    }

    public String getDirector() {
        return director;
    }

    public String getGenre() {
        return genre;
    }

    public String getDate() {
        return date;
    }

    public String getRating() {
        return rating;
    }
}
