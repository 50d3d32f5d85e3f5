// Stand-in for uCrop's UCropActivity: center-crops the input image to the asked aspect ratio and writes it as JPEG.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops the centred region at once, with no screen for the user to move or scale it, unlike the
 * library's interactive cropper.
 */
public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        try {
            Uri input = request.getParcelableExtra("com.yalantis.ucrop.InputUri");
            Uri output = request.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            Bitmap source;
            try (InputStream in = getContentResolver().openInputStream(input)) {
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) throw new IOException("Cannot decode " + input);
            float x = request.getFloatExtra("com.yalantis.ucrop.AspectRatioX", 0);
            float y = request.getFloatExtra("com.yalantis.ucrop.AspectRatioY", 0);
            int w = source.getWidth(), h = source.getHeight();
            if (x > 0 && y > 0) {
                if (w * y > h * x) w = Math.max(1, Math.round(h * x / y));
                else h = Math.max(1, Math.round(w * y / x));
            }
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
            try (OutputStream out = new FileOutputStream(output.getPath())) {
                cropped.compress(Bitmap.CompressFormat.JPEG, request.getIntExtra("com.yalantis.ucrop.CompressionQuality", 90), out);
            }
            setResult(RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", output));
        } catch (Throwable e) {
            setResult(96, new Intent().putExtra("com.yalantis.ucrop.Error", e));
        }
        finish();
    }
}
