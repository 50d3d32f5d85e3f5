// Stand-in for media3 ExoPlayer.Builder.
package unnamed;

import android.content.Context;

/**
 * Holds only the context and has no build(), unlike media3's builder.
 */
public final class PlayerBuilder {
    public final Context context;
    public boolean buildCalled;

    public PlayerBuilder(Context context) { this.context = context; }
}
