package com.britetro.shamna;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binds LiveActivity's views and list listeners. The two list views are also kept here because
 * their listeners are set in this constructor.
 */
public class LiveActivity_ViewBinding implements Unbinder {
    private LiveActivity target;

    private View groupListView;

    private View channelListView;

    @UiThread
    public LiveActivity_ViewBinding(final LiveActivity target, View source) {
        this.target = target;

        View view;
        target.playerView = a.a(source, R.id.player_view, "field 'playerView'", PlayerView.class);
        target.mChannelNumber = a.a(source, R.id.channelNumber, "field 'mChannelNumber'", TextView.class);
        target.mChannelName = a.a(source, R.id.channelName, "field 'mChannelName'", TextView.class);
        target.mChannelGroup = a.a(source, R.id.channelGroup, "field 'mChannelGroup'", TextView.class);
        target.menuLayout = a.a(source, R.id.menu_layout, "field 'menuLayout'", LinearLayout.class);
        target.channelDetailsLayout = a.a(source, R.id.channelDetails, "field 'channelDetailsLayout'", LinearLayout.class);
        // Each list view is looked up once and reused for the field cast and both listeners, so
        // the field and the listeners always point at the same view.
        view = a.a(source, R.id.chn_group_list, "field 'mPackageListView', method 'onGroupItemClick', and method 'onLongGroupItemClick'");
        target.mPackageListView = a.b(view, R.id.chn_group_list, "field 'mPackageListView'", ListView.class);
        groupListView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Only the parent and position reach the target. The clicked item view and row id
                // are dropped.
                target.onGroupItemClick(parent,position);
            }
        });
        ((AdapterView<?>) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View itemView, int position, long id) {
                // The target's result is returned as is, so it decides whether the long press is
                // consumed.
                return target.onLongGroupItemClick(parent,position);
            }
        });
        view = a.a(source, R.id.chn_list, "field 'mChannelListView', method 'onChannelItemClick', and method 'onLongChannelItemClick'");
        target.mChannelListView = a.b(view, R.id.chn_list, "field 'mChannelListView'", ListView.class);
        channelListView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onChannelItemClick(parent,position);
            }
        });
        ((AdapterView<?>) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View itemView, int position, long id) {
                return target.onLongChannelItemClick(parent,position);
            }
        });
        // These two lookups have no listeners, so only the fields are set.
        target.mChannelImage = a.a(source, R.id.imageBackground, "field 'mChannelImage'", ImageView.class);
        target.search_key = a.a(source, R.id.input_key, "field 'search_key'", TextView.class);
    }
}
