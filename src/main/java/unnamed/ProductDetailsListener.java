/*
 * Product-details listener for the premium screen. For an OK response it caches each plan's
 * formatted price through BillingCallbacks.cachePrice. It also writes that price into the matching
 * text view.
 */
package unnamed;

import android.widget.TextView;

import com.ixletro.engagement.wedding.savethedate.premium.premiuim_activity;

import java.util.List;

/** Shows each fetched plan price on the premium screen and caches it. */
public class ProductDetailsListener implements ProductDetailsResponseListener {
    public final premiuim_activity activity;

    public ProductDetailsListener(premiuim_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProductDetailsResponse(BillingResult result, List<ProductDetails> details) {
        if (result.getResponseCode() != PlayBillingClient.BillingResponseCode.OK) return;
        TextView[] prices = {activity.price7Text, activity.price28Text, activity.price365Text};
        for (ProductDetails d : details) {
            // cachePrice returns 0, 1 or 2 in planIds order, which indexes the prices array
            // directly; -1 marks some other product, which is skipped.
            int plan = BillingCallbacks.cachePrice(d);
            if (plan >= 0) prices[plan].setText(d.getFormattedPrice());
        }
    }
}
