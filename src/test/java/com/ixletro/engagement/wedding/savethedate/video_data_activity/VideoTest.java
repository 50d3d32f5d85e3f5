/*
 * Robolectric tests of two video screens: the reels list, which keeps one player on the visible
 * reel and moves to a new player after a swipe, and the single-video screen with its order and
 * back buttons. Each test builds its activity with intent extras and advances the main looper with
 * idle so posted work runs. It then compares the activity's player field with the player held by
 * the shown holder or PlayerView. startApp runs the splash and main activities before every test.
 */
package com.ixletro.engagement.wedding.savethedate.video_data_activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixletro.engagement.wedding.savethedate.MainActivity;
import com.ixletro.engagement.wedding.savethedate.R;
import com.ixletro.engagement.wedding.savethedate.splash_activity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.MediaEntry;
import unnamed.ReelViewHolder;
import unnamed.Templates;
import unnamed.VideoPlayer;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    /**
     * Runs before each test: builds the splash activity, then the main activity, and drives each
     * through setup (create, start, resume); the controllers are discarded.
     */
    @Before
    public void startApp() {
        Robolectric.buildActivity(splash_activity.class).setup();
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static void idle(long millis) {
        // Advances the main looper's clock by millis and runs each task that falls due, so posted
        // and delayed work in the activities takes effect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // The reel at position shows its title and holds the activity's playing player with its video.
    private static ReelViewHolder assertPlaying(video_reeels_activity activity, int position) {
        ReelViewHolder holder = (ReelViewHolder) activity.reelRecyclerView.findViewHolderForAdapterPosition(position);
        VideoPlayer player = activity.player;
        assertSame(player, holder.playerView.getPlayer());
        assertEquals(Templates.videos.get(position), ((MediaEntry) player.getMediaItems().get(0)).uri);
        assertTrue(player.isPlaying());
        assertEquals(Templates.titles.get(position), holder.titleView.getText().toString());
        assertEquals(View.GONE, holder.loadingView.getVisibility());
        assertEquals(View.GONE, holder.thumbnailView.getVisibility());
        return holder;
    }

    @Test
    public void reelsPlayTheVisibleVideoAndFollowTheScroll() {
        // The extra opens the reels at index 2, which the first assertPlaying checks.
        Intent intent = new Intent().putExtra("position", 2);
        ActivityController<video_reeels_activity> reels = Robolectric.buildActivity(video_reeels_activity.class, intent).setup();
        video_reeels_activity activity = reels.get();
        idle(500);
        assertPlaying(activity, 2);
        // A pause/resume round trip must leave the same reel playing, checked after 100 ms of
        // idling.
        reels.pause().resume();
        idle(100);
        assertPlaying(activity, 2);
        VideoPlayer first = activity.player;

        RecyclerView list = activity.reelRecyclerView;
        float x = list.getWidth() / 2f, h = list.getHeight();
        long t = SystemClock.uptimeMillis();
        // Synthetic drag: down at 80% of the height, then ten moves 16 ms apart, each 6% higher,
        // then up at 20% at 176 ms; the finger moves 0.6 of the list height upward, which the
        // assertions below expect to settle on position 3.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, h * 0.8f, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, h * (0.8f - i * 0.06f), 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x, h * 0.2f, 0));
        idle(1000);
        ReelViewHolder holder = assertPlaying(activity, 3);
        // Changing reels must switch to a new player object and release the one from reel 2.
        assertNotSame(first, activity.player);
        assertTrue(first.isReleased());

        // The button on reel 3 must launch video_show with that reel's video path and its
        // position.
        holder.actionView.performClick();
        Intent show = shadowOf(activity).getNextStartedActivity();
        assertEquals(video_show.class.getName(), show.getComponent().getClassName());
        assertEquals(Templates.videos.get(3), show.getStringExtra("video_path"));
        assertEquals(3, show.getIntExtra("position", -1));
    }

    @Test
    public void videoShowPlaysOrdersAndReleasesOnBack() {
        String path = (String) Templates.videos.get(1);
        video_show activity = Robolectric.buildActivity(video_show.class,
                new Intent().putExtra("video_path", path).putExtra("position", 1)).setup().get();
        idle(100);
        VideoPlayer player = activity.player;
        assertSame(player, ((PlayerView) activity.findViewById(R.id.player_view)).getPlayer());
        assertEquals(path, ((MediaEntry) player.getMediaItems().get(0)).uri);
        assertTrue(player.isPlaying());

        // Order now must fire an ACTION_VIEW intent for Templates.whatsappUrl.
        activity.findViewById(R.id.order_now).performClick();
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, order.getAction());
        assertEquals(Uri.parse(Templates.whatsappUrl), order.getData());

        // Back must release and stop the player and finish the activity.
        activity.findViewById(R.id.back).performClick();
        assertTrue(player.isReleased());
        assertFalse(player.isPlaying());
        assertTrue(activity.isFinishing());
    }
}
