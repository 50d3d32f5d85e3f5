// Stand-in for androidx ViewPager2: full-size pages in a horizontal, page-snapping stand-in RecyclerView; not the library.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.PageSnapHelper;

public class ViewPager2 extends FrameLayout {
    public final CompositeOnPageChangeCallback mExternalPageChangeCallbacks = new CompositeOnPageChangeCallback();
    final RecyclerView pages;
    final LinearLayoutManager layout;
    int current;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new RecyclerView(context) {
            @Override
            public void onViewAdded(View page) {
                // Forces the page size silently; androidx throws IllegalStateException when a page
                // is not match_parent.
                page.getLayoutParams().width = page.getLayoutParams().height = LayoutParams.MATCH_PARENT;
            }
        };
        pages.setLayoutManager(layout = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new PageSnapHelper().attachTo(pages);
        pages.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int state) {
                View page = state == RecyclerView.SCROLL_STATE_IDLE ? layout.findOneVisibleChild(0, layout.getChildCount(), true, false) : null;
                if (page != null && rv.getChildAdapterPosition(page) != current) select(rv.getChildAdapterPosition(page));
            }
        });
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        pages.setAdapter(adapter);
    }

    public RecyclerView.Adapter getAdapter() {
        return pages.getAdapter();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * Ignores smoothScroll: it jumps at once and reports the selected page within this call.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        int n = getAdapter() == null ? 0 : getAdapter().getItemCount();
        item = Math.max(0, Math.min(item, n - 1));
        if (n == 0 || item == current) return;
        pages.scrollToPosition(item);
        select(item);
    }

    void select(int item) {
        current = item;
        mExternalPageChangeCallbacks.onPageSelected(item);
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        mExternalPageChangeCallbacks.mCallbacks.add(callback);
    }

    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Forwards only onPageSelected; scroll and scroll-state callbacks are never delivered here,
     * unlike androidx.
     */
    public static class CompositeOnPageChangeCallback extends OnPageChangeCallback {
        public final List<OnPageChangeCallback> mCallbacks = new ArrayList<>();

        @Override
        public void onPageSelected(int position) {
            for (int i = 0; i < mCallbacks.size(); i++) mCallbacks.get(i).onPageSelected(position);
        }
    }
}
