// Stand-in for androidx RecyclerView.LayoutManager.getPosition: the adapter position of an item view.
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseLayoutManager {
    public static int getPosition(View view) {
        return ((RecyclerView) view.getParent()).getChildAdapterPosition(view);
    }
}
