// Stand-in for Google Play Billing: a plain replacement that lets the code run, not the service.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Connects at once with OK; knows only the products a test adds; owns only what a test marks bought. */
public class PlayBillingClient {
    public interface BillingResponseCode { int OK = 0; }

    private static final Map<String, String> testProducts = new HashMap<>();
    private static final Set<String> testPurchased = new HashSet<>();

    public PlayBillingClient(PendingPurchasesOptions options, Context context, PurchasesUpdatedListener listener) {
    }

    public void startConnection(BillingClientStateListener listener) {
        post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void queryProductDetails(ProductDetailsQuery query, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        for (Object product : query.productList) {
            String id = ((ProductQueryBuilder) product).productId;
            if (testProducts.containsKey(id)) found.add(new ProductDetails(id, testProducts.get(id)));
        }
        post(() -> listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), found));
    }

    // Test-only: nothing in the app calls these three.
    public static void addTestProduct(String productId, String formattedPrice) {
        testProducts.put(productId, formattedPrice);
    }

    public static void markTestPurchased(String productId) {
        testPurchased.add(productId);
    }

    public static void clearTestState() {
        testProducts.clear();
        testPurchased.clear();
    }

    static boolean isPurchased(String productId) {
        return testPurchased.contains(productId);
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
