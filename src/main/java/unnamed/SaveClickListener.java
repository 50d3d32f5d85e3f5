/*
 * Click dispatcher for save_activity, with one instance per button and onClick choosing by id.
 * Saving writes Templates.previewBitmap into Templates.saveFolderPath as a timestamped file.
 * Sharing passes the same bitmap through PreviewFragment.saveBitmapForShare and sends the uri it
 * returns.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.ixletro.engagement.wedding.savethedate.MainActivity;
import com.ixletro.engagement.wedding.savethedate.save_activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveClickListener implements View.OnClickListener {
    public final save_activity activity;
    public final int id;

    public SaveClickListener(save_activity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    // 0 back, 1 jpeg, 2 png, 3 creation, 4 home, 5-8 share to an app, 9 share chooser.
    @Override
    public void onClick(View view) {
        switch (id) {
            case 0: activity.finish(); break;
            case 1: save(Bitmap.CompressFormat.JPEG, ".jpg"); break;
            case 2: save(Bitmap.CompressFormat.PNG, ".png"); break;
            case 3:
            // Case 3 falls through into case 4, so both buttons start MainActivity.
            case 4: activity.startActivity(new Intent(activity, MainActivity.class)); break;
            case 5: share("com.whatsapp"); break;
            case 6: share("com.facebook.katana"); break;
            case 7: share("com.instagram.android"); break;
            case 8: share("com.twitter.android"); break;
            case 9: share(null); break;
        }
    }

    public final void save(Bitmap.CompressFormat format, String extension) {
        File folder = new File(Templates.saveFolderPath);
        // mkdirs returns false when the folder already exists. The result is not checked: a folder
        // that could not be created shows up as the IOException below.
        folder.mkdirs();
        // The millisecond timestamp gives each save its own name, in the form
        // SaveTheDate_<millis>.jpg.
        File file = new File(folder, "SaveTheDate_" + System.currentTimeMillis() + extension);
        // try-with-resources closes the stream even when compress or the toast throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 only affects JPEG; PNG is lossless and ignores it.
            Templates.previewBitmap.compress(format, 100, out);
            Toast.makeText(activity, "Saved to " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(activity, "Could not save the image", Toast.LENGTH_SHORT).show();
        }
    }

    // Sends the image to the app of that package, or to the chooser when the package is null.
    public final void share(String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, PreviewFragment.saveBitmapForShare(activity, Templates.previewBitmap))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // setPackage sends straight to one app; if that app is not installed, startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(packageName == null ? Intent.createChooser(intent, "Share via") : intent.setPackage(packageName));
    }
}
