package unnamed;

import android.app.Activity;

import com.ixletro.engagement.wedding.savethedate.MainActivity;
import com.ixletro.engagement.wedding.savethedate.premium.premiuim_activity;

/** On billing setup asks the details of the three plans: 22 for the home screen's price cache, 20 for the premium screen. */
public class BillingStateListener implements BillingClientStateListener {
    public final int id;
    public final Activity activity;

    public BillingStateListener(int id, Activity activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        if (result.getResponseCode() != PlayBillingClient.BillingResponseCode.OK) return;
        for (String plan : BillingCallbacks.planIds()) {
            switch (id) {
                case 22:
                    ((MainActivity) activity).queryPurchases(plan);
                    break;
                case 20:
                    ((premiuim_activity) activity).launchPurchase(plan);
                    break;
            }
        }
    }
}
