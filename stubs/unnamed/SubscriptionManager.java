// Stand-in for Google Play Billing: a plain replacement that lets the code run, not the service.
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Reports on the main thread: owned plans on connect, and each purchase (unpaid unless a test marks it bought). */
public class SubscriptionManager {
    public interface Listener {
        void onPurchased(String productId); // bought now or already owned

        void onNoneOwned(); // nothing owned, or the purchase was cancelled

        void onBillingError(String message);
    }

    public List subscriptionIds = new ArrayList();
    public boolean acknowledgeEnabled;
    public boolean consumeEnabled;
    public boolean loggingEnabled;
    public Listener listener;
    private boolean released;

    public SubscriptionManager(Activity activity) {
    }

    public void connect() {
        PlayBillingClient.post(() -> {
            if (released) return;
            boolean owned = false;
            for (Object id : subscriptionIds) {
                if (PlayBillingClient.isPurchased((String) id)) {
                    owned = true;
                    listener.onPurchased((String) id);
                }
            }
            if (!owned) listener.onNoneOwned();
        });
    }

    public void subscribe(Activity activity, String productId) {
        PlayBillingClient.post(() -> {
            if (released) return;
            if (!subscriptionIds.contains(productId)) listener.onBillingError("Unknown product: " + productId);
            else if (PlayBillingClient.isPurchased(productId)) listener.onPurchased(productId);
            else listener.onNoneOwned();
        });
    }

    public void release() {
        released = true;
    }
}
