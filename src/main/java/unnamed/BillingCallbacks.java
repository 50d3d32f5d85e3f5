package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Home screen billing: 25 is the purchases-updated listener, 26 the product-details listener that
 * caches each plan's formatted price. Also the plan steps the premium screen shares.
 */
public class BillingCallbacks implements PurchasesUpdatedListener, ProductDetailsResponseListener {
    public static final String[] PRICE_KEYS = {"pre_7day_text", "pre_30day_text", "pre_lifetime_text"};
    public final int id;

    public BillingCallbacks(int id) {
        this.id = id;
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        savePurchases(result, purchases);
    }

    @Override
    public void onProductDetailsResponse(BillingResult result, List<ProductDetails> details) {
        if (result.getResponseCode() != PlayBillingClient.BillingResponseCode.OK) return;
        for (ProductDetails d : details) cachePrice(d);
    }

    /** The 7, 28 and 365 day plan ids, in the order of PRICE_KEYS and the premium screen's boxes. */
    public static String[] planIds() {
        return new String[]{AppPrefs.plan7DayId(), AppPrefs.plan28DayId(), AppPrefs.plan365DayId()};
    }

    /** Stores the price text under its plan's key; returns the plan index, or -1 for another product. */
    public static int cachePrice(ProductDetails d) {
        int plan = Arrays.asList(planIds()).indexOf(d.getProductId());
        if (plan >= 0) AppPrefs.editor.putString(PRICE_KEYS[plan], d.getFormattedPrice()).apply();
        return plan;
    }

    /** An OK update holding a purchased plan makes the user premium. */
    public static void savePurchases(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() != PlayBillingClient.BillingResponseCode.OK || purchases == null) return;
        List<String> plans = Arrays.asList(planIds());
        for (Purchase p : purchases) {
            for (String product : p.getProducts()) {
                if (p.getPurchaseState() == Purchase.PURCHASED && plans.contains(product)) {
                    AppPrefs.editor.putString("premium_check", "YES").apply();
                }
            }
        }
    }
}
