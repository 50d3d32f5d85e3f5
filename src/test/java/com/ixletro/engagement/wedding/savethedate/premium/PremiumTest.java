/*
 * Robolectric tests of the premium screen's plan choice, purchase and prices, driven through
 * PlayBillingClient's test hooks and read back from AppPrefs. Each test runs the splash first and
 * clears PlayBillingClient's test state. open() builds the screen and drains the main looper so
 * that billing callbacks have run before any check. assertChosen checks all three plan boxes and
 * their marks at once: the chosen plan has a green stroke and a visible mark, and the others have
 * a grey stroke and a gone mark. The premium_check preference records the outcome of continue as
 * YES or NO.
 */
package com.ixletro.engagement.wedding.savethedate.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;

import com.ixletro.engagement.wedding.savethedate.R;
import com.ixletro.engagement.wedding.savethedate.splash_activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppPrefs;
import unnamed.PlayBillingClient;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    /**
     * BOXES and MARKS are parallel arrays in 7, 28 and 365 day order, so index i names the same
     * plan in both.
     */
    private static final int[] BOXES = {R.id.day7, R.id.day28, R.id.day365};
    private static final int[] MARKS = {R.id.r_7, R.id.r_28, R.id.r_365};

    @Before
    public void setUp() {
        Robolectric.buildActivity(splash_activity.class).setup();
        PlayBillingClient.clearTestState();
    }

    private static premiuim_activity open() {
        premiuim_activity a = Robolectric.buildActivity(premiuim_activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static void assertChosen(premiuim_activity a, int chosen) {
        for (int i = 0; i < 3; i++) {
            GradientDrawable box = (GradientDrawable) a.findViewById(BOXES[i]).getBackground();
            // Color.parseColor turns each hex string into an ARGB int, which is compared with the
            // stroke colour the shadow recorded for the box.
            assertEquals(Color.parseColor(i == chosen ? "#3D953E" : "#E2E2E2"), shadowOf(box).getStrokeColor());
            assertEquals(i == chosen ? View.VISIBLE : View.GONE, a.findViewById(MARKS[i]).getVisibility());
        }
    }

    private static String premium() {
        return AppPrefs.preferences.getString("premium_check", "");
    }

    @Test
    public void planTapsMoveHighlightAndSelectedPlan() {
        premiuim_activity a = open();
        // The 28-day plan is chosen when the screen opens; locale holds the product id of the
        // selected plan.
        assertChosen(a, 1);
        assertEquals(AppPrefs.plan28DayId(), a.locale);
        a.findViewById(R.id.day7).performClick();
        assertChosen(a, 0);
        assertEquals(AppPrefs.plan7DayId(), a.locale);
        a.findViewById(R.id.day365).performClick();
        assertChosen(a, 2);
        assertEquals(AppPrefs.plan365DayId(), a.locale);
    }

    @Test
    public void continueBuysOnlyAPlanMarkedBought() {
        premiuim_activity a = open();
        // With no plan marked bought, continue records NO and the screen stays open.
        a.findViewById(R.id.continu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("NO", premium());
        assertFalse(a.isFinishing());

        // Once the selected plan is marked purchased, continue records YES and finishes the
        // screen.
        PlayBillingClient.markTestPurchased(a.locale);
        a.findViewById(R.id.continu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("YES", premium());
        assertTrue(a.isFinishing());
        // An already-owned plan closes the screen as soon as it opens.
        assertTrue(open().isFinishing());
    }

    @Test
    public void cachedPricesShowElseTheyAreFetched() {
        // With all three price texts cached, the screen shows them unchanged.
        AppPrefs.editor.putString("pre_7day_text", "10 INR").putString("pre_30day_text", "20 INR")
                .putString("pre_lifetime_text", "90 INR").apply();
        premiuim_activity a = open();
        assertEquals("10 INR", a.price7Text.getText().toString());
        assertEquals("20 INR", a.price28Text.getText().toString());
        assertEquals("90 INR", a.price365Text.getText().toString());

        PlayBillingClient.addTestProduct(AppPrefs.plan7DayId(), "$1.99");
        PlayBillingClient.addTestProduct(AppPrefs.plan28DayId(), "$4.99");
        // Emptying the 28-day cache makes the next open fetch prices; the fetched prices replace
        // even the cached 7-day text, and the 28-day price is written back to pre_30day_text.
        AppPrefs.editor.putString("pre_30day_text", "").apply();
        a = open();
        assertEquals("$1.99", a.price7Text.getText().toString());
        assertEquals("$4.99", a.price28Text.getText().toString());
        assertEquals("$4.99", AppPrefs.preferences.getString("pre_30day_text", null));
    }

    @Test
    public void backClosesTheScreen() {
        premiuim_activity a = open();
        // Back alone must finish the screen.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
