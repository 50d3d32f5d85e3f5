// Stand-in for the mobile ads SDK: nothing loads or shows.
package unnamed;

import android.content.Context;
import android.view.View;

/** A blank banner. */
public class BannerAdView extends View {
    public BannerAdView(Context context) { super(context); }

    public void setAdSize(AdSizeFactory size) {}

    public void setAdUnitId(String id) {}

    public void loadAd(BannerAdRequest request) {}

    public void setAdListener(BannerAdListener listener) {}

    public void pause() {}

    public void resume() {}

    public void destroy() {}
}
