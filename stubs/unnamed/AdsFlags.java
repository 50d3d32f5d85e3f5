// Stand-in for the mobile ads SDK: nothing loads or shows.
package unnamed;

import android.content.Context;

public class AdsFlags {
    public static final Object BACKGROUND_INIT = "BACKGROUND_INIT";

    public static void initialize(Context context) {}
}
