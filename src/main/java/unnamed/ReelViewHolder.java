/*
 * View holder for item_reel. It looks up the reel's player, loading indicator, thumbnail, title
 * and action views once per inflation, so binding and playback code can reuse them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixletro.engagement.wedding.savethedate.R;

public class ReelViewHolder extends RecyclerView.ViewHolder {
    public PlayerView playerView;
    public View loadingView;
    public ImageView thumbnailView;
    public TextView titleView;
    public View actionView;

    public ReelViewHolder(View itemView) {
        // Any id missing from the inflated layout leaves its field null.
        super(itemView);
        playerView = itemView.findViewById(R.id.reel_player);
        loadingView = itemView.findViewById(R.id.reel_loading);
        thumbnailView = itemView.findViewById(R.id.reel_thumbnail);
        titleView = itemView.findViewById(R.id.reel_title);
        actionView = itemView.findViewById(R.id.reel_action);
    }
}
