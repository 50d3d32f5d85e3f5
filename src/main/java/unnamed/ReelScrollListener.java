package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.ixletro.engagement.wedding.savethedate.video_data_activity.video_reeels_activity;

public class ReelScrollListener extends RecyclerView.OnScrollListener {
    public final int id;
    public final video_reeels_activity activity;

    public ReelScrollListener(int id, video_reeels_activity activity) {
        this.id = id;
        this.activity = activity;
    }

    // id 1: once the page has snapped and scrolling stops, play the reel now visible.
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (id == 1 && newState == RecyclerView.SCROLL_STATE_IDLE) {
            activity.playVisibleVideo();
        }
    }
}
