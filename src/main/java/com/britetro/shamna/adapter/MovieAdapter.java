/*
 * Shows Movie entries as poster-and-title cards in a RecyclerView; onCreateViewHolder and
 * onBindViewHolder delegate to createMovieViewHolder and bindItem. Each holder scales its card
 * while focused, marks the title selected, and forwards clicks with the adapter position to one
 * listener. Posters are fetched with Glide from each movie's image value.
 */
package com.britetro.shamna.adapter;

import android.content.Context;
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
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.britetro.shamna.R;
import com.britetro.shamna.model.Movie;

import java.util.List;

public class MovieAdapter extends RecyclerView.Adapter {
    private List<Movie> movies = null;
    private LayoutInflater inflater = null;
    private Context context;
    private MovieAdapter.OnItemClickListener listener;

    /**
     * Overwritten on every bind; it holds only the last movie bound.
     */
    private Movie movie;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public MovieAdapter(Context ctx, List<Movie> mvs) {
        inflater = LayoutInflater.from(ctx);
        this.movies = mvs;
        context = ctx;


    }


    @NonNull
    public MovieAdapter.MovieViewHolder createMovieViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent still
        // supplies the layout parameters.
        View itemView = inflater.inflate(R.layout.movie_item, parent, false);

        return new MovieAdapter.MovieViewHolder(itemView);
    }


    public Object getItem(int position) {
        return movies.get(position);
    }

    /**
     * Replaces any earlier listener; while the listener is null, onClick ignores clicks.
     */
    public void setOnItemClickListener(MovieAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public class MovieViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView title;
        ImageView poster;

        public MovieViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.movie_name);
            poster = itemView.findViewById(R.id.movie_icon);
            itemView.setOnClickListener(this);
            // On focus the card scales up with scale_in_tv and the title becomes selected; on
            // focus loss scale_out_tv shrinks it and clears the selection. setFillAfter keeps each
            // animation's end size in place.
            itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        Animation anim = AnimationUtils.loadAnimation(context, R.anim.scale_in_tv);
                        itemView.startAnimation(anim);
                        anim.setFillAfter(true);
                        title.setSelected(true);
                    } else {
                        Animation anim = AnimationUtils.loadAnimation(context, R.anim.scale_out_tv);
                        itemView.startAnimation(anim);
                        anim.setFillAfter(true);
                        title.setSelected(false);

                    }
                }
            });

        }

        @Override
        public void onClick(View v) {

            if (listener != null)
                listener.onItemClick(v, getAdapterPosition());

        }
    }


    public void bindItem(MovieAdapter.MovieViewHolder holder, int position) {

        movie = (Movie) getItem(position);

        holder.title.setText(movie.getName());

        // override asks Glide for a 300 by 250 pixel image, and centerCrop fills that box.
        // no_image shows while loading and on failure, and ALL keeps both the source and the
        // resized result in the disk cache.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(300, 250)
                .placeholder(R.drawable.no_image)
                .error(R.drawable.no_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);

        Glide.with(context)
                .load(movie.getImage())
                .apply(options)
                .into(holder.poster);

    }


    @Override
    public int getItemCount() {
        // The list is held by reference, so changes its owner makes to it change this count.
        return movies.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MovieViewHolder instances.
        bindItem((MovieAdapter.MovieViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createMovieViewHolder(parent, viewType);
    }
}
