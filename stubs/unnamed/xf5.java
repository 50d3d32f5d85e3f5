// Stand-in for the mobile ads SDK: nothing loads or shows.
package unnamed;

import android.content.Context;

public class xf5 implements Runnable {
    final jj5 manager;
    final Context context;

    public xf5(jj5 manager, Context context, int kind) { this.manager = manager; this.context = context; }

    public void run() { manager.d(context); }
}
