// Stand-in for Material Snackbar: a small working replacement, not the library.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/** Shows one bar at a time; a positive duration (ms) dismisses it on timeout, -2 never. */
public class SnackbarController {
    static SnackbarController instance;
    public final Object lock = new Object();
    public SnackbarRecord current, next;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized SnackbarController getInstance() {
        if (instance == null) instance = new SnackbarController();
        return instance;
    }

    public boolean isCurrent(SnackbarCallback callback) {
        return current != null && callback != null && current.callback.get() == callback;
    }

    public void scheduleTimeout(SnackbarRecord r) {
        if (r.duration > 0) handler.postAtTime(() -> {
            synchronized (lock) { if (r == current || r == next) cancel(r, 2); }
        }, r, SystemClock.uptimeMillis() + r.duration);
    }

    /** Dismisses the record's bar; false when its callback is gone. */
    public boolean cancel(SnackbarRecord r, int event) {
        SnackbarCallback cb = r.callback.get();
        if (cb == null) return false;
        handler.removeCallbacksAndMessages(r);
        cb.dismiss(event);
        return true;
    }

    public void showNext() {
        if (next == null) return;
        current = next;
        next = null;
        SnackbarCallback cb = current.callback.get();
        if (cb == null) { current = null; return; }
        cb.show();
        scheduleTimeout(current);
    }

    void onDismissed(SnackbarCallback cb) {
        synchronized (lock) {
            if (isCurrent(cb)) {
                handler.removeCallbacksAndMessages(current);
                current = null;
                showNext();
            } else if (next != null && next.callback.get() == cb) next = null;
        }
    }
}
