/*
 * Player listener for one reel holder. When playback becomes ready it hides the loading view and
 * thumbnail so the video is visible.
 */
package unnamed;

import android.view.View;

public class ReelPlaybackListener implements VideoPlayer.Listener {
    public final ReelViewHolder holder;

    public ReelPlaybackListener(ReelViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // Other states change nothing; the views stay hidden until the adapter rebinds the holder.
        if (state == VideoPlayer.STATE_READY) {
            holder.loadingView.setVisibility(View.GONE);
            holder.thumbnailView.setVisibility(View.GONE);
        }
    }
}
