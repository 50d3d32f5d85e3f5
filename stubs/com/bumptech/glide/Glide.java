// Stand-in for Glide: entry points to a small image loader (no placeholders, no caching).
package com.bumptech.glide;

import android.content.Context;
import unnamed.ImageRequestManager;

public final class Glide {
    static final Glide INSTANCE = new Glide();

    public static RequestManagerRetriever getRetriever(Context context) { return new RequestManagerRetriever(); }

    public static ImageRequestManager with(Context context) { return getRetriever(context).get(context); }

    public static final class RequestManagerRetriever {
        public ImageRequestManager get(Context context) { return new ImageRequestManager(INSTANCE, context); }
    }
}
