// Stand-in for the mobile ads SDK: nothing loads or shows.
package unnamed;

import android.content.Context;

public class AdSizeFactory {
    public static AdSizeFactory anchoredAdaptive(Context context, int widthDp) { return new AdSizeFactory(); }
}
