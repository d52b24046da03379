/*
 * Binds MenuItem entries into menu_item rows of a RecyclerView for a focus-driven TV menu.
 * onCreateViewHolder and onBindViewHolder delegate to createMenuViewHolder and bindItem. Each
 * holder scales its row up and shows a divider while focused, and it reports clicks to the single
 * listener set through setOnItemClickListener. Depending on the item's kind, the icon comes either
 * from a drawable resource named by the item or from the item's image value loaded with Glide.
 */
package com.britetro.shamna.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.britetro.shamna.R;
import com.britetro.shamna.model.MenuItem;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter {

    private List<MenuItem> items = null;
    private LayoutInflater inflater = null;
    private Context context;
    private OnItemClickListener listener;
    /**
     * Overwritten on each bind; it only refers to the item most recently bound.
     */
    private MenuItem menuItem;

    public interface OnItemClickListener {
        /**
         * Receives the clicked row view and the holder's adapter position.
         */
        void onItemClick(View view, int position);
    }

    public MenuAdapter(Context ctx, List<MenuItem> mItems) {

        inflater = LayoutInflater.from(ctx);
        items = mItems;
        context = ctx;
    }


    @NonNull
    public MenuViewHolder createMenuViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout parameters and leaves
        // attaching the view to RecyclerView.
        View itemView = inflater.inflate(R.layout.menu_item, parent, false);
        return new MenuViewHolder(itemView);
    }


    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and null stops click
     * reports.
     */
    public void setOnItemClickListener(MenuAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }


    public class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView icon;
        TextView name;
        View divider;

        public MenuViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.recycler_icon);
            name = itemView.findViewById(R.id.recycler_name);
            divider = itemView.findViewById(R.id.drawer_divider);
            itemView.setOnClickListener(this);
            // Focus in loads scale_in_tv and shows the divider, and focus out loads scale_out_tv
            // and hides it. setFillAfter keeps each animation's end scale, so a focused row stays
            // enlarged.
            itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        Animation anim = AnimationUtils.loadAnimation(context, R.anim.scale_in_tv);
                        itemView.startAnimation(anim);
                        anim.setFillAfter(true);
                        divider.setVisibility(View.VISIBLE);
                    } else {
                        Animation anim = AnimationUtils.loadAnimation(context, R.anim.scale_out_tv);
                        itemView.startAnimation(anim);
                        anim.setFillAfter(true);
                        divider.setVisibility(View.GONE);
                    }
                }
            });

        }

        @Override
        public void onClick(View v) {

            // Clicks that happen before a listener is set are dropped.
            if (listener != null)
                listener.onItemClick(v, getAdapterPosition());

        }
    }


    public void bindItem(MenuViewHolder holder, int position) {

        menuItem = (MenuItem) getItem(position);


        RequestBuilder<Drawable> requestBuilder = null;

        // Kinds other than MENU and MOVIE leave requestBuilder null, so the icon keeps what it
        // showed before, which for a reused holder is the previous item's icon.
        switch (menuItem.getKind()) {
            case MENU:
                try {
                    // menu icons are drawable resources looked up by name
                    int id = context.getResources().getIdentifier(menuItem.getImage(), "drawable", context.getPackageName());
                    // getIdentifier returns 0 when no drawable has that name, and that 0 is passed
                    // to Glide as it is.
                    requestBuilder = Glide.with(context).load(id);
                } catch (Exception e) {
                    // leave the icon as it is
                }
                break;
            case MOVIE:
                try {
                    requestBuilder = Glide.with(context).load(menuItem.getImage());
                } catch (Exception e) {
                    // leave the icon as it is
                }
                break;
            default:
                break;
        }

        // Loading into the view is kept apart from building the request, so this one catch covers
        // either icon source.
        if (requestBuilder != null) {
            try {
                requestBuilder.into(holder.icon);
            } catch (Exception e) {
                // leave the icon as it is
            }
        }


        // The title is set for every kind, even when icon loading failed.
        holder.name.setText(menuItem.getTitle());
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MenuViewHolder instances.
        bindItem((MenuViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createMenuViewHolder(parent, viewType);
    }
}
