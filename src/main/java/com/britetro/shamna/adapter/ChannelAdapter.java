/*
 * Feeds a list of Channel objects to an AdapterView, one live_item row per channel. getView reuses
 * a row when it already carries a ViewHolder tag, then fills the logo through Glide, the name, a
 * 1-based number and two icons whose visibility follows ChannelFlags. The list is kept as passed
 * to the constructor, not copied.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.britetro.shamna.R;
import com.britetro.shamna.model.Channel;
import com.britetro.shamna.util.ChannelFlags;

import java.util.List;

public class ChannelAdapter extends BaseAdapter {

    /**
     * holder and channel are overwritten on every getView call and only refer to the row being
     * bound at that moment.
     */
    private List<Channel> channels = null;
    private Channel channel;
    ViewHolder holder;
    private LayoutInflater inflater = null;
    private Context context;


    public ChannelAdapter(Context ctx, List<Channel> chan) {
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        channels = chan;
        context = ctx;
    }


    /**
     * Returns null only when no list was given; an out-of-range pos throws from List.get.
     */
    public Channel getChannel(int pos) {
        if (channels == null)
            return null;
        return channels.get(pos);
    }

    @Override
    public int getCount() {
        if (channels.size() == 0)
            return 0;
        return channels.size();
    }

    @Override
    public Object getItem(int position) {
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public View getView(int position, View convertView, ViewGroup parent) {


        // A recycled view without a tag is treated like no view and a fresh row is inflated, so
        // the cast in the else branch always finds a ViewHolder.
        if (convertView == null || convertView.getTag() == null) {
            // With a null parent, the layout parameters on the row's XML root are not applied.
            convertView = inflater.inflate(R.layout.live_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else
            holder = (ViewHolder) convertView.getTag();

        channel = (Channel) getItem(position);

        // Glide errors are caught so a bad logo never stops the row from being filled. app_logo
        // shows while loading and on failure, and ALL keeps both the source and the resized images
        // in the disk cache.
        try {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.app_logo)
                    .error(R.drawable.app_logo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH);

            Glide.with(context)
                    .load(channel.getLogo())
                    .apply(options)
                    .into(holder.logoView);
        } catch (Exception e) {
            // the channel logo is optional
        }

        holder.nameView.setText(channel.getName());
        // Numbers are 1-based positions, so position 0 shows "1"; %d is formatted with the default
        // locale, which the lint suppression accepts.
        holder.numberView.setText(String.format("%d", position + 1));

        // Flag 1 decides favView and flag 2 decides lockView. GONE removes the icon's space. Both
        // branches are needed because a reused row may still show the previous channel's state.
        if (ChannelFlags.instance.hasFlag(channel, 1))
            holder.favView.setVisibility(View.VISIBLE);
        else
            holder.favView.setVisibility(View.GONE);

        if (ChannelFlags.instance.hasFlag(channel, 2))
            holder.lockView.setVisibility(View.VISIBLE);
        else
            holder.lockView.setVisibility(View.GONE);

        return convertView;

    }

    /**
     * Caches the row's child views so that findViewById runs once per inflated row rather than on
     * every bind.
     */
    class ViewHolder {
        TextView nameView;
        TextView numberView;
        ImageView logoView;
        ImageView favView;
        ImageView lockView;

        public ViewHolder(View itemView) {
            nameView = itemView.findViewById(R.id.chnl_name);
            numberView = itemView.findViewById(R.id.chnl_num);
            logoView = itemView.findViewById(R.id.chnl_menu);
            favView = itemView.findViewById(R.id.chnl_fav);
            lockView = itemView.findViewById(R.id.chnl_lock);
        }
    }
}
