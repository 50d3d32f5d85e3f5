// Stand-in for Google Play Billing: a plain replacement that lets the code run, not the service.
package unnamed;

public class PendingPurchasesOptions {
    public boolean oneTimeProductsEnabled;
    public boolean prepaidPlansEnabled;
}
