/*
 * Builds one VideoPlayer in onCreate, binds it to player_view and plays the path from the
 * "video_path" extra; the "position" extra is kept in a field. The order and back buttons each get
 * a VideoShowClickListener with this activity and index 0 or 1. When ads are on, a banner sized to
 * the screen width in dp is added and follows the pause, resume and destroy callbacks. A
 * RequestClient request is also started, and its completion goes to a CompletionListener. onPause
 * clears play-when-ready, while back and destroy release the player.
 */
package com.ixletro.engagement.wedding.savethedate.video_data_activity;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.media3.ui.PlayerView;

import com.ixletro.engagement.wedding.savethedate.MyApplication;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.ixletro.engagement.wedding.savethedate.R;

import unnamed.AdRequestBuilder;
import unnamed.AdSizeFactory;
import unnamed.AppPrefs;
import unnamed.BannerAdListener;
import unnamed.BannerAdRequest;
import unnamed.BannerAdView;
import unnamed.FragmentActivity;
import unnamed.CompletionListener;
import unnamed.MediaEntry;
import unnamed.PlayerBuilder;
import unnamed.RequestClient;
import unnamed.RequestSource;
import unnamed.VideoPlayer;
import unnamed.VideoShowClickListener;

/**
 * Plays the video named by the "video_path" extra, with an optional banner and a review request on
 * start.
 */
public class video_show extends FragmentActivity {

    public VideoPlayer player;
    public RelativeLayout bannerContainer;
    public BannerAdView adView;
    public RequestClient reviewManager;
    public static final int DEFAULT_POSITION = 0;
    /**
     * Read from the "position" extra in onCreate, 0 when absent.
     */
    public int position = 0;
    @Override
    public final void onBackPressed() {
        if (player != null) {
            // Playback is stopped and the player released before the default back handling runs.
            player.stop();
            player.release();
        }
        super.onBackPressed();
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_show);
        position = getIntent().getIntExtra("position", DEFAULT_POSITION);
        PlayerBuilder builder = new PlayerBuilder(this);
        // A builder may build only once; a fresh one is made here.
        Preconditions.checkState(!builder.buildCalled);
        builder.buildCalled = true;
        player = new VideoPlayer(builder, null);
        PlayerView playerView = findViewById(R.id.player_view);
        playerView.setPlayer(player);
        MediaEntry mediaItem = MediaEntry.fromUri(getIntent().getStringExtra("video_path"));
        player.setMediaItems(ImmutableList.of(mediaItem));
        player.prepare();
        player.setPlayWhenReady(true);
        // Index 0 handles the order button and 1 the back button.
        findViewById(R.id.order_now).setOnClickListener(new VideoShowClickListener(this, 0));
        findViewById(R.id.back).setOnClickListener(new VideoShowClickListener(this, 1));
        if (AppPrefs.adsStatus().equals("on")) {
            MyApplication.adFlag = false;
            bannerContainer = findViewById(R.id.main);
            adView = new BannerAdView(this);
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = outMetrics.density;
            // The container usually reports 0 width before layout, so the screen width is used;
            // for example, 720 px at density 2.0 gives a 360 dp banner.
            float adWidthPixels = bannerContainer.getWidth();
            if (adWidthPixels == 0) {
                adWidthPixels = outMetrics.widthPixels;
            }
            int adWidth = (int) (adWidthPixels / density);
            adView.setAdSize(AdSizeFactory.anchoredAdaptive(this, adWidth));
            adView.setAdUnitId(AppPrefs.preferences.getString("AdmobBanner", ""));
            bannerContainer.removeAllViews();
            bannerContainer.addView(adView);
            AdRequestBuilder adRequest = new AdRequestBuilder();
            BannerAdRequest adRequest1 = new BannerAdRequest(adRequest);
            adView.loadAd(adRequest1);
            adView.setAdListener(new BannerAdListener());
            findViewById(R.id.banner_bottom).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.banner_bottom).setVisibility(View.GONE);
        }
        // Falls back to the activity itself when no application context is available.
        Context context = getApplicationContext();
        if (context == null) {
            context = this;
        }
        reviewManager = new RequestClient(new RequestSource(context));
        // The completion handler receives this activity.
        reviewManager.request().addOnCompleteListener(new CompletionListener(21, this));
    }
    @Override
    public final void onDestroy() {
        // The banner is destroyed before the superclass teardown; the player is released after it.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
        if (player != null) {
            player.release();
            player = null;
        }
    }
    @Override
    public final void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
        if (player != null) {
            // Clearing play-when-ready pauses playback but keeps the prepared media, unlike the
            // release on back and destroy.
            player.setPlayWhenReady(false);
            player.getPlaybackState();
        }
    }
    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
