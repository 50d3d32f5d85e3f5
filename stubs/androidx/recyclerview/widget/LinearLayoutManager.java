// Stand-in for androidx LinearLayoutManager: a list along one orientation, laid out by the stand-in RecyclerView.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0, VERTICAL = 1;
    int mOrientation;

    public LinearLayoutManager(Context context) {
        this(VERTICAL);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this(orientation);
    }

    public LinearLayoutManager(int orientation) {
        mOrientation = orientation;
    }

    // The first child of from..to-1 that is (completely) visible, else the first partly visible one if accepted.
    public View findOneVisibleChild(int from, int to, boolean completelyVisible, boolean acceptPartiallyVisible) {
        View partial = null;
        for (int i = from; i < to; i++) {
            View c = getChildAt(i);
            int v = mRecyclerView.visibility(c);
            if (v == 2 || (v == 1 && !completelyVisible)) return c;
            if (v == 1 && acceptPartiallyVisible && partial == null) partial = c;
        }
        return partial;
    }
}
