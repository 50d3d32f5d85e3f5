// Stand-in for media3 ExoPlayer: keeps its items and states (idle -> buffering -> ready), renders nothing.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads and renders nothing: prepare() goes from idle to buffering at once and to ready on a later
 * main-thread turn unless stop or release comes first, so ended is never reached.
 */
public final class VideoPlayer {
    public static final int STATE_IDLE = 1, STATE_BUFFERING = 2, STATE_READY = 3, STATE_ENDED = 4;

    public interface Listener {
        default void onPlaybackStateChanged(int state) {}

        default void onIsPlayingChanged(boolean isPlaying) {}
    }

    public final PlayerBuilder builder;
    final ArrayList<Listener> listeners = new ArrayList<>();
    final Handler main = new Handler(Looper.getMainLooper());
    List mediaItems = new ArrayList();
    int state = STATE_IDLE, repeatMode, preparation;
    boolean playWhenReady, released;

    /**
     * The builder's settings and the wrapping player are ignored.
     */
    public VideoPlayer(PlayerBuilder builder, Object wrappingPlayer) { this.builder = builder; }

    public void setMediaItems(List items) { mediaItems = items; }

    public List getMediaItems() { return mediaItems; }

    public void addListener(Listener listener) { if (!released) listeners.add(listener); }

    public void prepare() {
        if (released || state != STATE_IDLE) return;
        int current = ++preparation;
        setState(STATE_BUFFERING);
        // Ready comes whatever items are set, unlike media3, which must load media first.
        main.post(() -> { if (!released && current == preparation && state == STATE_BUFFERING) setState(STATE_READY); });
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        boolean was = isPlaying();
        this.playWhenReady = playWhenReady;
        tellPlaying(was);
    }

    public boolean getPlayWhenReady() { return playWhenReady; }

    public void setRepeatMode(int repeatMode) { this.repeatMode = repeatMode; }

    public int getRepeatMode() { return repeatMode; }

    public void stop() {
        preparation++;
        if (!released && state != STATE_IDLE) setState(STATE_IDLE);
    }

    public void release() {
        released = true;
        listeners.clear();
        state = STATE_IDLE;
    }

    public boolean isReleased() { return released; }

    public int getPlaybackState() { return state; }

    public boolean isPlaying() { return state == STATE_READY && playWhenReady && !released; }

    void setState(int newState) {
        boolean was = isPlaying();
        state = newState;
        for (Listener l : new ArrayList<>(listeners)) l.onPlaybackStateChanged(newState);
        tellPlaying(was);
    }

    void tellPlaying(boolean was) {
        boolean now = isPlaying();
        if (now != was) for (Listener l : new ArrayList<>(listeners)) l.onIsPlayingChanged(now);
    }
}
