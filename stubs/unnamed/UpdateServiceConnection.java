// Stand-in for Play Core app update: a plain fake, not the library.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class UpdateServiceConnection {
    public Handler getHandler() { return new Handler(Looper.getMainLooper()); }
}
