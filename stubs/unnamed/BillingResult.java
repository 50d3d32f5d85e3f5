// Stand-in for Google Play Billing: a plain replacement that lets the code run, not the service.
package unnamed;

public class BillingResult {
    private final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
