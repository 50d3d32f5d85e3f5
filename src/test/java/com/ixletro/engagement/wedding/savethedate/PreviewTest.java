/*
 * Robolectric tests of main_preview_activity: each template type picks its fragment and fills the
 * card fields, a tap on the strip restarts the preview on another template, Next passes through
 * premium_dialog_activty unless premium_check is YES, a purchase made from that dialog saves the
 * card, and a picked grid photo goes through the real UCropActivity into its slot. Every template
 * list points at one local PNG.
 */
package com.ixletro.engagement.wedding.savethedate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixletro.engagement.wedding.savethedate.premium.premiuim_activity;
import com.yalantis.ucrop.UCropActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import unnamed.AppPrefs;
import unnamed.PlayBillingClient;
import unnamed.PreviewFragment;
import unnamed.TemplateEightFragment;
import unnamed.TemplateFiveFragment;
import unnamed.TemplateFourFragment;
import unnamed.TemplateOneFragment;
import unnamed.TemplateThreeFragment;
import unnamed.TemplateTwoFragment;
import unnamed.Templates;

/** The preview of each template type, the strip, the premium barrier, grid photos. */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
    /**
     * The 300 by 200 PNG written in setUp, used for every template image and as the picked photo.
     */
    File image;

    @Before
    public void setUp() throws Exception {
        Robolectric.buildActivity(splash_activity.class).setup();
        // Building the home first lets MainActivity fill Templates' defaults before templates()
        // replaces four of the lists.
        Robolectric.buildActivity(MainActivity.class).setup();
        // NO makes Next open the premium dialog; commit writes at once, so the flag holds before
        // any preview reads it.
        AppPrefs.preferences.edit().putString("premium_check", "NO").commit();
        // 300 x 200, left half black, right half white
        BufferedImage img = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 150; x < 300; x++) for (int y = 0; y < 200; y++) img.setRGB(x, y, 0xFFFFFF);
        image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "source.png");
        // A real PNG on disk, so Glide, the pick result and UCropActivity all decode the same
        // file.
        ImageIO.write(img, "png", image);
    }

    @After
    public void tearDown() {
        // Drops purchases marked during a test so the next test starts unpurchased.
        PlayBillingClient.clearTestState();
    }

    /** Local images for every list, so nothing reaches the network. */
    void templates(String... types) {
        Templates.previewTypes = new ArrayList<>(Arrays.asList(types));
        // The other three lists get one copy per type, so every index a preview looks up exists.
        Templates.previews = new ArrayList<>(Collections.nCopies(types.length, image.getPath()));
        Templates.bitmaps = new ArrayList<>(Collections.nCopies(types.length, image.getPath()));
        // Red as the first field is what the daygo text colour is later compared against.
        Templates.previewColors = new ArrayList<>(Collections.nCopies(types.length, "#FF0000,#515151,#515151,image_black"));
    }

    Bundle card(String photo) {
        Bundle b = new Bundle();
        b.putString("selectedImageUri", photo);
        // edit_daygo "2" picks dayGoLabels[2], "We Are Getting Married", the text later expected
        // in the daygo view; the month "Jan" shows as 01 in the grid's date.
        String[][] fields = {{"edit_girl_name", "Asha"}, {"edit_boys_name", "Ravi"}, {"edit_event", "Engagement"},
                {"edit_date", "12"}, {"edit_month", "Jan"}, {"edit_day", "Saturday"}, {"edit_year", "2027"},
                {"edit_daygo", "2"}, {"edit_quotes", "Forever yours"}};
        for (String[] f : fields) b.putString(f[0], f[1]);
        return b;
    }

    main_preview_activity preview(int position, Bundle card) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), main_preview_activity.class)
                .putExtra("position", position).putExtra("bundle", card);
        main_preview_activity a = Robolectric.buildActivity(main_preview_activity.class, intent).setup().get();
        // Idled so Glide loads and other posted work finish before any assert.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static Bitmap bitmap(Activity a, int id) {
        // Fails with ClassCastException if the image holds any drawable other than a
        // BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) a.findViewById(id)).getDrawable()).getBitmap();
    }

    @Test
    public void eachTypeShowsItsFragmentWithTheCard() {
        // "grid" at position 3 takes Templates.pages' "4", the layout with the date text
        templates("1", "2", "3", "grid", "4", "5", "6", "7", "8", "other");
        // shown pairs with the types above: "6" also uses TemplateFourFragment, "7"
        // TemplateTwoFragment, and the unknown "other" falls back to TemplateOneFragment.
        Class[] shown = {TemplateOneFragment.class, TemplateTwoFragment.class, TemplateThreeFragment.class, PreviewFragment.class,
                TemplateFourFragment.class, TemplateFiveFragment.class, TemplateFourFragment.class, TemplateTwoFragment.class,
                TemplateEightFragment.class, TemplateOneFragment.class};
        // True exactly where the fragment gets a real position: types 1, 2, 5, 7, 8 and other,
        // while 3, 4 and 6 pass -1 and index 3 is the grid, which is skipped.
        boolean[] design = {true, true, false, false, false, true, false, true, true, true};
        for (int p = 0; p < shown.length; p++) {
            main_preview_activity a = preview(p, card(Uri.fromFile(image).toString()));
            // The first fragment in the activity's manager is the template on show.
            assertEquals(shown[p], a.mFragments.getSupportFragmentManager().fragments.get(0).getClass());
            if (p == 3) {
                // The grid layout shows only a date, joined with " . " and with "Jan" turned into
                // 01, so the text checks below are skipped for it.
                assertEquals("12 . 01 . 2027", text(a, R.id.date));
                continue;
            }
            assertEquals("Asha & Ravi", text(a, R.id.name));
            assertEquals("Engagement", text(a, R.id.event));
            // Four views are joined with spaces so one assert covers them all.
            assertEquals("Saturday 12 Jan 2027", text(a, R.id.day) + " " + text(a, R.id.date) + " " + text(a, R.id.month) + " " + text(a, R.id.year));
            assertEquals("We Are Getting Married", text(a, R.id.daygo));
            assertEquals("Forever yours", text(a, R.id.edit_quotes));
            assertNotNull(((ImageView) a.findViewById(R.id.photo)).getDrawable());
            // the template's design and colours where it takes a position; "image_black" is no colour
            assertEquals(design[p], a.findViewById(R.id.design) != null && ((ImageView) a.findViewById(R.id.design)).getDrawable() != null);
            assertEquals(design[p], ((TextView) a.findViewById(R.id.daygo)).getCurrentTextColor() == Color.RED);
        }
    }

    @Test
    public void stripTapSwitchesTemplateAndNextGoesThroughPremium() {
        templates("1", "3", "5");
        Bundle card = card("");
        main_preview_activity a = preview(0, card);
        RecyclerView strip = a.findViewById(R.id.recyclervie);
        // Index 2 of the strip is the "5" template; the tap goes in as a down and up touch pair at
        // its centre, since the strip's rows set no click listener.
        View item = strip.getChildAt(2);
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        strip.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent next = shadowOf(a).getNextStartedActivity();
        // The tap finishes this preview and starts a fresh one; building b from that intent proves
        // the card bundle travels with it.
        assertTrue(a.isFinishing());
        main_preview_activity b = Robolectric.buildActivity(main_preview_activity.class, next).setup().get();
        assertEquals(TemplateFiveFragment.class, b.mFragments.getSupportFragmentManager().fragments.get(0).getClass());
        assertEquals("Asha & Ravi", text(b, R.id.name));

        b.findViewById(R.id.next).performClick();
        IntentForResult dialog = shadowOf(b).getNextStartedActivityForResult();
        assertEquals(premium_dialog_activty.class.getName(), dialog.intent.getComponent().getClassName());
        // The dialog is started for result with request 11, on which its answer comes back.
        assertEquals(11, dialog.requestCode);

        AppPrefs.preferences.edit().putString("premium_check", "YES").commit();
        // Cleared first, so a non-null value after Next proves this save captured it.
        Templates.previewBitmap = null;
        b.findViewById(R.id.next).performClick();
        assertEquals(save_activity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        View card2 = b.findViewById(R.id.re_main);
        // The captured bitmap has the size of the card view re_main.
        assertEquals(card2.getWidth(), Templates.previewBitmap.getWidth());
        assertEquals(card2.getHeight(), Templates.previewBitmap.getHeight());
    }

    @Test
    public void premiumDialogSavesAfterAPurchaseAndCloseSavesNothing() {
        templates("1");
        Templates.previewBitmap = null;
        main_preview_activity a = preview(0, card(""));
        a.findViewById(R.id.next).performClick();
        IntentForResult toDialog = shadowOf(a).getNextStartedActivityForResult();
        // Cleared so the null check after the close sees only later starts.
        shadowOf(a).clearNextStartedActivities();
        premium_dialog_activty d = Robolectric.buildActivity(premium_dialog_activty.class, toDialog.intent).setup().get();
        d.findViewById(R.id.close).performClick();
        assertTrue(d.isFinishing());
        // Closing finishes the dialog, and its result handed back to the preview starts nothing
        // and captures nothing.
        shadowOf(a).receiveResult(toDialog.intent, shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNull(Templates.previewBitmap);

        a.findViewById(R.id.next).performClick();
        toDialog = shadowOf(a).getNextStartedActivityForResult();
        d = Robolectric.buildActivity(premium_dialog_activty.class, toDialog.intent).setup().get();
        d.findViewById(R.id.premium).performClick();
        IntentForResult toPlans = shadowOf(d).getNextStartedActivityForResult();
        assertEquals(premiuim_activity.class.getName(), toPlans.intent.getComponent().getClassName());
        // Marked purchased before the plans screen is built, so its continue button finds the
        // 28-day plan bought.
        PlayBillingClient.markTestPurchased(AppPrefs.plan28DayId());
        premiuim_activity plans = Robolectric.buildActivity(premiuim_activity.class, toPlans.intent).setup().get();
        plans.findViewById(R.id.continu).performClick();
        // Runs work the click posted to the main thread before the finish check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(plans.isFinishing());
        shadowOf(d).receiveResult(toPlans.intent, shadowOf(plans).getResultCode(), shadowOf(plans).getResultIntent());
        assertTrue(d.isFinishing());
        // Results travel back step by step, plans to dialog and then dialog to preview, which then
        // opens save_activity with the card captured.
        shadowOf(a).receiveResult(toDialog.intent, shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
        assertEquals(save_activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(Templates.previewBitmap);
    }

    /** Delivers the pick of the source image and the crop UCropActivity really makes of it. */
    void pickAndCrop(main_preview_activity a) {
        // The slot tap first starts a picker; answering it with the PNG's uri makes the activity
        // start the crop.
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        // 69 is the request code the crop result comes back on.
        assertEquals(69, crop.requestCode);
        // A real UCropActivity is built from the crop intent, and whatever result it sets is
        // forwarded unchanged.
        UCropActivity u = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadowOf(a).receiveResult(crop.intent, shadowOf(u).getResultCode(), shadowOf(u).getResultIntent());
    }

    @Test
    public void gridPhotoGoesThroughTheCropIntoItsSlotAndTheBundle() {
        templates("grid", "grid", "grid", "grid");
        main_preview_activity a = preview(0, card(""));
        a.findViewById(R.id.image3).performClick();
        pickAndCrop(a);
        Bitmap shown = bitmap(a, R.id.image3);
        // width * 4 == height * 3 means a 3:4 crop, such as 150 by 200.
        assertEquals(shown.getWidth() * 4, shown.getHeight() * 3);
        // The slot's uri is kept in the activity's bundle under selectedImageUri3, as a content
        // uri of the app's fileprovider authority.
        assertTrue(a.launchBundle.getString("selectedImageUri3").startsWith("content://" + a.getPackageName() + ".fileprovider/"));

        // layout 4: the sharp crop in image2, a blurred copy of image1's size behind it
        a = preview(3, card(""));
        a.findViewById(R.id.image2).performClick();
        pickAndCrop(a);
        Bitmap sharp = bitmap(a, R.id.image2), blurred = bitmap(a, R.id.image1);
        assertEquals(sharp.getWidth() * 4, sharp.getHeight() * 3);
        View back = a.findViewById(R.id.image1);
        // The blurred copy must match image1's measured size exactly.
        assertEquals(back.getWidth(), blurred.getWidth());
        assertEquals(back.getHeight(), blurred.getHeight());
    }
}
