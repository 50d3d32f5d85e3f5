// Stand-in for androidx ActivityCompat.requestPermissions: the framework's permission request.
package unnamed;

import android.app.Activity;

public final class ActivityHelper {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
