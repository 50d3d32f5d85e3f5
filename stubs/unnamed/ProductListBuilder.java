// Stand-in for Google Play Billing: a plain replacement that lets the code run, not the service.
package unnamed;

import java.util.List;

public class ProductListBuilder {
    public List productList;

    public ProductListBuilder(Object unused) {
    }

    public void setProductList(List productList) {
        this.productList = productList;
    }
}
