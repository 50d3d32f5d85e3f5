package unnamed;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app's shared template data. The lists that MainActivity fills with its defaults stay unset
 * until the first home screen fills them.
 */
public final class Templates {
    public static ArrayList bitmaps, previews, previewTypes, previewColors, videos, backupBitmaps;
    public static String noticeMessage, noticeState, whatsappHelpState, gmailHelpState, supportEmail, whatsappUrl;
    /**
     * Titles of the five default videos, in the order of videos.
     */
    public static ArrayList titles = new ArrayList<>(Arrays.asList("Save The Date", "Our Engagement", "Wedding Invitation", "Join Our Celebration", "Forever Begins"));
    /**
     * The grid layout (preview_grid_1 to 8) that PreviewFragment shows for each template position.
     */
    public static ArrayList pages = new ArrayList<>(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8"));
    public static String[] dayGoLabels = {"Save The Date", "Save Our Date", "We Are Getting Married", "We Are Getting Engaged"};
    public static String saveFolderPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Save The Date").getAbsolutePath();
    /**
     * The card captured by the preview, shown and saved by save_activity.
     */
    public static Bitmap previewBitmap;

    /**
     * The index of a day-go label, or 0 when the text is none of them.
     */
    public static int indexOfDayGo(String label) {
        int index = Arrays.asList(dayGoLabels).indexOf(label);
        return index < 0 ? 0 : index;
    }
}
