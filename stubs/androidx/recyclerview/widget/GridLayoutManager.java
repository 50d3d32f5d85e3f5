// Stand-in for androidx GridLayoutManager: a vertical grid of spanCount columns, laid out by the stand-in RecyclerView.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    int mSpanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        mSpanCount = spanCount;
    }
}
