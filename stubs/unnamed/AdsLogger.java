// Stand-in for the mobile ads SDK: nothing loads or shows.
package unnamed;

import android.util.Log;

public class AdsLogger {
    public static void info(String msg) { Log.i("Ads", msg); }

    public static void error(String msg, Throwable t) { Log.e("Ads", msg, t); }

    public static void warning(String msg, Throwable t) { Log.w("Ads", msg, t); }
}
