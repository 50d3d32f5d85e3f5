// Stand-in for Material TabLayoutMediator's adapter observer; the id picks the body (2: pager data changed -> tabs again).
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class MediatorAdapterObserver extends RecyclerView.AdapterDataObserver {
    public final int id;
    public final TabLayoutMediator mediator;

    public MediatorAdapterObserver(int id, TabLayoutMediator mediator) {
        this.id = id;
        this.mediator = mediator;
    }

    @Override
    public void onChanged() {
        switch (id) {
            case 2:
                mediator.populateTabsFromPagerAdapter();
                break;
        }
    }
}
