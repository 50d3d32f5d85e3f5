/*
 * Shows Templates.videos as a vertical, page-snapping list of reels, with one VideoPlayer playing
 * the reel that is fully on screen. playVisibleVideo does the switching. It runs in onCreate,
 * again 300 ms later, and in onResume, and a ReelScrollListener that receives this activity is
 * attached for scrolling. currentPosition records which reel owns the player, with -1 meaning
 * none; onPause and onDestroy release the player and reset it so the next call rebuilds. Each reel
 * takes its video, thumbnail and title from Templates at the same adapter position.
 */
package com.ixletro.engagement.wedding.savethedate.video_data_activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.ixletro.engagement.wedding.savethedate.R;

import unnamed.FragmentActivity;
import unnamed.BaseLayoutManager;
import unnamed.ImageRequestBuilder;
import unnamed.ImageRequestManager;
import unnamed.MediaEntry;
import unnamed.PageSnapHelper;
import unnamed.PlayerBuilder;
import unnamed.ReelAdapter;
import unnamed.ReelClickListener;
import unnamed.ReelPlaybackListener;
import unnamed.ReelScrollListener;
import unnamed.ReelViewHolder;
import unnamed.Templates;
import unnamed.VideoPlayer;

public class video_reeels_activity extends FragmentActivity {
    public RecyclerView reelRecyclerView;
    public VideoPlayer player;
    /**
     * Compared in playVisibleVideo so a reel that already owns the player is not rebuilt.
     */
    public int currentPosition = -1;
    public PlayerView playerView;
    public static final int DEFAULT_POSITION = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_reeels);
        reelRecyclerView = findViewById(R.id.reelRecyclerView);
        ReelAdapter adapter = new ReelAdapter(this, Templates.videos);
        reelRecyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
        reelRecyclerView.setLayoutManager(layoutManager);
        PageSnapHelper snapHelper = new PageSnapHelper();
        snapHelper.attachTo(reelRecyclerView);
        // Start reel from the "position" extra, 0 when absent.
        int startPosition = getIntent().getIntExtra("position", DEFAULT_POSITION);
        reelRecyclerView.scrollToPosition(startPosition);
        // The delayed call runs after the scroll to the start position has been laid out. The
        // direct call at the end of onCreate may find no child yet and then does nothing.
        reelRecyclerView.postDelayed(this::playVisibleVideo,300);
        reelRecyclerView.addOnScrollListener(new ReelScrollListener(1, this));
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
        // Reset with the player, so no stale position blocks a rebuild.
        currentPosition = -1;
    }
    @Override
    public final void onPause() {
        // The player is dropped on pause. With the position reset, the playVisibleVideo in
        // onResume builds a new one even for the same reel.
        super.onPause();
        if (player != null) {
            player.release();
            player = null;
        }
        currentPosition = -1;
    }
    @Override
    public final void onResume() {
        super.onResume();
        playVisibleVideo();
    }
    // Plays the first completely visible reel, if it is not already playing
    public final void playVisibleVideo() {
        // With page snapping a reel normally fills the screen, so the first fully visible child is
        // the one shown.
        LinearLayoutManager layoutManager = (LinearLayoutManager) reelRecyclerView.getLayoutManager();
        // The arguments scan every attached child from the first and accept only completely
        // visible views, not partial ones.
        View centerView = layoutManager.findOneVisibleChild(0, layoutManager.getChildCount(), true, false);
        int centerPosition = centerView == null ? -1 : BaseLayoutManager.getPosition(centerView);
        // Nothing happens when no reel is fully visible or the same reel already plays. For
        // example, settling again on reel 3 while currentPosition is 3 keeps the running player.
        if (centerPosition != -1 && centerPosition != currentPosition) {
            if (player != null) {
                player.release();
                player = null;
            }
            // Reset before the holder lookup, so if the holder is missing the state says nothing
            // plays and a later call retries.
            currentPosition = -1;
            ReelViewHolder holder = (ReelViewHolder) reelRecyclerView.findViewHolderForAdapterPosition(centerPosition);
            if (holder == null) {
                return;
            }
            playerView = holder.playerView;
            PlayerBuilder builder = new PlayerBuilder(this);
            // A builder may build only once, so each reel gets a fresh builder.
            Preconditions.checkState(!builder.buildCalled);
            builder.buildCalled = true;
            player = new VideoPlayer(builder, null);
            playerView.setPlayer(player);
            // Loading and thumbnail views are shown while the new video prepares;
            // ReelPlaybackListener receives the holder.
            holder.loadingView.setVisibility(View.VISIBLE);
            holder.thumbnailView.setVisibility(View.VISIBLE);
            // videos and titles are indexed by the same adapter position, so both lists must
            // cover every position.
            MediaEntry mediaItem = MediaEntry.fromUri((String) Templates.videos.get(centerPosition));
            ImageRequestManager requestManager = Glide.getRetriever(this).get(this);
            // Glide loads the thumbnail from Templates.backupBitmaps at the same position into the
            // holder.
            ImageRequestBuilder requestBuilder = new ImageRequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(Templates.backupBitmaps.get(centerPosition));
            requestBuilder.into(holder.thumbnailView);
            player.setMediaItems(ImmutableList.of(mediaItem));
            player.setRepeatMode(1);
            player.prepare();
            player.addListener(new ReelPlaybackListener(holder));
            player.setPlayWhenReady(true);
            // Set only after the player is fully set up.
            currentPosition = centerPosition;
            CharSequence s = (CharSequence) Templates.titles.get(centerPosition);
            holder.titleView.setText(s);
            // The click listener gets this reel's position.
            holder.actionView.setOnClickListener(new ReelClickListener(this, centerPosition, 1));
        }
    }
}
