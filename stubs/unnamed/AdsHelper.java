// Stand-in for the mobile ads SDK: nothing loads or shows.
package unnamed;

import android.app.Activity;

public class AdsHelper {
    public static void prepareAds(Activity activity) {}

    public static void preloadAds(Activity activity) {}
}
