/*
 * Robolectric tests of the home screen's update check, driven through UpdateService's static test
 * hooks. offerTestUpdate sets what the check will find and reportTestInstallState pushes an
 * install state. flowRequestCode, flowType and completeCount record what home did in response.
 * Before each test, the Update preferences and UpdateService's state are cleared before any home
 * screen is built; UpdateService is cleared again afterwards because its state outlives the test.
 * The update bar is found by its texts, so a null from find means that text is not in the view
 * tree.
 */
package com.ixletro.engagement.wedding.savethedate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.InstallState;
import unnamed.UpdateInfo;
import unnamed.UpdateService;

/** The home screen's update check, through the Play update stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    @Before
    public void setUp() {
        Robolectric.buildActivity(splash_activity.class).setup();
        // The check runs once per calendar day.
        RuntimeEnvironment.getApplication().getSharedPreferences("Update", Context.MODE_PRIVATE).edit().clear().commit();
        UpdateService.clearTestState();
    }

    @After
    public void tearDown() {
        UpdateService.clearTestState(); // no offer left for other tests
    }

    private static MainActivity startHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper lets the check's posted callbacks run before the caller inspects
        // UpdateService or the views.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static TextView find(View v, String text) {
        // contentEquals compares the CharSequence contents, so styled text also matches; the
        // search is depth-first and returns the first match or null.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    @Test
    public void offeredUpdateStartsFlexibleFlowThenInstallsFromTheBar() {
        UpdateService.offerTestUpdate(UpdateInfo.FLEXIBLE);
        View decor = startHome().getWindow().getDecorView();
        // 123 is the request code the flexible flow is started with, and the last test passes the
        // same code back to onActivityResult.
        assertEquals(123, UpdateService.flowRequestCode);
        assertEquals(UpdateInfo.FLEXIBLE, UpdateService.flowType);
        // No Install button exists until a download is reported as finished.
        assertNull(find(decor, "Install"));

        UpdateService.reportTestInstallState(InstallState.DOWNLOADED);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(find(decor, "New app is ready!").isShown());
        TextView install = find(decor, "Install");
        assertTrue(install.isShown());

        // Install must ask UpdateService to complete exactly once and remove the bar from the
        // tree.
        install.performClick();
        assertEquals(1, UpdateService.completeCount);
        assertNull(find(decor, "New app is ready!"));
    }

    @Test
    public void immediateOnlyUpdateStartsNoFlowAndOnlyDownloadedShowsTheBar() {
        UpdateService.offerTestUpdate(1); // immediate only
        View decor = startHome().getWindow().getDecorView();
        // flowRequestCode stays -1, so no flow was started for an update offered only as
        // immediate.
        assertEquals(-1, UpdateService.flowRequestCode);

        // A state of 2 (downloading) brings no bar; only DOWNLOADED shows Install.
        UpdateService.reportTestInstallState(2); // downloading
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(find(decor, "Install"));
        UpdateService.reportTestInstallState(InstallState.DOWNLOADED);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(find(decor, "Install"));
    }

    @Test
    public void anUnfinishedFlowOnADayAlreadyCheckedChecksNoMore() {
        // The first home uses up today's check while nothing is on offer; the update offered
        // afterwards is not checked by the second home, even after a flow result of
        // RESULT_FIRST_USER for code 123.
        startHome();
        UpdateService.offerTestUpdate(UpdateInfo.FLEXIBLE);
        startHome().onActivityResult(123, Activity.RESULT_FIRST_USER, null);
        assertEquals(-1, UpdateService.flowRequestCode);
    }
}
