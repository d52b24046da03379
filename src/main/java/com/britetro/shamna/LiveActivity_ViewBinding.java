/*
 * Binds LiveActivity's views from a source view hierarchy. The constructor looks up each required
 * view by resource id, casts it to the declared type and stores it in the activity's fields. It
 * also wires item click and long-click listeners on the group and channel lists to the activity's
 * handler methods. unbind reverses this once, nulling the fields and detaching the listeners; a
 * second call throws.
 */
package com.britetro.shamna;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;

public class LiveActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private LiveActivity target;

    /**
     * Kept here so unbind can remove the group list's listeners after target.mPackageListView has
     * already been nulled.
     */
    private View groupListView;

    /**
     * Same role as groupListView, for the channel list.
     */
    private View channelListView;

    @UiThread
    public LiveActivity_ViewBinding(final LiveActivity target, View source) {
        this.target = target;

        View view;
        // In ButterKnife, findRequiredViewAsType throws if the id is missing from the layout or
        // the view has another type, so a layout lacking any of these views fails at bind time
        // rather than later.
        target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PlayerView.class);
        target.mChannelNumber = Utils.findRequiredViewAsType(source, R.id.channelNumber, "field 'mChannelNumber'", TextView.class);
        target.mChannelName = Utils.findRequiredViewAsType(source, R.id.channelName, "field 'mChannelName'", TextView.class);
        target.mChannelGroup = Utils.findRequiredViewAsType(source, R.id.channelGroup, "field 'mChannelGroup'", TextView.class);
        target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'menuLayout'", LinearLayout.class);
        target.channelDetailsLayout = Utils.findRequiredViewAsType(source, R.id.channelDetails, "field 'channelDetailsLayout'", LinearLayout.class);
        // The description names the field and both handler methods, so the error for a missing
        // view says which bindings depend on it.
        view = Utils.findRequiredView(source, R.id.chn_group_list, "field 'mPackageListView', method 'onGroupItemClick', and method 'onLongGroupItemClick'");
        target.mPackageListView = Utils.castView(view, R.id.chn_group_list, "field 'mPackageListView'", ListView.class);
        groupListView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Only parent and position are forwarded; the clicked row view and row id are
                // dropped.
                target.onGroupItemClick(parent,position);
            }
        });
        ((AdapterView<?>) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View itemView, int position, long id) {
                // The handler's result is returned to the list; true marks the long press as
                // consumed.
                return target.onLongGroupItemClick(parent,position);
            }
        });
        view = Utils.findRequiredView(source, R.id.chn_list, "field 'mChannelListView', method 'onChannelItemClick', and method 'onLongChannelItemClick'");
        target.mChannelListView = Utils.castView(view, R.id.chn_list, "field 'mChannelListView'", ListView.class);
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
        target.mChannelImage = Utils.findRequiredViewAsType(source, R.id.imageBackground, "field 'mChannelImage'", ImageView.class);
        target.search_key = Utils.findRequiredViewAsType(source, R.id.input_key, "field 'search_key'", TextView.class);
    }

    @Override
    public void unbind() {
        LiveActivity target = this.target;
        // A second unbind finds target already null and throws, because the list view fields would
        // also be null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views.
        target.playerView = null;
        target.mChannelNumber = null;
        target.mChannelName = null;
        target.mChannelGroup = null;
        target.menuLayout = null;
        target.channelDetailsLayout = null;
        target.mPackageListView = null;
        target.mChannelListView = null;
        target.mChannelImage = null;
        target.search_key = null;

        ((AdapterView<?>) groupListView).setOnItemClickListener(null);
        ((AdapterView<?>) groupListView).setOnItemLongClickListener(null);
        groupListView = null;
        ((AdapterView<?>) channelListView).setOnItemClickListener(null);
        ((AdapterView<?>) channelListView).setOnItemLongClickListener(null);
        channelListView = null;
    }
}
