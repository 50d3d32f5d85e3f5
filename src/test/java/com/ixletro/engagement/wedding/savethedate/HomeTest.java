/*
 * Robolectric tests of launch and home: the launcher activity is read from the package manager,
 * its SplashThread is joined and the main looper idled so the hand-over runs, and the intent it
 * started builds MainActivity. The tests check the hand-over, the grid of saved images with the
 * help buttons, and the intent or drawer each menu entry opens.
 */
package com.ixletro.engagement.wedding.savethedate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.ixletro.engagement.wedding.savethedate.fragment_card_list.card_list;
import com.ixletro.engagement.wedding.savethedate.premium.premiuim_activity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SplashThread;
import unnamed.Templates;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    final Application app = RuntimeEnvironment.getApplication();

    /** Starts the launcher, waits for its splash thread, and returns what it started. */
    Intent launch(Activity[] splash) throws Exception {
        // Granted up front so neither screen stops at a permission check.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS", "android.permission.READ_MEDIA_IMAGES");
        // Reading the launcher from the manifest keeps the test on whichever activity is the real
        // entry point.
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // splash is an out-parameter: the one-element array lets callers get the activity as well
        // as the returned intent.
        splash[0] = Robolectric.buildActivity(Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class), start).setup().get();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // Joining waits out the thread's two-second sleep; its hand-over is posted with
            // runOnUiThread and only runs when the main looper is idled next.
            if (t instanceof SplashThread) t.join();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(splash[0]).getNextStartedActivity();
    }

    MainActivity home() throws Exception {
        // Building MainActivity with the splash's own intent gives the home exactly the extras the
        // app would pass.
        return Robolectric.buildActivity(MainActivity.class, launch(new Activity[1])).setup().get();
    }

    @Test
    public void launcherHandsOverToHome() throws Exception {
        Activity[] splash = new Activity[1];
        Intent next = launch(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash[0].isFinishing());
    }

    @Test
    public void savedImagesShowInGridAndHelpFollowsState() throws Exception {
        File dir = new File(Templates.saveFolderPath);
        dir.mkdirs();
        // Emptied first so the grid below holds exactly the two files written next.
        for (File f : dir.listFiles()) f.delete();
        for (int i = 0; i < 2; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, "card" + i + ".png"))) {
                // Tiny 4 x 4 PNGs are enough for Glide to decode into a drawable.
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // Set lists keep the app's fallback from resetting the help states.
        Templates.bitmaps = new ArrayList();
        Templates.previews = new ArrayList();
        Templates.previewTypes = new ArrayList();
        Templates.previewColors = new ArrayList();
        Templates.whatsappHelpState = "on";
        Templates.gmailHelpState = "off";
        MainActivity a = home();
        // Two children because the folder holds just the two PNGs written above.
        assertEquals(2, a.recyclerView.getChildCount());
        // The child itself is cast, so each grid row's root must be the ImageView.
        assertNotNull(((ImageView) a.recyclerView.getChildAt(1)).getDrawable());
        assertEquals(View.VISIBLE, a.recyclerView.getVisibility());
        assertEquals(View.GONE, a.noImageView.getVisibility());
        // The "on" state shows the WhatsApp help and the "off" state hides the Gmail help.
        assertEquals(View.VISIBLE, a.findViewById(R.id.whatsapp_help).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.gmail_help).getVisibility());
    }

    Intent click(MainActivity a, int id) {
        a.findViewById(id).performClick();
        // Each click is read once: getNextStartedActivity removes the intent it returns.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void menuEntriesStartTheirTargets() throws Exception {
        MainActivity a = home();
        String pkg = app.getPackageName();
        // Set after home() is built, so the help buttons must read these values at click time.
        Templates.supportEmail = "help@example.com";
        Templates.whatsappUrl = "https://wa.example/help";

        Intent i = click(a, R.id.privacy);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(app.getString(R.string.privacy_policy_url), i.getDataString());

        i = click(a, R.id.share_app);
        assertEquals(Intent.ACTION_CHOOSER, i.getAction());
        Intent send = i.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + pkg, send.getStringExtra(Intent.EXTRA_TEXT));

        i = click(a, R.id.rate);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("market://details?id=" + pkg, i.getDataString());

        assertEquals(premiuim_activity.class.getName(), click(a, R.id.premium).getComponent().getClassName());
        assertEquals(card_list.class.getName(), click(a, R.id.home_button).getComponent().getClassName());

        i = click(a, R.id.gmail_help);
        assertEquals(Intent.ACTION_SENDTO, i.getAction());
        // The mailto uri is built from supportEmail.
        assertEquals("mailto:help@example.com", i.getDataString());

        i = click(a, R.id.whatsapp_help);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("https://wa.example/help", i.getDataString());

        // The settings button starts no activity; it opens the drawer from the start edge.
        a.settingsButton.performClick();
        assertTrue(a.drawerLayout.isDrawerOpen(Gravity.START));
    }
}
