// Stand-in for Material Snackbar: a small working replacement, not the library.
package unnamed;

import java.lang.ref.WeakReference;

public class SnackbarRecord {
    public int duration;
    public final WeakReference<SnackbarCallback> callback;

    public SnackbarRecord(int duration, SnackbarCallback callback) {
        this.duration = duration;
        this.callback = new WeakReference<>(callback);
    }
}
