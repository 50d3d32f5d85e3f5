// Stand-in for the mobile ads SDK: nothing loads or shows.
package unnamed;

import android.app.Activity;
import android.app.Application;

public class AppOpenAdManager {
    public AppOpenAdManager(Application application) {}

    public void load(Activity activity) {}
}
