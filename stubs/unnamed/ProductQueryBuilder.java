// Stand-in for Google Play Billing: a plain replacement that lets the code run, not the service.
package unnamed;

/** One product of a details query; build() gives the finished entry (the builder itself). */
public class ProductQueryBuilder {
    public String productId;
    public String productType;

    public ProductQueryBuilder build() {
        return this;
    }
}
