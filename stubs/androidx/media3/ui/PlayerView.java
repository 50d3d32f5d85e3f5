// Stand-in for media3 PlayerView: holds its player, draws no video.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import unnamed.VideoPlayer;

public class PlayerView extends FrameLayout {
    VideoPlayer player;

    public PlayerView(Context context) { super(context); }

    public PlayerView(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * Skips media3's main-thread check and listener setup.
     */
    public void setPlayer(VideoPlayer player) { this.player = player; }

    public VideoPlayer getPlayer() { return player; }
}
