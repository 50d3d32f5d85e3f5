// Stand-in for androidx DrawerLayout: the child with layout_gravity start (or end) is a drawer, hidden until opened, shown over the content.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    int side(View child) {
        int g = ((LayoutParams) child.getLayoutParams()).gravity;
        // Reads start/end as left/right with no layout-direction resolution, unlike androidx.
        return g == -1 ? 0 : g & 7;
    }

    View drawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++) if (side(getChildAt(i)) == (gravity & 7)) return getChildAt(i);
        return null;
    }

    @Override
    public void onViewAdded(View child) {
        if (side(child) == 3 || side(child) == 5) child.setVisibility(GONE);
    }

    public void openDrawer(int gravity) {
        // A missing drawer gives NullPointerException here, IllegalArgumentException in androidx.
        View d = drawer(gravity);
        d.setVisibility(VISIBLE);
        d.bringToFront();
    }

    public void closeDrawer(int gravity) {
        drawer(gravity).setVisibility(GONE);
    }

    public boolean isDrawerOpen(int gravity) {
        View d = drawer(gravity);
        return d != null && d.getVisibility() == VISIBLE;
    }
}
