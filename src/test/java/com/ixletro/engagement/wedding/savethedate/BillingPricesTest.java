/*
 * Robolectric check that the home screen caches plan prices in AppPrefs: without test products no
 * price key exists; after 7-day and 365-day products are added, a second home stores both, the
 * 365-day one under pre_lifetime_text, and pre_30day_text stays absent.
 */
package com.ixletro.engagement.wedding.savethedate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppPrefs;
import unnamed.PlayBillingClient;

@RunWith(RobolectricTestRunner.class)
public class BillingPricesTest {
    @Before
    public void setUp() {
        Robolectric.buildActivity(splash_activity.class).setup();
        // Clears test products left by earlier tests, so each test starts with none.
        PlayBillingClient.clearTestState();
    }

    private static void startHome() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Runs work that setup posted to the main thread before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeCachesThePricesOfKnownPlansOnly() {
        startHome();
        for (String key : new String[]{"pre_7day_text", "pre_30day_text", "pre_lifetime_text"}) {
            assertFalse(key, AppPrefs.preferences.contains(key));
        }

        PlayBillingClient.addTestProduct(AppPrefs.plan7DayId(), "$1.99");
        PlayBillingClient.addTestProduct(AppPrefs.plan365DayId(), "$29.99");
        startHome();
        assertEquals("$1.99", AppPrefs.preferences.getString("pre_7day_text", null));
        assertEquals("$29.99", AppPrefs.preferences.getString("pre_lifetime_text", null));
        assertFalse(AppPrefs.preferences.contains("pre_30day_text"));
    }
}
