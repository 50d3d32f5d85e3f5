package com.ixletro.engagement.wedding.savethedate.video_data_activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixletro.engagement.wedding.savethedate.R;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.BaseLayoutManager;
import unnamed.Checks;
import unnamed.ImageRequestBuilder;
import unnamed.ImageRequestManager;
import unnamed.ImmutableLists;
import unnamed.MediaEntry;
import unnamed.PageSnapHelper;
import unnamed.PlayerBuilder;
import unnamed.ReelAdapter;
import unnamed.ReelClickListener;
import unnamed.ReelPlaybackListener;
import unnamed.ReelScrollListener;
import unnamed.ReelViewHolder;
import unnamed.SimplePlayer;
import unnamed.Templates;

/**
 * Vertical, page-snapping reel list in which only the fully visible reel has a player.
 */
public class video_reeels_activity extends BaseActivity {
    public RecyclerView reelRecyclerView;
    public SimplePlayer player;
    /**
     * -1 means no reel is playing.
     */
    public int currentPosition = -1;
    public PlayerView playerView;
    public static final int DEFAULT_POSITION = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_reeels);
        reelRecyclerView = findViewById(R.id.reelRecyclerView);
        ReelAdapter adapter = new ReelAdapter(this, Templates.videoUrls);
        reelRecyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
        reelRecyclerView.setLayoutManager(layoutManager);
        PageSnapHelper snapHelper = new PageSnapHelper();
        snapHelper.attachTo(reelRecyclerView);
        // Position comes from the "position" extra, or 0 when absent.
        int startPosition = getIntent().getIntExtra("position", DEFAULT_POSITION);
        reelRecyclerView.g0(startPosition);
        // The immediate call at the end of onCreate can find no visible child. This call retries
        // 300 ms later.
        reelRecyclerView.postDelayed(this::playVisibleVideo,300);
        reelRecyclerView.i(new ReelScrollListener(1, this));
        findViewById(R.id.back).setOnClickListener(view -> {
            onBackPressed();
        });
        playVisibleVideo();
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
            player = null;
        }
        currentPosition = -1;
    }
    @Override
    public final void onPause() {
        // The player is dropped on pause. With the position reset, the next playVisibleVideo
        // builds a new one even for the same reel.
        super.onPause();
        if (player != null) {
            player.release();
            player = null;
        }
        currentPosition = -1;
    }
    // Plays the first completely visible reel, if it is not already playing
    public final void playVisibleVideo() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) reelRecyclerView.getLayoutManager();
        // Only a completely visible child counts, so a half-scrolled reel does not start.
        View centerView = layoutManager.findOneVisibleChild(0, layoutManager.getChildCount(), true, false);
        int centerPosition = centerView == null ? -1 : BaseLayoutManager.getPosition(centerView);
        // Does nothing when no reel is fully visible or when that reel is already playing.
        if (centerPosition != -1 && centerPosition != currentPosition) {
            if (player != null) {
                player.release();
                player = null;
            }
            // Reset before the holder lookup so an early return leaves the state at "nothing
            // playing".
            currentPosition = -1;
            ReelViewHolder holder = (ReelViewHolder) reelRecyclerView.I(centerPosition);
            if (holder == null) {
                return;
            }
            playerView = holder.playerView;
            PlayerBuilder builder = new PlayerBuilder(this);
            // A builder may build only once.
            Checks.checkState(!builder.buildCalled);
            builder.buildCalled = true;
            player = new SimplePlayer(builder);
            playerView.setPlayer(player);
            holder.loadingView.setVisibility(View.VISIBLE);
            holder.thumbnailView.setVisibility(View.VISIBLE);
            // videoUrls and titles are indexed by the same adapter position, so both lists must
            // cover every position.
            MediaEntry mediaItem = MediaEntry.fromUri((String) Templates.videoUrls.get(centerPosition));
            ImageRequestManager requestManager = Glide.getRetriever(this).get(this);
            List list = Templates.thumbnails;
            ImageRequestBuilder requestBuilder = new ImageRequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(list);
            requestBuilder.into(holder.thumbnailView);
            player.setMediaItems(ImmutableLists.of(mediaItem));
            player.setRepeatMode(1);
            player.prepare();
            player.addListener(new ReelPlaybackListener(holder));
            player.setPlayWhenReady(true);
            // Set only after setup succeeds, so a retry for the same reel is not skipped.
            currentPosition = centerPosition;
            CharSequence s = (CharSequence) Templates.titles.get(centerPosition);
            holder.titleView.setText(s);
            holder.actionView.setOnClickListener(new ReelClickListener(this, centerPosition, 1));
        }
    }
}
