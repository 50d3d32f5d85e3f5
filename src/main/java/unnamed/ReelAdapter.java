/*
 * Adapter for the reel list, with one item_reel view per entry in videos. Each view is bound with
 * its thumbnail and title from the shared Templates lists by position. ReelPlaybackListener later
 * hides the loading view and thumbnail once the player is ready.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixletro.engagement.wedding.savethedate.R;

import java.util.List;

/**
 * One full-screen reel per video: thumbnail and title until the player of the visible reel is ready.
 */
public class ReelAdapter extends RecyclerView.Adapter<ReelViewHolder> {
    public final Activity activity;
    /**
     * Only the size of this list is read. Thumbnails and titles come from Templates by position,
     * so those lists must be at least this long.
     */
    public final List videos;

    public ReelAdapter(Activity activity, List videos) {
        this.activity = activity;
        this.videos = videos;
    }

    @Override
    public ReelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReelViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_reel, parent, false));
    }

    @Override
    public void onBindViewHolder(ReelViewHolder holder, int position) {
        // A recycled holder may have had these views hidden for its previous reel, so binding
        // shows them again.
        holder.loadingView.setVisibility(View.VISIBLE);
        holder.thumbnailView.setVisibility(View.VISIBLE);
        Glide.with(activity).load(Templates.backupBitmaps.get(position)).into(holder.thumbnailView);
        holder.titleView.setText((CharSequence) Templates.titles.get(position));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
