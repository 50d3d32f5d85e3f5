/*
 * Blurs a bitmap with RenderScript's intrinsic Gaussian blur. The bitmap is copied into an input
 * allocation and blurred into an output allocation of the same type. The result is then copied
 * back over the original bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public final class RenderScriptBlur {
    /** Blurs the bitmap in place; any failure comes out as RSRuntimeException so the caller's own blur runs. */
    public static void blur(Context context, Bitmap bitmap, int radius) {
        RenderScript rs = null;
        try {
            rs = RenderScript.create(context);
            Allocation in = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            Allocation out = Allocation.createTyped(rs, in.getType());
            // U8_4 expects four 8-bit channels per pixel, as in an ARGB_8888 bitmap.
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            // ScriptIntrinsicBlur accepts radii above 0 and up to 25; any other value throws, and
            // the catch below rewraps that error.
            script.setRadius(radius);
            script.setInput(in);
            script.forEach(out);
            out.copyTo(bitmap);
            in.destroy();
            out.destroy();
            script.destroy();
        } catch (Throwable t) {
            throw (RSRuntimeException) new RSRuntimeException(t.toString()).initCause(t);
        } finally {
            if (rs != null) {
                rs.destroy();
            }
        }
    }
}
