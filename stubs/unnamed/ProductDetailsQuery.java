// Stand-in for Google Play Billing: a plain replacement that lets the code run, not the service.
package unnamed;

import java.util.List;

public class ProductDetailsQuery {
    public final List productList;

    public ProductDetailsQuery(ProductListBuilder builder) {
        productList = builder.productList;
    }
}
