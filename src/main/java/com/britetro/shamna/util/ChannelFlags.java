/*
 * Process-wide state shared by the screens: ActivateActivity sets preferences, and after an
 * accepted answer it also sets the two urls and fills the three group lists through load. Each
 * channel's flag bits live in the preferences under "flags_" plus the channel id and are read and
 * written through the single instance, so preferences must be set before hasFlag, setFlag or
 * isLocked run.
 */
package com.britetro.shamna.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.britetro.shamna.model.Channel;
import com.britetro.shamna.model.ChannelGroup;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The account and the catalogue, once ActivateActivity has loaded them: the user_info
 * preferences, the server's urls, the three group lists, and each channel's flag bits (1 favourite,
 * 2 locked), kept in the preferences.
 */
public class ChannelFlags {
    public static final ChannelFlags instance = new ChannelFlags();
    public static SharedPreferences preferences;
    public static String baseUrl;
    public static String movieType;
    /**
     * These start empty, so screens opened before load see no groups; load swaps in new lists
     * rather than filling these.
     */
    public static List<ChannelGroup> channels = new ArrayList<>();
    public static List<ChannelGroup> movies = new ArrayList<>();
    public static List<ChannelGroup> series = new ArrayList<>();

    public static int dpToPx(Context context, float dp) {
        // For example, 8 dp at density 2.0 gives 16 px, and Math.round turns 1.5 px into 2.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Fills the three lists from the catalogue's "live", "movies" and "series" groups. */
    public static void load(JSONObject catalogue) {
        // Each section is parsed separately; a missing section gives an empty list, not null.
        channels = groups(catalogue.optJSONArray("live"));
        movies = groups(catalogue.optJSONArray("movies"));
        series = groups(catalogue.optJSONArray("series"));
    }

    private static List<ChannelGroup> groups(JSONArray array) {
        List<ChannelGroup> groups = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) groups.add(new ChannelGroup(array.optJSONObject(i)));
        return groups;
    }

    private static String key(Channel channel) {
        // Channel id "201" gives the key "flags_201"; channels that share an id share one set of
        // bits.
        return "flags_" + channel.getId();
    }

    public boolean hasFlag(Channel channel, int flag) {
        return (preferences.getInt(key(channel), 0) & flag) != 0;
    }

    public void setFlag(Channel channel, int flag, boolean on) {
        // Read, change, write: with flags 3, clearing bit 2 stores 3 & ~2 = 1 and keeps the
        // favourite.
        int flags = preferences.getInt(key(channel), 0);
        preferences.edit().putInt(key(channel), on ? flags | flag : flags & ~flag).apply();
    }

    /** True when the group has channels and every one of them is locked. */
    public boolean isLocked(ChannelGroup group) {
        for (Channel channel : group.getChannels()) {
            if (!hasFlag(channel, 2)) return false;
        }
        // Reached only when no channel was unlocked; the empty check keeps a group with no
        // channels from counting as locked.
        return !group.getChannels().isEmpty();
    }
}
