/*
 * Robolectric tests of card making: the card list's tabs, the saved-card list in creat_card, the
 * form with its photo pick and crop, and the step through FramesActivity to main_preview_activity.
 * A flow is followed one activity at a time: start() builds a screen and drains the main looper,
 * the test acts on that screen, and the next started intent is read from its shadow to build the
 * following screen. Saved cards are written and read through DatabaseHelper. The row count of the
 * userslist table is read directly, so a test can tell an insert from an update.
 */
package com.ixletro.engagement.wedding.savethedate.form;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixletro.engagement.wedding.savethedate.MainActivity;
import com.ixletro.engagement.wedding.savethedate.R;
import com.ixletro.engagement.wedding.savethedate.fragment_card_list.card_list;
import com.ixletro.engagement.wedding.savethedate.main_preview_activity;
import com.ixletro.engagement.wedding.savethedate.splash_activity;
import com.ixletro.engagement.wedding.savethedate.video_data_activity.video_reeels_activity;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.DatabaseHelper;
import unnamed.TemplateAdapter;
import unnamed.Templates;
import unnamed.friends_card_tab_adapter;

@RunWith(RobolectricTestRunner.class)
public class CardMakingTest {
    DatabaseHelper db;

    @Before
    public void setUp() throws InterruptedException {
        // The splash sets AppPrefs; let it hand over to home and drop that intent.
        Activity splash = Robolectric.buildActivity(splash_activity.class).setup().get();
        // Up to 50 rounds of 100 ms, with the looper drained each time, give the splash time to
        // finish; the loop stops as soon as the splash is finishing.
        for (int i = 0; i < 50 && !splash.isFinishing(); i++) {
            Thread.sleep(100);
            idle();
        }
        while (shadowOf(splash).getNextStartedActivity() != null) ;
        db = new DatabaseHelper(RuntimeEnvironment.getApplication(), 0);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Bundle card(String girl, String boy) {
        Bundle b = new Bundle();
        // Every field is first set to its own key plus "!", so edit_quotes becomes "edit_quotes!"
        // and a test can see which stored value reached which field. The image, the two names and
        // day-go are then overwritten.
        for (String key : DatabaseHelper.FIELDS) b.putString(key, key + "!");
        b.putString("selectedImageUri", "");
        b.putString("edit_girl_name", girl);
        b.putString("edit_boys_name", boy);
        // Day-go is stored as an index string; the edit test expects "2" to show as "We Are
        // Getting Married".
        b.putString("edit_daygo", "2");
        return b;
    }

    /** A 40x20 picture in the cache folder, as the crop leaves it. */
    static Uri photo(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A JPEG 40 wide by 20 high; tests recognise a loaded image by its width of 40.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(f);
    }

    static <T extends Activity> T start(Class<T> cls, Intent in) {
        T a = Robolectric.buildActivity(cls, in).setup().get();
        // Draining the main looper after setup lets work posted by the new screen run before any
        // assertion.
        idle();
        return a;
    }

    /** The first shown grid under v whose adapter is of that class. */
    static RecyclerView grid(View v, Class<?> adapter) {
        // A hidden view and its subtree are skipped, so a grid under a hidden view is never
        // returned.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof RecyclerView && adapter.isInstance(((RecyclerView) v).getAdapter())) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = grid(((ViewGroup) v).getChildAt(i), adapter);
                if (r != null) return r;
            }
        }
        return null;
    }

    static void tap(RecyclerView list, int pos) {
        // Works only for a row the list has laid out; for any other row
        // findViewHolderForAdapterPosition returns null and this line throws NullPointerException.
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    @Test
    public void cardListTabsOpenCardsAndVideos() {
        Templates.bitmaps = null; // as at first start: home fills all the default lists
        Robolectric.buildActivity(MainActivity.class).setup();
        card_list a = start(card_list.class, null);
        assertEquals(2, a.tabLayout.getTabCount());
        assertEquals("Cards", a.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Videos", a.tabLayout.getTabAt(1).getText().toString());
        // Tapping the second card template (position 1) must open creat_card carrying that
        // position.
        tap(grid(a.viewPager2, TemplateAdapter.class), 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(creat_card.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("position", -1));

        // The tab is clicked through its view; once the looper has run, the pager must be on page
        // 1.
        a.tabLayout.getTabAt(1).view.performClick();
        idle();
        assertEquals(1, a.viewPager2.getCurrentItem());
        RecyclerView videos = grid(a.viewPager2, friends_card_tab_adapter.VideoAdapter.class);
        // Row 2 of the videos grid is titled Wedding Invitation and opens the reels screen with
        // position 2.
        assertEquals("Wedding Invitation", ((TextView) videos.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.title)).getText().toString());
        tap(videos, 2);
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(video_reeels_activity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("position", -1));
    }

    @Test
    public void savedCardsOpenInEditModeAndCreateGoesThroughAd() {
        db.insert("Ann & Bob", card("Ann", "Bob"));
        // The second card's row id is kept so it can be matched against the id carried by the edit
        // intent.
        int id = (int) db.insert("Cat & Dan", card("Cat", "Dan"));
        creat_card a = start(creat_card.class, new Intent().putExtra("position", 3));
        for (int i = 0; i < 2; i++)
            assertEquals(i == 0 ? "Ann & Bob" : "Cat & Dan", ((TextView) a.recyclerView.findViewHolderForAdapterPosition(i).itemView).getText().toString());
        tap(a.recyclerView, 1);
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(form_activity.class.getName(), edit.getComponent().getClassName());
        // data 1 marks edit mode, position 3 is passed on from creat_card's own intent, and bundle
        // holds the stored card together with its row id.
        assertEquals(1, edit.getIntExtra("data", 0));
        assertEquals(3, edit.getIntExtra("position", -1));
        Bundle b = edit.getBundleExtra("bundle");
        assertEquals(id, b.getInt("id"));
        assertEquals("Cat", b.getString("edit_girl_name"));
        assertEquals("edit_quotes!", b.getString("edit_quotes"));

        a.findViewById(R.id.create).performClick();
        // Create does not open the form directly: it starts AdActivity, which must forward the
        // same position to the form and finish itself.
        AdActivity ad = start(AdActivity.class, shadowOf(a).getNextStartedActivity());
        Intent form = shadowOf(ad).getNextStartedActivity();
        assertEquals(form_activity.class.getName(), form.getComponent().getClassName());
        assertEquals(3, form.getIntExtra("position", -1));
        assertTrue(ad.isFinishing());
    }

    /** next -> FramesActivity -> the intent it starts for main_preview_activity. */
    static Intent next(form_activity form) {
        form.findViewById(R.id.next).performClick();
        // Relies on the form having just started FramesActivity; frames must then start the
        // preview and finish during setup.
        FramesActivity frames = start(FramesActivity.class, shadowOf(form).getNextStartedActivity());
        Intent preview = shadowOf(frames).getNextStartedActivity();
        assertEquals(main_preview_activity.class.getName(), preview.getComponent().getClassName());
        assertTrue(frames.isFinishing());
        return preview;
    }

    long rows() {
        // Counts the rows in userslist directly, without going through DatabaseHelper.
        return DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "userslist");
    }

    @Test
    public void formBuildsTheCardAndStoresIt() {
        form_activity form = start(form_activity.class, new Intent().putExtra("position", 4));
        int[] rows = {R.id.re_date, R.id.re_month, R.id.re_day, R.id.re_year};
        // rows and parts are parallel: tapping the row at index i must focus the text at index i.
        TextView[] parts = {form.dateText, form.monthText, form.dayText, form.yearText};
        for (int i = 0; i < rows.length; i++) {
            form.findViewById(rows[i]).performClick();
            assertTrue(parts[i].hasFocus());
        }
        form.girlNameInput.setText("Eve");
        form.boysNameInput.setText("Finn");
        form.eventInput.setText("Engagement");
        form.dateText.setText("12");
        form.monthText.setText("Jan");
        form.dayText.setText("Sat");
        form.yearText.setText("2030");
        form.dayGoText.setText("We Are Getting Engaged");
        form.quotesInput.setText("Forever");
        Intent preview = next(form);
        assertEquals(4, preview.getIntExtra("position", -1));
        Bundle b = preview.getBundleExtra("bundle");
        // Expected values follow the order of DatabaseHelper.FIELDS: "" for no image, then the
        // typed fields. The day-go text "We Are Getting Engaged" is stored as index "3".
        String[] want = {"", "Eve", "Finn", "Engagement", "12", "Jan", "Sat", "2030", "3", "Forever"};
        for (int i = 0; i < want.length; i++) assertEquals(want[i], b.getString(DatabaseHelper.FIELDS[i]));
        // A new card inserts one row, and the id in the bundle reads that row back with the same
        // boy's name.
        assertEquals(1, rows());
        assertEquals("Finn", db.getCard(b.getInt("id")).getString("edit_boys_name"));

        // An empty form still goes on, with the first day-go label.
        b = next(start(form_activity.class, null)).getBundleExtra("bundle");
        assertEquals("", b.getString("edit_girl_name"));
        assertEquals("0", b.getString("edit_daygo"));
        // The second new card adds a second row rather than overwriting the first.
        assertEquals(2, rows());
    }

    @Test
    public void editModeFillsTheFormAndUpdatesTheRow() throws Exception {
        Bundle card = card("Ann", "Bob");
        // The photo Uri is kept as a string, the form in which selectedImageUri is stored.
        String photo = photo("cropped_image7.jpg").toString();
        card.putString("selectedImageUri", photo);
        int id = (int) db.insert("Ann & Bob", card);
        // creat_card is started without extras; the single saved card is at row 0.
        creat_card list = start(creat_card.class, null);
        tap(list.recyclerView, 0);
        form_activity form = start(form_activity.class, shadowOf(list).getNextStartedActivity());
        // The stored photo Uri must be loaded into the image view, recognised by its width of 40,
        // and the delete control must be shown.
        assertEquals(40, form.imageView.getDrawable().getIntrinsicWidth());
        assertEquals(View.VISIBLE, form.deleteImage.getVisibility());
        assertEquals("Ann", form.girlNameInput.getText().toString());
        // The day-go index "2" from card() is shown as its label, while other fields such as the
        // month show their raw stored values.
        assertEquals("We Are Getting Married", form.dayGoText.getText().toString());
        assertEquals("edit_month!", form.monthText.getText().toString());
        form.girlNameInput.setText("Amy");
        Bundle b = next(form).getBundleExtra("bundle");
        assertEquals(id, b.getInt("id"));
        assertEquals(photo, b.getString("selectedImageUri"));
        // Editing updates the existing row: the count stays 1, the id is unchanged and the photo
        // is carried through untouched.
        assertEquals(1, rows());
        Bundle stored = db.getCard(id);
        assertEquals("Amy", stored.getString("edit_girl_name"));
        assertEquals("2", stored.getString("edit_daygo"));
        assertEquals(photo, stored.getString("selectedImageUri"));
    }

    @Test
    public void aNewCardAfterACardWithAPhotoHasNone() throws Exception {
        Bundle card = card("Ann", "Bob");
        card.putString("selectedImageUri", photo("cropped_image8.jpg").toString());
        int id = (int) db.insert("Ann & Bob", card);
        // A card with a photo is edited first; a fresh form must then start without an image,
        // because form_activity.selectedImageUri is static and could otherwise carry over.
        next(start(form_activity.class, new Intent().putExtra("data", 1).putExtra("bundle", db.getCard(id))));
        assertEquals("", next(start(form_activity.class, null)).getBundleExtra("bundle").getString("selectedImageUri"));
    }

    @Test
    public void pickedPhotoIsCroppedShownAndDeletable() throws Exception {
        form_activity form = start(form_activity.class, null);
        ShadowActivity shadow = shadowOf(form);
        form.imageView.performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        // Tapping the image asks for a picture with request code 200, and the picked Uri is handed
        // back as if the user had chosen it.
        assertEquals(200, pick.requestCode);
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo("picked.jpg")));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        // The picked image must lead to a crop through UCropActivity with request code 69.
        assertEquals(69, crop.requestCode);
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The cropper really runs on the 40x20 JPEG, and its result intent is fed back to the
        // form.
        UCropActivity cropper = start(UCropActivity.class, crop.intent);
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        Intent result = shadowOf(cropper).getResultIntent();
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, result);
        Uri out = result.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        // After a successful crop, the static selectedImageUri holds the crop's output Uri.
        assertEquals(out, form_activity.selectedImageUri);
        assertEquals(40, ((BitmapDrawable) form.imageView.getDrawable()).getBitmap().getWidth());
        assertEquals(View.VISIBLE, form.deleteImage.getVisibility());

        // Deleting hides the control and drops the photo, so the next stored card has "" as its
        // image.
        form.deleteImage.performClick();
        assertEquals(View.GONE, form.deleteImage.getVisibility());
        assertEquals("", next(form).getBundleExtra("bundle").getString("selectedImageUri"));
    }

    @Test
    public void aFailedCropLeavesNoPhotoAndSaysWhy() throws Exception {
        form_activity form = start(form_activity.class, null);
        ShadowActivity shadow = shadowOf(form);
        // A successful crop result is fed in directly first, so there is a photo to lose.
        form.onActivityResult(69, Activity.RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", photo("cropped_image9.jpg")));
        assertEquals(View.VISIBLE, form.deleteImage.getVisibility());
        form.imageView.performClick();
        // A file Uri to a file that does not exist makes the real crop fail; its result code and
        // intent are passed back unchanged.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///missing.jpg")));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        UCropActivity cropper = start(UCropActivity.class, crop.intent);
        Intent result = shadowOf(cropper).getResultIntent();
        shadow.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), result);
        // The toast must show the message of the error UCrop put in the result, and the earlier
        // photo must be gone.
        assertEquals(((Throwable) result.getSerializableExtra("com.yalantis.ucrop.Error")).getMessage(), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, form.deleteImage.getVisibility());
        assertEquals("", next(form).getBundleExtra("bundle").getString("selectedImageUri"));
    }
}
