// Stand-in for Material Snackbar: a small working replacement, not the library.
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import com.google.android.material.snackbar.SnackbarContentLayout;

/** The bar: view (holding the content layout) goes to the bottom of parent on show(). */
public class AppSnackbar implements SnackbarCallback {
    public static final int[] STYLE_ATTRS = {android.R.attr.buttonStyle, android.R.attr.textViewStyle};
    final ViewGroup parent;
    public final ViewGroup view;
    public int duration;
    public boolean hasAction;
    public final AccessibilityManager accessibilityManager;
    public final SnackbarCallback managerCallback = this;

    public AppSnackbar(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout contentCallback) {
        this.parent = parent;
        view = new FrameLayout(context);
        view.addView(content);
        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    /**
     * Attaches at once with no animation, queue or timeout; duration is never read here, while the
     * library dismisses after it.
     */
    public void show() {
        if (view.getParent() == null) parent.addView(view, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
    }

    public void dismiss(int event) {
        parent.removeView(view);
        SnackbarController.getInstance().onDismissed(this);
    }
}
