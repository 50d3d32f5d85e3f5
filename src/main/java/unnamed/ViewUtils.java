/*
 * Static helpers for images: one sets a PreviewClickListener for a slot id on an image, the other
 * has Glide load a uri string read from a card bundle.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class ViewUtils {
    public static void bindPickClick(PreviewFragment fragment, int id, ImageView image) {
        image.setOnClickListener(new PreviewClickListener(fragment, id));
    }

    public static void loadSavedImage(Bundle args, String key, ImageView image) {
        Glide.with(image.getContext()).load(Uri.parse(args.getString(key))).into(image);
    }
}
