/*
 * Shows a list of ChannelGroup rows, each with a 1-based number, the group name and a lock icon
 * that is visible when ChannelFlags reports the group locked. It follows ChannelAdapter's pattern:
 * tagged rows are reused, and the holder caches the child views.
 */
package com.britetro.shamna.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.britetro.shamna.R;
import com.britetro.shamna.model.ChannelGroup;
import com.britetro.shamna.util.ChannelFlags;

import java.util.List;

public class ChannelGroupAdapter extends BaseAdapter {

    private List<ChannelGroup> groups;
    private ChannelGroup group;
    private LayoutInflater inflater;
    private Context context;
    ViewHolder holder;


    public ChannelGroupAdapter(Context ctx, List<ChannelGroup> grps) {
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        context = ctx;
        groups = grps;
    }


    /**
     * Returns null when the adapter has no list; out-of-range positions throw from List.get.
     */
    public ChannelGroup getChannelGroup(int pos) {
        if (groups == null)
            return null;
        return groups.get(pos);
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows share id 0.
        return 0;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public View getView(int position, View convertView, ViewGroup parent) {
        // Untagged recycled views are replaced by a freshly inflated live_group_item row, so the
        // cast in the else branch always finds a ViewHolder tag.
        if (convertView == null || convertView.getTag() == null) {
            convertView = inflater.inflate(R.layout.live_group_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else
            holder = (ViewHolder) convertView.getTag();
        group = (ChannelGroup) getItem(position);


        holder.numberView.setText(String.format("%d", position + 1));
        holder.nameView.setText(group.getName());

        // Both visibilities are set explicitly because a reused row may still show the lock state
        // of the group it displayed before.
        if (ChannelFlags.instance.isLocked(group))
            holder.lockView.setVisibility(View.VISIBLE);
        else
            holder.lockView.setVisibility(View.GONE);

        return convertView;
    }

    class ViewHolder {
        TextView nameView;
        TextView numberView;
        ImageView lockView;

        public ViewHolder(View itemView) {
            nameView = itemView.findViewById(R.id.group_name);
            numberView = itemView.findViewById(R.id.group_num);
            // Looks up chnl_lock, the same id that ChannelAdapter uses in live_item.
            lockView = itemView.findViewById(R.id.chnl_lock);
        }
    }
}
