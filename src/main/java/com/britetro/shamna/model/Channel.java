/*
 * Live channel built from one catalogue JSON object, with missing keys becoming empty strings
 * through optString. Its id keys its flag bits in ChannelFlags, and its link is handed straight to
 * the player.
 */
package com.britetro.shamna.model;

import org.json.JSONObject;

/** A live channel; its link is the full stream url. */
public class Channel {
    private final String id, name, logo, link;

    public Channel(JSONObject json) {
        id = json.optString("id");
        name = json.optString("name");
        logo = json.optString("logo");
        link = json.optString("link");
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getLink() {
        return link;
    }
}
