/*
 * Robolectric tests for the save screen. Each test builds the screen after the splash and home
 * screens have run, clicks buttons by id through click(), and checks either the intent that was
 * started or the files left behind. The jpeg and png buttons are checked by comparing the save
 * folder listing before and after the clicks. The share buttons are checked by decoding the image
 * their intent streams, and the navigation buttons by the activity they start or by the screen
 * finishing.
 */
package com.ixletro.engagement.wedding.savethedate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.Templates;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {
    private save_activity activity;

    @Before
    public void start() {
        // Splash and then home are run through their lifecycle before the save screen is built,
        // and their instances are discarded.
        Robolectric.buildActivity(splash_activity.class).setup();
        Robolectric.buildActivity(MainActivity.class).setup();
        // assertSendsImage relies on the 8x8 size: a decoded width of 8 shows that the shared file
        // came from this bitmap.
        Templates.previewBitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        activity = Robolectric.buildActivity(save_activity.class).setup().get();
    }

    private List<String> saved() {
        // File.list returns null when the folder is missing or unreadable, so that case gives an
        // empty list; the result is always a fresh ArrayList, so callers can call removeAll on it.
        String[] names = new File(Templates.saveFolderPath).list();
        return names == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(names));
    }

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        // Returns the next intent the click started, or null if there is none; each read takes
        // that intent off the queue, so successive clicks see only their own.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void jpegAndPngSaveNewFilesThatHomeLists() {
        List<String> before = saved();
        click(R.id.jpeg);
        click(R.id.png);
        // Diffing against the earlier listing counts only the files these two clicks wrote, even
        // if the folder already held saves, so two new names means one file per format.
        List<String> added = saved();
        added.removeAll(before);
        assertEquals(2, added.size());
        assertTrue(added.stream().anyMatch(n -> n.endsWith(".jpg")));
        assertTrue(added.stream().anyMatch(n -> n.endsWith(".png")));

        // A fresh home screen is built after the saves so that it lists the folder again; each new
        // file must be in filePaths as an absolute path, and the grid's adapter must show one item
        // per path.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (String name : added) {
            assertTrue(home.filePaths.contains(new File(Templates.saveFolderPath, name).getAbsolutePath()));
        }
        assertEquals(home.filePaths.size(), home.recyclerView.getAdapter().getItemCount());
        // Leaves the shared save folder as it was for other tests in this JVM.
        for (String name : added) {
            new File(Templates.saveFolderPath, name).delete();
        }
    }

    @Test
    public void shareButtonsSendTheImageToTheirApps() throws Exception {
        // ids and packages are parallel arrays: the button at index i must target the package at
        // index i, for example R.id.facebook with com.facebook.katana.
        int[] ids = {R.id.whatsapp, R.id.facebook, R.id.instagram, R.id.twitter};
        String[] packages = {"com.whatsapp", "com.facebook.katana", "com.instagram.android", "com.twitter.android"};
        for (int i = 0; i < ids.length; i++) {
            Intent sent = click(ids[i]);
            assertEquals(packages[i], sent.getPackage());
            assertSendsImage(sent);
        }
        // The more button wraps its send intent in a system chooser; the wrapped intent names no
        // package, yet it must carry the same image.
        Intent chooser = click(R.id.more);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNull(inner.getPackage());
        assertSendsImage(inner);
    }

    private void assertSendsImage(Intent sent) throws Exception {
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("image/*", sent.getType());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream must be a content Uri under the app's file provider authority, and the intent
        // must carry the read grant flag so the receiving app can open it.
        assertEquals("content", stream.getScheme());
        assertEquals("com.ixletro.engagement.wedding.savethedate.fileprovider", stream.getAuthority());
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Opening the Uri through the activity's resolver and getting a width of 8 shows that the
        // provider serves the preview bitmap set in start.
        try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
            assertEquals(8, BitmapFactory.decodeStream(in).getWidth());
        }
    }

    @Test
    public void homeCreationAndBack() {
        // Home and creation both start MainActivity and leave this screen running; only back
        // finishes it.
        assertEquals(MainActivity.class.getName(), click(R.id.home).getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), click(R.id.creation).getComponent().getClassName());
        assertFalse(activity.isFinishing());
        click(R.id.back);
        assertTrue(activity.isFinishing());
    }
}
