// Stand-in for uCrop's UCrop builder: the crop request's intent and options.
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class CropBuilder {
    public final Intent intent = new Intent();
    public final Bundle options = new Bundle();

    public static CropBuilder of(Uri source, Uri dest) {
        CropBuilder builder = new CropBuilder();
        builder.intent.putExtra("com.yalantis.ucrop.InputUri", source);
        builder.intent.putExtra("com.yalantis.ucrop.OutputUri", dest);
        return builder;
    }

    /** Readies the options UCropActivity reads (JPEG quality); callers add the aspect ratio. */
    public void prepare() {
        options.putInt("com.yalantis.ucrop.CompressionQuality", 90);
    }
}
