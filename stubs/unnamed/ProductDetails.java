// Stand-in for Google Play Billing: a plain replacement that lets the code run, not the service.
package unnamed;

public class ProductDetails {
    private final String productId;
    private final String formattedPrice;

    public ProductDetails(String productId, String formattedPrice) {
        this.productId = productId;
        this.formattedPrice = formattedPrice;
    }

    public String getProductId() {
        return productId;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }
}
