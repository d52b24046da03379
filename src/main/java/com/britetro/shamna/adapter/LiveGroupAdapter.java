/*
 * Lists LiveGroup objects in live_group_item rows, showing each group's name and the number the
 * group itself carries rather than its position. Rows are reused when they carry a ViewHolder tag,
 * and the list passed to the constructor is kept as given.
 */
package com.britetro.shamna.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.britetro.shamna.R;
import com.britetro.shamna.model.LiveGroup;

import java.util.List;

public class LiveGroupAdapter extends BaseAdapter {

    private List<LiveGroup> liveGroups;
    private LiveGroup liveGroup;
    private Context context;
    private LayoutInflater inflater;
    LiveGroupAdapter.ViewHolder holder;

    public LiveGroupAdapter(Context context, List<LiveGroup> liveGroups) {
        this.context = context;
        this.liveGroups = liveGroups;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {

        return liveGroups.size();
    }

    @Override
    public Object getItem(int position) {

        return liveGroups.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A reused view without a holder tag is replaced by a fresh inflation, so the cast in the
        // else branch always finds a ViewHolder.
        if (convertView == null || convertView.getTag() == null) {
            convertView = inflater.inflate(R.layout.live_group_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else
            holder = (ViewHolder) convertView.getTag();

        liveGroup = (LiveGroup) getItem(position);
        holder.groupName.setText(liveGroup.getName());
        // Unlike ChannelGroupAdapter, the number comes from the LiveGroup, not from position + 1.
        holder.groupNum.setText(liveGroup.getNumber());


        return convertView;
    }

    /**
     * Holds the two text views, found once per inflated row; the layout's chnl_lock view is not
     * looked up here, so it stays as the layout defines it.
     */
    class ViewHolder {
        TextView groupNum;
        TextView groupName;

        public ViewHolder(View itemView) {
            groupNum = itemView.findViewById(R.id.group_num);
            groupName = itemView.findViewById(R.id.group_name);
        }
    }
}
