// Stand-in for Google Play Billing: a plain replacement that lets the code run, not the service.
package unnamed;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);
}
