// Stand-in for the mobile ads SDK: nothing loads or shows.
package unnamed;

import android.content.Context;

public class InitializeRunnable implements Runnable {
    final MobileAdsSettingManager manager;
    final Context context;

    public InitializeRunnable(MobileAdsSettingManager manager, Context context, int kind) { this.manager = manager; this.context = context; }

    public void run() { manager.initialize(context); }
}
