// Stand-in for the mobile ads SDK: nothing loads or shows.
package unnamed;

/** Request configuration; -1 = unset. */
public class RequestConfiguration {
    public int tagForChildDirectedTreatment = -1, tagForUnderAgeOfConsent = -1;
}
