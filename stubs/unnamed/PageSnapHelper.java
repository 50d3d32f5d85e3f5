// Stand-in for androidx PagerSnapHelper: once attached, a lifted drag settles on the nearest item (RecyclerView stand-in does the scroll).
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class PageSnapHelper {
    public void attachTo(RecyclerView recyclerView) {
        recyclerView.mSnapHelper = this;
    }
}
