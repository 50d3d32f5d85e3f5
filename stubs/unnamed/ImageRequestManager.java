// Stand-in for Glide's RequestManager.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;

/**
 * Tracks no lifecycle, unlike the library's request manager.
 */
public final class ImageRequestManager {
    public final Glide glide;
    public final Context context;

    public ImageRequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }

    public ImageRequestBuilder load(Object model) { return new ImageRequestBuilder(glide, this, Drawable.class, context).load(model); }
}
