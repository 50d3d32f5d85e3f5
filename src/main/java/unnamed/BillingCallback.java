/*
 * Billing listener for the premium screen. A purchase stores premium_check as YES and closes the
 * screen. Finding nothing owned stores NO, and a billing error appears as a short toast.
 */
package unnamed;

import android.widget.Toast;

import com.ixletro.engagement.wedding.savethedate.premium.premiuim_activity;

/** 25: the premium screen's SubscriptionManager listener. */
public class BillingCallback implements SubscriptionManager.Listener {
    public final int id;
    public final premiuim_activity activity;

    public BillingCallback(int id, premiuim_activity activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public void onPurchased(String productId) {
        // apply writes to disk asynchronously but updates the in-memory preferences at once, so
        // reads made right after this see YES.
        AppPrefs.editor.putString("premium_check", "YES").apply();
        activity.finish();
    }

    @Override
    public void onNoneOwned() {
        AppPrefs.editor.putString("premium_check", "NO").apply();
    }

    @Override
    public void onBillingError(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
