// Stand-in for the mobile ads SDK: nothing loads or shows.
package unnamed;

import android.util.Log;

public class up4 {
    public static void b(String msg) { Log.i("Ads", msg); }

    public static void e(String msg, Throwable t) { Log.e("Ads", msg, t); }

    public static void h(String msg, Throwable t) { Log.w("Ads", msg, t); }
}
