/*
 * Adapter for exactly two pages, each a fresh two-column RecyclerView grid built in code; binding
 * picks the inner adapter, a TemplateAdapter over Templates.bitmaps with flag 0 for page 0 and a
 * VideoAdapter for the other. The nested VideoAdapter reads three static Templates lists by one
 * shared index.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixletro.engagement.wedding.savethedate.R;
import com.ixletro.engagement.wedding.savethedate.video_data_activity.video_reeels_activity;

/**
 * card_list's two pager pages, each a two-column grid: 0 the card templates, 1 the videos.
 */
public class friends_card_tab_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;

    public friends_card_tab_adapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView grid = new RecyclerView(context);
        // MATCH_PARENT in both directions so each grid fills its page.
        grid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        grid.setLayoutManager(new GridLayoutManager(context, 2));
        return new RecyclerView.ViewHolder(grid) {};
    }

    /**
     * A new inner adapter is set on every bind, so a rebound page reads Templates.bitmaps afresh.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RecyclerView) holder.itemView).setAdapter(position == 0
                ? new TemplateAdapter(context, Templates.bitmaps, 0) : new VideoAdapter(context));
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    /** The videos: thumbnail and title; a tap opens the reels at that video. */
    public static class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Context context;

        public VideoAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_card_video, parent, false)) {};
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            View view = holder.itemView;
            // The count comes from videos, but thumbnail and title are read from backupBitmaps and
            // titles at the same index, so both must be at least as long as videos; with six
            // videos, position 5 already overruns the five titles.
            Glide.with(context).load(Templates.backupBitmaps.get(position)).into((ImageView) view.findViewById(R.id.thumbnail));
            ((TextView) view.findViewById(R.id.title)).setText((CharSequence) Templates.titles.get(position));
            view.setOnClickListener(v -> context.startActivity(
                    new Intent(context, video_reeels_activity.class).putExtra("position", position)));
        }

        @Override
        public int getItemCount() {
            // videos has no initial value, so it must be filled before the grid first counts its
            // items.
            return Templates.videos.size();
        }
    }
}
