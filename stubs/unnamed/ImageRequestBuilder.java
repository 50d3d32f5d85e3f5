// Stand-in for Glide's RequestBuilder: shows local images at once, fetches web images on a background thread.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import java.io.File;
import java.io.InputStream;
import java.net.URL;

public final class ImageRequestBuilder {
    public final Glide glide;
    public final ImageRequestManager requestManager;
    public final Class transcodeClass;
    public final Context context;
    public Object model;

    public ImageRequestBuilder(Glide glide, ImageRequestManager requestManager, Class transcodeClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
        this.context = context;
    }

    public ImageRequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    /** Shows the model in the view; what can't be opened leaves the view as it is. */
    public void into(ImageView view) {
        Object m = model;
        if (m instanceof Drawable) { view.setImageDrawable((Drawable) m); return; }
        if (m instanceof Bitmap) { view.setImageBitmap((Bitmap) m); return; }
        if (m instanceof Integer) { view.setImageResource((Integer) m); return; }
        if (m == null) return;
        Uri uri = m instanceof Uri ? (Uri) m : m instanceof File ? Uri.fromFile((File) m)
                : m.toString().startsWith("/") ? Uri.fromFile(new File(m.toString())) : Uri.parse(m.toString());
        String scheme = String.valueOf(uri.getScheme());
        if (scheme.equals("http") || scheme.equals("https")) {
            Handler main = new Handler(Looper.getMainLooper());
            Thread fetch = new Thread(() -> {
                try (InputStream in = new URL(uri.toString()).openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) main.post(() -> view.setImageBitmap(bitmap));
                } catch (Exception ignored) {
                    // unreachable or not an image: the view stays as it is
                }
            });
            fetch.setDaemon(true);
            fetch.start();
            return;
        }
        if (scheme.equals("android.resource")) { view.setImageURI(uri); return; }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) view.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
        } catch (Exception ignored) {
            // nothing the device can open: the view stays as it is
        }
    }
}
