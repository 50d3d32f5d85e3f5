/*
 * Builds one preview page for the template at this fragment's position, with up to six photo
 * slots, black-and-white or sepia filters and date, name or quote text taken from args.
 * onCreateView must run first, because it sets prefs, prefsEditor and the image views that
 * onActivityResult later writes to. It also copies stored URIs for slots 2 to 6 from
 * SharedPreferences into args before showing any saved images. Photos come back through
 * onActivityResult in two steps: a picked image is sent to uCrop for a 3:4 crop, and the crop is
 * then decoded and shown in the slot named by selectedSlot. Its bitmap goes to a cache PNG via
 * saveBitmapForShare, and the URI is recorded in args and, for slots 2 to 6, in prefs.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.renderscript.RSRuntimeException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.ixletro.engagement.wedding.savethedate.R;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

/**
 * Each image slot's URI lives under a "selectedImageUri" key (no suffix for slot 1, suffix 2 to 6
 * for the others) in args, and slots 2 to 6 are mirrored in prefs.
 */
public final class PreviewFragment extends BaseFragment {
    /**
     * Index into Templates.pages; the string found there picks which of the eight layouts
     * onCreateView inflates.
     */
    public final int position;
    /**
     * Bundle held by reference and written in place, so whoever passed it sees the URIs this
     * fragment puts into it.
     */
    public final Bundle args;
    public View previewView;
    /**
     * Read by onActivityResult to decide which ImageView and which args/prefs keys receive a
     * cropped image; it starts on the first slot.
     */
    public String selectedSlot = "1111";
    /**
     * Which of these are bound depends on the inflated layout; slots a layout lacks keep their
     * earlier value, which is null on first creation.
     */
    public ImageView image1, image2, image3, image4, image5, image6;
    public SharedPreferences prefs;
    /**
     * Created once in onCreateView and reused for every later putString/apply in onActivityResult.
     */
    public SharedPreferences.Editor prefsEditor;
    /**
     * Writes the bitmap as a PNG into the "images" cache folder and returns a content URI under
     * the package name plus ".fileprovider". FileProvider serves the file only if that folder is
     * in its path config. Returns Uri.EMPTY, read as no image, when writing throws IOException.
     */
    public static Uri saveBitmapForShare(FragmentActivity context, Bitmap bitmap) {
        try {
            File cacheDir = new File(context.getCacheDir(), "images");
            // The result of mkdirs is ignored; an existing folder is fine, and a missing one makes
            // the stream constructor throw, which lands in the catch.
            cacheDir.mkdirs();
            Random random = new Random();
            // Only 100 names are possible (image1.png to image100.png), so a later save that draws
            // the same number overwrites the earlier file.
            int randomNum = random.nextInt(100) + 1;
            String filename = "image" + randomNum + ".png";
            File file = new File(cacheDir, filename);
            FileOutputStream fos = new FileOutputStream(file);
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            // The stream is closed before the URI is built so the file is fully written when a
            // reader opens it.
            fos.close();
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IOException e) {
            e.printStackTrace();
            return Uri.EMPTY;
        }
    }

    /**
     * Stores the page index and the shared Bundle; no view work happens until onCreateView.
     */
    public PreviewFragment(int position, Bundle args) {
           this.args = args;
            this.position = position;
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Step one: a result for request code 1111 carries the picked image URI in data, which is
        // handed on to the crop screen.
        if (resultCode == Activity.RESULT_OK && requestCode==1111){
            Uri selectedImage = data.getData();
            Random random = new Random();
            // Gives each crop its own cache file, cropped_image1.jpg to cropped_image5000000.jpg;
            // a repeated number overwrites the older crop.
            int uids = random.nextInt(5000000) + 1;
            CropBuilder cropBuilder = CropBuilder.of(selectedImage, Uri.fromFile(new File(getHostActivity().getCacheDir(), "cropped_image"+uids+ ".jpg")));
            cropBuilder.prepare();
            Bundle cropOptions = cropBuilder.options;
            // Together with the Y value below this locks the crop frame to 3:4, for example 300
            // wide by 400 high.
            cropOptions.putFloat("com.yalantis.ucrop.AspectRatioX", 3.0F);
            cropOptions.putFloat("com.yalantis.ucrop.AspectRatioY", 4.0F);
            Context context=requireContext();
            Intent cropIntent = cropBuilder.intent;
            // Points the builder's intent at uCrop's activity explicitly, whatever component it
            // held before.
            cropIntent.setClass(context, UCropActivity.class);
            // putExtras copies the bundle's mappings at this moment, so the aspect ratio must be
            // set before this call to reach the crop screen.
            cropIntent.putExtras(cropBuilder.options);
            // Request code 69 is what the second branch below checks for when the crop result
            // returns.
            startActivityForResult(cropIntent, 69);
        }
        // Step two: this is a separate if, not an else, and only a crop result with request code
        // 69 enters it.
        if(resultCode == Activity.RESULT_OK && requestCode==69){
            // uCrop returns the cropped file's URI under this extra key.
            Uri resultUri = (Uri) data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            ContentResolver contentResolver = getHostActivity().getContentResolver();
            InputStream inputStream = null;
            try {
                inputStream = contentResolver.openInputStream(resultUri);
            } catch (FileNotFoundException e) {
                // A missing crop file is rethrown unchecked, so the fragment fails here instead of
                // showing an empty slot.
                throw new RuntimeException(e);
            }
            // decodeStream yields null for data it cannot decode, and that null is then set on the
            // slot views below.
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            try {
                inputStream.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            // The value "11111" shows the sharp crop in image2 and a blurred copy in image1, and
            // it stores no URI.
            if(selectedSlot.equals("11111")){
                image1.setImageBitmap(bitmap);
                image2.setImageBitmap(bitmap);
                // Blur a half-size snapshot of the first image; fall back to a stack blur when RenderScript fails
                View source = image1;
                // Measured size from the last layout pass; it is 0 for a view that has not been
                // measured yet.
                int measuredWidth = source.getMeasuredWidth();
                int measuredHeight = source.getMeasuredHeight();
                source.setDrawingCacheEnabled(true);
                // Destroying the cache before fetching it makes getDrawingCache redraw the view,
                // so the snapshot includes the bitmap set just above.
                source.destroyDrawingCache();
                source.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
                Bitmap drawingCache = source.getDrawingCache();
                Context blurContext = source.getContext();
                // Blurring at half size cuts the work to a quarter; for example, a 600 by 800 view
                // is blurred as a 300 by 400 bitmap.
                int scaledWidth = measuredWidth / 2;
                int scaledHeight = measuredHeight / 2;
                Bitmap blurred;
                // A view under 2 pixels in either dimension gives a zero size, and then image1 is
                // cleared with a null bitmap.
                if (scaledWidth == 0 || scaledHeight == 0) {
                    blurred = null;
                } else {
                    Bitmap scaled = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(scaled);
                    float scale = 1.0F / 2;
                    // Scaling the canvas by one half makes the full-size snapshot drawn at the
                    // origin fill exactly the half-size bitmap.
                    canvas.scale(scale, scale);
                    Paint paint = new Paint();
                    // FILTER_BITMAP_FLAG samples smoothly while shrinking, which avoids jagged
                    // pixels before the blur.
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
                    paint.setColorFilter(new PorterDuffColorFilter(0, PorterDuff.Mode.SRC_ATOP));
                    canvas.drawBitmap(drawingCache, 0.0F, 0.0F, paint);
                    try {
                        RenderScriptBlur.blur(blurContext, scaled, 6);
                    } catch (RSRuntimeException e) {
                        // Fallback stack blur with radius 6: a horizontal pass writes each row's
                        // result into reds/greens/blues, then a vertical pass over those arrays
                        // writes back into pixels. Each window spans 13 pixels weighted
                        // 1,2,...,7,...,2,1, and edges repeat the border pixel.
                        int width = scaled.getWidth();
                        int height = scaled.getHeight();
                        int pixelCount = width * height;
                        int[] pixels = new int[pixelCount];
                        scaled.getPixels(pixels, 0, width, 0, 0, width, height);
                        int maxX = width - 1;
                        int maxY = height - 1;
                        int[] reds = new int[pixelCount];
                        int[] greens = new int[pixelCount];
                        int[] blues = new int[pixelCount];
                        // Caches, per column (first pass) or per row (second pass), the clamped
                        // position of the pixel entering the window; it is filled on the first row
                        // or column and reused for the rest.
                        int[] edgeOffsets = new int[Math.max(width, height)];
                        // 256 * 49, where 49 is the weight sum of a radius-6 stack
                        int[] divideTable = new int[12544];
                        for (int k = 0; k < 12544; k++) {
                            // Turns a weighted sum into an average by lookup; a uniform red of 100
                            // gives a sum of 100 * 49 = 4900, and divideTable[4900] = 100. The
                            // largest possible sum, 255 * 49 = 12495, stays inside the table.
                            divideTable[k] = k / 49;
                        }
                        // Ring buffer holding the 13 RGB triples currently inside the window, with
                        // stackPointer marking the centre.
                        int[][] stack = new int[13][3];
                        int pixelIndex = 0;
                        int rowStart = 0;
                        // pixelIndex runs across every row continuously, so inside this loop it
                        // always equals rowStart + x.
                        for (int y = 0; y < height; y++) {
                            int rSum = 0, gSum = 0, bSum = 0;
                            int rOutSum = 0, gOutSum = 0, bOutSum = 0;
                            int rInSum = 0, gInSum = 0, bInSum = 0;
                            // Primes the window for the row's first pixel; every index left of 0
                            // clamps to pixel 0, so the left half repeats the edge colour.
                            for (int k = -6; k <= 6; k++) {
                                int pixel = pixels[Math.min(maxX, Math.max(k, 0)) + pixelIndex];
                                int[] entry = stack[k + 6];
                                entry[0] = (pixel & 0xff0000) >> 16;
                                entry[1] = (pixel & 0xff00) >> 8;
                                entry[2] = pixel & 0xff;
                                int weight = 7 - Math.abs(k);
                                rSum += entry[0] * weight;
                                gSum += entry[1] * weight;
                                bSum += entry[2] * weight;
                                // Out-sums hold the centre and the 6 entries left of it, in-sums
                                // the 6 entries right of it; a slide subtracts one and adds the
                                // other, so the weights shift without a full recompute.
                                if (k > 0) {
                                    rInSum += entry[0];
                                    gInSum += entry[1];
                                    bInSum += entry[2];
                                } else {
                                    rOutSum += entry[0];
                                    gOutSum += entry[1];
                                    bOutSum += entry[2];
                                }
                            }
                            // The centre of the window occupies ring slot 6 after priming, because
                            // k = 0 was stored at index 0 + 6.
                            int stackPointer = 6;
                            for (int x = 0; x < width; x++) {
                                reds[pixelIndex] = divideTable[rSum];
                                greens[pixelIndex] = divideTable[gSum];
                                blues[pixelIndex] = divideTable[bSum];
                                // Subtracting the out-sum lowers every left-side weight by one,
                                // which also drops the leftmost entry's last unit of weight.
                                rSum -= rOutSum;
                                gSum -= gOutSum;
                                bSum -= bOutSum;
                                // Slot (centre + 7) mod 13 equals centre - 6, the oldest entry,
                                // which is removed from the out-sum and reused for the incoming
                                // pixel.
                                int[] entry = stack[(stackPointer + 7) % 13];
                                rOutSum -= entry[0];
                                gOutSum -= entry[1];
                                bOutSum -= entry[2];
                                if (y == 0) {
                                    // The entering pixel sits at x + 7, clamped to the row end;
                                    // for a width of 10 and x = 5 it is min(12, 9) = 9.
                                    edgeOffsets[x] = Math.min(x + 7, maxX);
                                }
                                int pixel = pixels[rowStart + edgeOffsets[x]];
                                entry[0] = (pixel & 0xff0000) >> 16;
                                entry[1] = (pixel & 0xff00) >> 8;
                                entry[2] = pixel & 0xff;
                                rInSum += entry[0];
                                gInSum += entry[1];
                                bInSum += entry[2];
                                // Adding the in-sum, which now includes the new pixel, raises
                                // every right-side weight by one and completes the slide.
                                rSum += rInSum;
                                gSum += gInSum;
                                bSum += bInSum;
                                // Moving the centre one slot shifts the new centre entry from the
                                // in side to the out side of the running sums.
                                stackPointer = (stackPointer + 1) % 13;
                                entry = stack[stackPointer];
                                rOutSum += entry[0];
                                gOutSum += entry[1];
                                bOutSum += entry[2];
                                rInSum -= entry[0];
                                gInSum -= entry[1];
                                bInSum -= entry[2];
                                pixelIndex++;
                            }
                            rowStart += width;
                        }
                        for (int x = 0; x < width; x++) {
                            // Starts 6 rows above the column top; max(0, rowOffset) below clamps
                            // those rows to row 0, so the top edge repeats.
                            int rowOffset = -6 * width;
                            int rSum = 0, gSum = 0, bSum = 0;
                            int rOutSum = 0, gOutSum = 0, bOutSum = 0;
                            int rInSum = 0, gInSum = 0, bInSum = 0;
                            for (int k = -6; k <= 6; k++) {
                                int index = Math.max(0, rowOffset) + x;
                                int[] entry = stack[k + 6];
                                entry[0] = reds[index];
                                entry[1] = greens[index];
                                entry[2] = blues[index];
                                int weight = 7 - Math.abs(k);
                                rSum += reds[index] * weight;
                                gSum += greens[index] * weight;
                                bSum += blues[index] * weight;
                                if (k > 0) {
                                    rInSum += entry[0];
                                    gInSum += entry[1];
                                    bInSum += entry[2];
                                } else {
                                    rOutSum += entry[0];
                                    gOutSum += entry[1];
                                    bOutSum += entry[2];
                                }
                                // Stops stepping down once the last row is reached, so in images
                                // shorter than the window the bottom row repeats; with a height of
                                // 3, rows 0, 1 and 2 are read and row 2 fills the rest.
                                if (k < maxY) {
                                    rowOffset += width;
                                }
                            }
                            int columnIndex = x;
                            int stackPointer = 6;
                            for (int y = 0; y < height; y++) {
                                // The mask keeps each pixel's alpha byte and replaces only the
                                // red, green and blue bytes with the averaged values.
                                pixels[columnIndex] = (pixels[columnIndex] & ~0xffffff) | (divideTable[rSum] << 16)
                                        | (divideTable[gSum] << 8) | divideTable[bSum];
                                rSum -= rOutSum;
                                gSum -= gOutSum;
                                bSum -= bOutSum;
                                int[] entry = stack[(stackPointer + 7) % 13];
                                rOutSum -= entry[0];
                                gOutSum -= entry[1];
                                bOutSum -= entry[2];
                                if (x == 0) {
                                    // Holds the array offset of the row entering the window (y +
                                    // 7, clamped to the last row), computed while processing
                                    // column 0.
                                    edgeOffsets[y] = Math.min(y + 7, maxY) * width;
                                }
                                int index = edgeOffsets[y] + x;
                                entry[0] = reds[index];
                                entry[1] = greens[index];
                                entry[2] = blues[index];
                                rInSum += entry[0];
                                gInSum += entry[1];
                                bInSum += entry[2];
                                rSum += rInSum;
                                gSum += gInSum;
                                bSum += bInSum;
                                stackPointer = (stackPointer + 1) % 13;
                                entry = stack[stackPointer];
                                rOutSum += entry[0];
                                gOutSum += entry[1];
                                bOutSum += entry[2];
                                rInSum -= entry[0];
                                gInSum -= entry[1];
                                bInSum -= entry[2];
                                // Stepping by width walks straight down the current column of the
                                // row-major array.
                                columnIndex += width;
                            }
                        }
                        scaled.setPixels(pixels, 0, width, 0, 0, width, height);
                    }
                    // Scaled back to the view's measured size with filtering, which also softens
                    // the blur further; the half-size work bitmap is then recycled.
                    blurred = Bitmap.createScaledBitmap(scaled, measuredWidth, measuredHeight, true);
                    scaled.recycle();
                }
                // The snapshot is recycled only after drawing it into the scaled bitmap above is
                // finished.
                if (drawingCache != null) drawingCache.recycle();
                image1.setImageBitmap(blurred);
                return;
            }
            else if(selectedSlot.equals("1111")){
                // Slot 1 is written to args only, so unlike slots 2 to 6 onCreateView does not
                // restore it from prefs.
                image1.setImageBitmap(bitmap);
                args.putString("selectedImageUri",saveBitmapForShare(getHostActivity(),bitmap).toString());
            } else if (selectedSlot.equals("2222")) {
                image2.setImageBitmap(bitmap);
                // The args copy and the prefs copy each call saveBitmapForShare, and each call
                // writes its own PNG.
                args.putString("selectedImageUri2",saveBitmapForShare(getHostActivity(),bitmap).toString());
                prefsEditor.putString("selectedImageUri2",saveBitmapForShare(getHostActivity(),bitmap).toString());
                // apply saves the edit to disk in the background; the new value is readable from
                // prefs at once.
                prefsEditor.apply();

            } else if (selectedSlot.equals("3333")) {
                image3.setImageBitmap(bitmap);
                args.putString("selectedImageUri3",saveBitmapForShare(getHostActivity(),bitmap).toString());
                prefsEditor.putString("selectedImageUri3",saveBitmapForShare(getHostActivity(),bitmap).toString());
                prefsEditor.apply();
            } else if (selectedSlot.equals("4444")) {
                image4.setImageBitmap(bitmap);
                args.putString("selectedImageUri4",saveBitmapForShare(getHostActivity(),bitmap).toString());
                prefsEditor.putString("selectedImageUri4",saveBitmapForShare(getHostActivity(),bitmap).toString());
                prefsEditor.apply();
            } else if (selectedSlot.equals("5555")) {
                image5.setImageBitmap(bitmap);
                args.putString("selectedImageUri5",saveBitmapForShare(getHostActivity(),bitmap).toString());
                prefsEditor.putString("selectedImageUri5",saveBitmapForShare(getHostActivity(),bitmap).toString());
                prefsEditor.apply();
            } else if (selectedSlot.equals("6666")) {
                image6.setImageBitmap(bitmap);
                args.putString("selectedImageUri6",saveBitmapForShare(getHostActivity(),bitmap).toString());
                prefsEditor.putString("selectedImageUri6",saveBitmapForShare(getHostActivity(),bitmap).toString());
                prefsEditor.apply();
            }

        }
        else if(resultCode == 96) {
            // Result code 96 arrives with a Throwable under the uCrop error extra, whose message
            // is shown briefly; this check applies to any request code.
            Throwable cropError = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
            Toast.makeText(getHostActivity(), cropError.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Opens the private "MyPrefs" file; the editor created next is kept for later writes in
        // onActivityResult.
        prefs = getHostActivity().getSharedPreferences("MyPrefs",Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // A slot with nothing stored gets "", and that blank value overwrites any value args held
        // before, which suppresses loading for that slot below.
        String storedUri2 = prefs.getString("selectedImageUri2", "");
        args.putString("selectedImageUri2",storedUri2);
        String storedUri3 = prefs.getString("selectedImageUri3", "");
        args.putString("selectedImageUri3",storedUri3);
        String storedUri4 = prefs.getString("selectedImageUri4", "");
        args.putString("selectedImageUri4",storedUri4);
        String storedUri5 = prefs.getString("selectedImageUri5", "");
        args.putString("selectedImageUri5",storedUri5);
        String storedUri6 = prefs.getString("selectedImageUri6", "");
        args.putString("selectedImageUri6",storedUri6);

        // Each branch inflates one layout, binds its image views, loads stored images, wires
        // clicks and applies filters; a value other than "1" to "8" leaves previewView unchanged,
        // which is null on first creation.
        if(Templates.pages.get(position).equals("1")){
            this.previewView = inflater.inflate(R.layout.preview_grid_1, container, false);
            image1 = this.previewView.findViewById(R.id.image1);
            image2 = this.previewView.findViewById(R.id.image2);
            image3 = this.previewView.findViewById(R.id.image3);
            image4 = this.previewView.findViewById(R.id.image4);
            image5 = this.previewView.findViewById(R.id.image5);
            image6 = this.previewView.findViewById(R.id.image6);
            // An empty or missing URI string skips loading, so the slot keeps whatever the layout
            // shows by default.
            if(!args.getString("selectedImageUri","").equals("")){
                ViewUtils.loadSavedImage(args,"selectedImageUri",image1);
            }
            if(!args.getString("selectedImageUri2","").equals("")){
                ViewUtils.loadSavedImage(args,"selectedImageUri2",image2);
            }
            if(!args.getString("selectedImageUri3","").equals("")){
                ViewUtils.loadSavedImage(args,"selectedImageUri3",image3);
            }
            if(!args.getString("selectedImageUri4","").equals("")){
                ViewUtils.loadSavedImage(args,"selectedImageUri4",image4);
            }
            if(!args.getString("selectedImageUri5","").equals("")){
                ViewUtils.loadSavedImage(args,"selectedImageUri5",image5);
            }
            if(!args.getString("selectedImageUri6","").equals("")){
                ViewUtils.loadSavedImage(args,"selectedImageUri6",image6);
            }
            // Every tappable image gets its own integer, unique across all eight layouts; the last
            // image of each layout is wired through PreviewClickListener directly.
            ViewUtils.bindPickClick(this,10,image1);
            ViewUtils.bindPickClick(this,20,image2);
            ViewUtils.bindPickClick(this,21,image3);
            ViewUtils.bindPickClick(this,22,image4);
            ViewUtils.bindPickClick(this,23,image5);
            image6.setOnClickListener(new PreviewClickListener(this, 24));
            ColorMatrix saturationMatrix = new ColorMatrix();
            // Saturation 0 maps each colour to its grey level, so all six slots here show in black
            // and white.
            saturationMatrix.setSaturation(0f);ColorMatrixColorFilter blackWhiteFilter = new ColorMatrixColorFilter(saturationMatrix);
            image1.setColorFilter(blackWhiteFilter);
            image2.setColorFilter(blackWhiteFilter);
            image3.setColorFilter(blackWhiteFilter);
            image4.setColorFilter(blackWhiteFilter);
            image5.setColorFilter(blackWhiteFilter);
            image6.setColorFilter(blackWhiteFilter);
        } else if (Templates.pages.get(position).equals("2")) {
            this.previewView = inflater.inflate(R.layout.preview_grid_2, container, false);
            image1 = this.previewView.findViewById(R.id.image1);
            image2 = this.previewView.findViewById(R.id.image2);
            image3 = this.previewView.findViewById(R.id.image3);
            if(!args.getString("selectedImageUri","").equals("")){
                ViewUtils.loadSavedImage(args,"selectedImageUri",image1);
            }
            if(!args.getString("selectedImageUri2","").equals("")){
                ViewUtils.loadSavedImage(args,"selectedImageUri2",image2);
            }
            if(!args.getString("selectedImageUri3","").equals("")){
                ViewUtils.loadSavedImage(args,"selectedImageUri3",image3);
            }
            ViewUtils.bindPickClick(this,25,image1);
            ViewUtils.bindPickClick(this,26,image2);
            image3.setOnClickListener(new PreviewClickListener(this, 27));
            ColorMatrix saturationMatrix = new ColorMatrix();
            saturationMatrix.setSaturation(0f);
            ColorMatrixColorFilter blackWhiteFilter = new ColorMatrixColorFilter(saturationMatrix);
            // Only the first of the three images is grey in this layout; image2 and image3 keep
            // their colours.
            image1.setColorFilter(blackWhiteFilter);
        }
        else if (Templates.pages.get(position).equals("3")) {
            this.previewView = inflater.inflate(R.layout.preview_grid_3, container, false);
            image1 = this.previewView.findViewById(R.id.image1);
            image2 = this.previewView.findViewById(R.id.image2);
            image3 = this.previewView.findViewById(R.id.image3);

            if(!args.getString("selectedImageUri","").equals("")){
                ViewUtils.loadSavedImage(args,"selectedImageUri",image1);
            }
            if(!args.getString("selectedImageUri2","").equals("")){
                ViewUtils.loadSavedImage(args,"selectedImageUri2",image2);
            }
            if(!args.getString("selectedImageUri3","").equals("")){
                ViewUtils.loadSavedImage(args,"selectedImageUri3",image3);
            }
            ViewUtils.bindPickClick(this,0,image1);
            ViewUtils.bindPickClick(this,1,image2);
            image3.setOnClickListener(new PreviewClickListener( this, 2));
            ColorMatrix saturationMatrix = new ColorMatrix();
            saturationMatrix.setSaturation(0f);
            ColorMatrixColorFilter blackWhiteFilter = new ColorMatrixColorFilter(saturationMatrix);
            image1.setColorFilter(blackWhiteFilter);
            image2.setColorFilter(blackWhiteFilter);
            image3.setColorFilter(blackWhiteFilter);

        } else if (Templates.pages.get(position).equals("4")) {
            this.previewView = inflater.inflate(R.layout.preview_grid_4, container, false);
            TextView tvDate = previewView.findViewById(R.id.date);
            image1 = previewView.findViewById(R.id.image1);
            image2 = previewView.findViewById(R.id.image2);
            if(!args.getString("selectedImageUri","").equals("")){
                ViewUtils.loadSavedImage(args,"selectedImageUri",image1);
                // Both image views show the slot 1 image here; only image1 gets the grey filter,
                // so the same photo appears once grey and once in colour.
                ViewUtils.loadSavedImage(args,"selectedImageUri",image2);
            }

            ViewUtils.bindPickClick(this, 3, image1);
            image2.setOnClickListener(new PreviewClickListener(this, 4));
            ColorMatrix saturationMatrix = new ColorMatrix();
            saturationMatrix.setSaturation(0f);
            ColorMatrixColorFilter blackWhiteFilter = new ColorMatrixColorFilter(saturationMatrix);
            image1.setColorFilter(blackWhiteFilter);
            // edit_month must be present, since equals is called on it; a three-letter value Jan
            // to Dec becomes its two-digit number, and any other value passes through unchanged.
            String mon = args.getString("edit_month");
            if (mon.equals("Jan")){
                mon = "01";
            } else if (mon.equals("Feb")) {
                mon = "02";
            } else if (mon.equals("Mar")) {
                mon = "03";
            } else if (mon.equals("Apr")) {
                mon = "04";
            } else if (mon.equals("May")) {
                mon = "05";
            } else if (mon.equals("Jun")) {
                mon = "06";
            } else if (mon.equals("Jul")) {
                mon = "07";
            } else if (mon.equals("Aug")) {
                mon = "08";
            } else if (mon.equals("Sep")) {
                mon = "09";
            } else if (mon.equals("Oct")) {
                mon = "10";
            } else if (mon.equals("Nov")) {
                mon = "11";
            } else if (mon.equals("Dec")) {
                mon = "12";
            }
            // Builds the date as day, month and year separated by " . "; for example, with a month
            // of Mar the middle part reads 03.
            tvDate.setText(args.getString("edit_date")+" . "+mon+" . "+args.getString("edit_year"));
        } else if (Templates.pages.get(position).equals("5")) {
            this.previewView = inflater.inflate(R.layout.preview_grid_5, container, false);
            image1 = previewView.findViewById(R.id.image1);
            image2 = previewView.findViewById(R.id.image2);
            if(!args.getString("selectedImageUri","").equals("")){
                ViewUtils.loadSavedImage(args,"selectedImageUri",image1);
            }
            if(!args.getString("selectedImageUri2","").equals("")){
                ViewUtils.loadSavedImage(args,"selectedImageUri2",image2);
            }

            ViewUtils.bindPickClick(this,5, image1);
            image2.setOnClickListener(new PreviewClickListener(this, 6));
            ColorMatrix saturationMatrix = new ColorMatrix();
            saturationMatrix.setSaturation(0f);
            ColorMatrixColorFilter blackWhiteFilter = new ColorMatrixColorFilter(saturationMatrix);
            image1.setColorFilter(blackWhiteFilter);
            image2.setColorFilter(blackWhiteFilter);
            // This test has no body, so it changes nothing on screen, but the equals call still
            // needs edit_month to be present.
            String mon = args.getString("edit_month");
            if (mon.equals("Jan")||
                    mon.equals("Feb")||
                    mon.equals("Mar")||
                    mon.equals("Apr")||
                    mon.equals("May")||
                    mon.equals("Jun")||
                    mon.equals("Jul")||
                    mon.equals("Aug")||
                    mon.equals("Sep")||
                    mon.equals("Oct")||
                    mon.equals("Nov")||
                    mon.equals("Dec")){

            }
        } else if (Templates.pages.get(position).equals("6")) {
            this.previewView = inflater.inflate(R.layout.preview_grid_6, container, false);
            TextView tvDate = previewView.findViewById(R.id.date);
            TextView tvName = previewView.findViewById(R.id.name);
            image1 = previewView.findViewById(R.id.image1);
            image2 = previewView.findViewById(R.id.image2);
            if(!args.getString("selectedImageUri","").equals("")){
                ViewUtils.loadSavedImage(args,"selectedImageUri",image1);
            }
            if(!args.getString("selectedImageUri2","").equals("")){
                ViewUtils.loadSavedImage(args,"selectedImageUri2",image2);
            }

            ViewUtils.bindPickClick(this,7, image1);
            image2.setOnClickListener(new PreviewClickListener(this, 8));

            ColorMatrix oldPhotoMatrix = new ColorMatrix();
            // Sepia tone effect
            oldPhotoMatrix.setSaturation(0f);
            // Rows give new red, green and blue from the grey input plus an offset on the 0 to 255
            // scale; a grey of 100 becomes red 1.05*100 + 0.02*100 + 20 = 127, green 119 and blue
            // 109, a warm brown.
            ColorMatrix sepiaMatrix = new ColorMatrix(new float[]{
                    1.05f, 0.02f, 0.0f, 0.0f, 20.0f,
                    0.02f, 1.02f, 0.0f, 0.0f, 15.0f,
                    0.0f, 0.01f, 0.98f, 0.0f, 10.0f,
                    0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
            // Combine effects
            oldPhotoMatrix.postConcat(sepiaMatrix);
            // Apply color matrix filter to ImageViews
            ColorMatrixColorFilter oldPhotoFilter = new ColorMatrixColorFilter(oldPhotoMatrix);
            image1.setColorFilter(oldPhotoFilter);
            image2.setColorFilter(oldPhotoFilter);


            // The same month conversion as the fourth layout; here too a missing edit_month
            // throws.
            String mon = args.getString("edit_month");
            if (mon.equals("Jan")){
                mon = "01";
            } else if (mon.equals("Feb")) {
                mon = "02";
            } else if (mon.equals("Mar")) {
                mon = "03";
            } else if (mon.equals("Apr")) {
                mon = "04";
            } else if (mon.equals("May")) {
                mon = "05";
            } else if (mon.equals("Jun")) {
                mon = "06";
            } else if (mon.equals("Jul")) {
                mon = "07";
            } else if (mon.equals("Aug")) {
                mon = "08";
            } else if (mon.equals("Sep")) {
                mon = "09";
            } else if (mon.equals("Oct")) {
                mon = "10";
            } else if (mon.equals("Nov")) {
                mon = "11";
            } else if (mon.equals("Dec")) {
                mon = "12";
            }
            tvDate.setText(args.getString("edit_date")+" . "+mon+" . "+args.getString("edit_year"));
            // Shows the two names joined by " & ", in the order edit_girl_name then
            // edit_boys_name.
            tvName.setText(args.getString("edit_girl_name")+" & "+args.getString("edit_boys_name"));
        }
        else if (Templates.pages.get(position).equals("7")) {
            this.previewView = inflater.inflate(R.layout.preview_grid_7, container, false);
            TextView tvQuotes = previewView.findViewById(R.id.edit_quotes);
            image1 = previewView.findViewById(R.id.image1);
            image2 = previewView.findViewById(R.id.image2);
            image3 = previewView.findViewById(R.id.image3);
            image4 = previewView.findViewById(R.id.image4);
            image5 = previewView.findViewById(R.id.image5);
            if(!args.getString("selectedImageUri","").equals("")){
                ViewUtils.loadSavedImage(args,"selectedImageUri",image1);
            }
            if(!args.getString("selectedImageUri2","").equals("")){
                ViewUtils.loadSavedImage(args,"selectedImageUri2",image2);
            }
            if(!args.getString("selectedImageUri3","").equals("")){
                ViewUtils.loadSavedImage(args,"selectedImageUri3",image3);
            }
            if(!args.getString("selectedImageUri4","").equals("")){
                ViewUtils.loadSavedImage(args,"selectedImageUri4",image4);
            }
            if(!args.getString("selectedImageUri5","").equals("")){
                ViewUtils.loadSavedImage(args,"selectedImageUri5",image5);
            }

            ViewUtils.bindPickClick(this,9, image1);
            ViewUtils.bindPickClick(this,11, image2);
            ViewUtils.bindPickClick(this,12, image3);
            ViewUtils.bindPickClick(this,13, image4);
            image5.setOnClickListener(new PreviewClickListener(this, 14));
            ColorMatrix saturationMatrix = new ColorMatrix();
            saturationMatrix.setSaturation(0f);
            ColorMatrixColorFilter blackWhiteFilter = new ColorMatrixColorFilter(saturationMatrix);
            // Only the second and third of the five images are grey in this layout.
            image2.setColorFilter(blackWhiteFilter);
            image3.setColorFilter(blackWhiteFilter);
            // The built-in quote is shown only when args has no value under edit_quotes.
            tvQuotes.setText(args.getString("edit_quotes", "In all the world, there is no heart for me like yours. In all the world, there is no love for you like mine."));
        }
        else if (Templates.pages.get(position).equals("8")) {

            this.previewView = inflater.inflate(R.layout.preview_grid_8, container, false);
            TextView tvQuotes = previewView.findViewById(R.id.edit_quotes);
            image1 = previewView.findViewById(R.id.image1);
            image2 = previewView.findViewById(R.id.image2);
            image3 = previewView.findViewById(R.id.image3);
            image4 = previewView.findViewById(R.id.image4);
            image5 = previewView.findViewById(R.id.image5);
            if(!args.getString("selectedImageUri","").equals("")){
                ViewUtils.loadSavedImage(args,"selectedImageUri",image1);
            }
            if(!args.getString("selectedImageUri2","").equals("")){
                ViewUtils.loadSavedImage(args,"selectedImageUri2",image2);
            }
            if(!args.getString("selectedImageUri3","").equals("")){
                ViewUtils.loadSavedImage(args,"selectedImageUri3",image3);
            }
            if(!args.getString("selectedImageUri4","").equals("")){
                ViewUtils.loadSavedImage(args,"selectedImageUri4",image4);
            }
            if(!args.getString("selectedImageUri5","").equals("")){
                ViewUtils.loadSavedImage(args,"selectedImageUri5",image5);
            }

            ViewUtils.bindPickClick(this,15, image1);
            ViewUtils.bindPickClick(this,16, image2);
            ViewUtils.bindPickClick(this,17, image3);
            ViewUtils.bindPickClick(this,18, image4);
            image5.setOnClickListener(new PreviewClickListener(this, 19));
            ColorMatrix saturationMatrix = new ColorMatrix();
            saturationMatrix.setSaturation(0f);
            ColorMatrixColorFilter blackWhiteFilter = new ColorMatrixColorFilter(saturationMatrix);
            // This layout greys the first, fourth and fifth images and leaves the second and third
            // in colour.
            image1.setColorFilter(blackWhiteFilter);
            image5.setColorFilter(blackWhiteFilter);
            image4.setColorFilter(blackWhiteFilter);
        }
        // Returns the view inflated above; onActivityResult later updates the image views bound
        // here.
        return this.previewView;
    }

}
