// Stand-in for Google Play Billing: a plain replacement that lets the code run, not the service.
package unnamed;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult result, List<ProductDetails> details);
}
