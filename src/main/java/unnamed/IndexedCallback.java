/*
 * Callback with two roles. As a tab strategy it labels position 0 "Cards" and every other position
 * "Videos". As a purchases listener it hands each update to BillingCallbacks.savePurchases.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/** 27: names card_list's two tabs; 29: the premium screen's purchases-updated listener. */
public class IndexedCallback implements TabLayoutMediator.TabConfigurationStrategy, PurchasesUpdatedListener {
    public final int id;

    public IndexedCallback(int id) {
        this.id = id;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(position == 0 ? "Cards" : "Videos");
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // This uses the same rule as the home screen: premium is set only for an OK result that
        // holds a purchased plan.
        BillingCallbacks.savePurchases(result, purchases);
    }
}
