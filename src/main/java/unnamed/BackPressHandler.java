/*
 * Back-press callback that finishes its activity whenever it is enabled and receives a back press.
 */
package unnamed;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

/** 1: back closes the screen. */
public class BackPressHandler extends OnBackPressedCallback {
    public final int id;
    public final Activity activity;

    /**
     * enabled goes to the base callback and decides whether back presses reach
     * handleOnBackPressed.
     */
    public BackPressHandler(int id, Activity activity, boolean enabled) {
        super(enabled);
        this.id = id;
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.finish();
    }
}
