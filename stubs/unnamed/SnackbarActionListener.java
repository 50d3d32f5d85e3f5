// Stand-in for Material Snackbar: a small working replacement, not the library.
package unnamed;

import android.view.View;

/** Runs the action's listener, then dismisses the bar (event 1 = action). */
public class SnackbarActionListener implements View.OnClickListener {
    final AppSnackbar snackbar;
    final View.OnClickListener listener;

    public SnackbarActionListener(AppSnackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    public void onClick(View v) {
        listener.onClick(v);
        snackbar.managerCallback.dismiss(1);
    }
}
