// Stand-in for androidx RecyclerView: a small working replacement (every item gets a view, no recycling), not the library.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

import unnamed.PageSnapHelper;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1, SCROLL_STATE_IDLE = 0, SCROLL_STATE_DRAGGING = 1, SCROLL_STATE_SETTLING = 2;
    /**
     * Not an androidx field; a drag snaps on release only when it is set.
     */
    public PageSnapHelper mSnapHelper;
    LayoutManager mLayout;
    Adapter mAdapter;
    final ArrayList<ViewHolder> holders = new ArrayList<>();
    final ArrayList<OnItemTouchListener> touchListeners = new ArrayList<>();
    final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    OnItemTouchListener active;
    int state, pending = NO_POSITION, maxScroll;
    float down, last;
    final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebind();
        }
    };

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        layout.mRecyclerView = this;
        scrollTo(0, 0);
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    /**
     * Drops every old holder and binds all positions at once; androidx recycles holders and binds
     * only the items it lays out.
     */
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) mAdapter.mObservable.unregisterObserver(observer);
        removeAllViews();
        holders.clear();
        mAdapter = adapter;
        if (adapter != null) adapter.mObservable.registerObserver(observer);
        rebind();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    // Binds every position again; a holder is made anew only where there is none of that view type.
    void rebind() {
        int n = mAdapter == null ? 0 : mAdapter.getItemCount();
        for (int i = 0; i < n; i++) {
            int type = mAdapter.getItemViewType(i);
            ViewHolder h = i < holders.size() ? holders.get(i) : null;
            if (h == null || h.mType != type) {
                if (h != null) removeViewAt(i);
                h = mAdapter.onCreateViewHolder(this, type);
                h.mType = type;
                if (i < holders.size()) holders.set(i, h); else holders.add(h);
                addView(h.itemView, i);
            }
            h.mPosition = i;
            mAdapter.onBindViewHolder(h, i);
        }
        while (holders.size() > n) removeView(holders.remove(n).itemView);
        requestLayout();
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /**
     * Gives a holder for any position in range, shown or not; androidx returns null for a position
     * that is not laid out.
     */
    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    public ViewHolder getChildViewHolder(View child) {
        for (ViewHolder h : holders) if (h.itemView == child) return h;
        return null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder h = getChildViewHolder(child);
        return h == null ? NO_POSITION : h.mPosition;
    }

    public View findChildViewUnder(float x, float y) {
        x += getScrollX();
        y += getScrollY();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View c = getChildAt(i);
            if (x >= c.getLeft() && x <= c.getRight() && y >= c.getTop() && y <= c.getBottom()) return c;
        }
        return null;
    }

    public void scrollToPosition(int position) {
        pending = position;
        if (isLaidOut() && !isLayoutRequested()) applyPending(); else requestLayout();
    }

    void applyPending() {
        View c = pending >= 0 && pending < getChildCount() ? getChildAt(pending) : null;
        pending = NO_POSITION;
        if (c != null) scrollMain(vertical() ? c.getTop() - getPaddingTop() : c.getLeft() - getPaddingLeft());
    }

    boolean vertical() {
        return !(mLayout instanceof LinearLayoutManager) || ((LinearLayoutManager) mLayout).mOrientation == LinearLayoutManager.VERTICAL;
    }

    int scrollPos() {
        return vertical() ? getScrollY() : getScrollX();
    }

    void scrollMain(int to) {
        to = Math.max(0, Math.min(to, maxScroll));
        int d = to - scrollPos();
        if (d == 0) return;
        boolean v = vertical();
        // Scrolls the view itself; androidx keeps scrollX and scrollY at zero and offsets its
        // children, so here child edges stay in content coordinates.
        scrollTo(v ? 0 : to, v ? to : 0);
        for (int i = 0; i < scrollListeners.size(); i++) scrollListeners.get(i).onScrolled(this, v ? 0 : d, v ? d : 0);
    }

    void setScrollState(int s) {
        if (s == state) return;
        state = s;
        for (int i = 0; i < scrollListeners.size(); i++) scrollListeners.get(i).onScrollStateChanged(this, s);
    }

    // 2 = completely inside the visible area, 1 = partly, 0 = not (or not laid out yet).
    int visibility(View c) {
        boolean v = vertical();
        int s = (v ? c.getTop() : c.getLeft()) - scrollPos(), e = s + (v ? c.getHeight() : c.getWidth());
        int vs = v ? getPaddingTop() : getPaddingLeft(), ve = v ? getHeight() - getPaddingBottom() : getWidth() - getPaddingRight();
        if (e <= s) return 0;
        return s >= vs && e <= ve ? 2 : s < ve && e > vs ? 1 : 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        int a = e.getActionMasked();
        boolean end = a == MotionEvent.ACTION_UP || a == MotionEvent.ACTION_CANCEL;
        if (active != null) {
            active.onTouchEvent(this, e);
            if (end) active = null;
            return true;
        }
        // Item touch listeners get events here in dispatchTouchEvent rather than from
        // onInterceptTouchEvent as in androidx, and this class never calls their
        // onRequestDisallowInterceptTouchEvent.
        for (OnItemTouchListener l : touchListeners) {
            if (l.onInterceptTouchEvent(this, e)) {
                if (a != MotionEvent.ACTION_DOWN) {
                    MotionEvent c = MotionEvent.obtain(e);
                    c.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(c);
                    c.recycle();
                }
                if (!end) active = l;
                return true;
            }
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return drag(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        drag(e);
        return true;
    }

    boolean drag(MotionEvent e) {
        if (mLayout == null) return false;
        float p = vertical() ? e.getY() : e.getX();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down = last = p;
                break;
            case MotionEvent.ACTION_MOVE:
                if (state != SCROLL_STATE_DRAGGING && Math.abs(p - down) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    setScrollState(SCROLL_STATE_DRAGGING);
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (state == SCROLL_STATE_DRAGGING) {
                    int d = (int) (last - p);
                    scrollMain(scrollPos() + d);
                    last -= d;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release snaps at once, with no fling or animation, passing through SETTLING to
                // IDLE in this one call; androidx settles over later frames.
                if (state == SCROLL_STATE_DRAGGING && mSnapHelper != null) {
                    setScrollState(SCROLL_STATE_SETTLING);
                    snapToNearest();
                }
                setScrollState(SCROLL_STATE_IDLE);
        }
        return state == SCROLL_STATE_DRAGGING;
    }

    // Brings the item whose start is nearest to the visible start to the start.
    void snapToNearest() {
        boolean v = vertical();
        int best = Integer.MAX_VALUE, target = scrollPos();
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            int s = v ? c.getTop() - getPaddingTop() : c.getLeft() - getPaddingLeft();
            if (Math.abs(s - scrollPos()) < best) {
                best = Math.abs(s - scrollPos());
                target = s;
            }
        }
        scrollMain(target);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean v = vertical();
        int cs = v ? widthSpec : heightSpec, ms = v ? heightSpec : widthSpec;
        int cPad = v ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int mPad = v ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int span = span(), cell = Math.max(0, MeasureSpec.getSize(cs) - cPad) / span, mAvail = Math.max(0, MeasureSpec.getSize(ms) - mPad);
        int cross = 0;
        for (int i = 0; mLayout != null && i < getChildCount(); i++) {
            View c = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) c.getLayoutParams();
            int cm = v ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
            int mm = v ? lp.topMargin + lp.bottomMargin : lp.leftMargin + lp.rightMargin;
            int a = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.getMode(cs)), cm, v ? lp.width : lp.height);
            int m = v ? lp.height : lp.width;
            int b = m >= 0 ? MeasureSpec.makeMeasureSpec(m, MeasureSpec.EXACTLY) : m == LayoutParams.MATCH_PARENT
                    ? MeasureSpec.makeMeasureSpec(Math.max(0, mAvail - mm), MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            c.measure(v ? a : b, v ? b : a);
            cross = Math.max(cross, (v ? c.getMeasuredWidth() : c.getMeasuredHeight()) + cm);
        }
        if (span > 1) cross = cell * span;
        int main = place(false, 0, 0) + mPad;
        setMeasuredDimension(resolveSize(v ? cross + cPad : main, widthSpec), resolveSize(v ? main : cross + cPad, heightSpec));
    }

    int span() {
        return mLayout instanceof GridLayoutManager ? ((GridLayoutManager) mLayout).mSpanCount : 1;
    }

    // Lays the children out in rows (columns when horizontal) of span cells; returns the content length.
    int place(boolean layout, int w, int h) {
        boolean v = vertical();
        int span = span(), n = mLayout == null ? 0 : getChildCount();
        int cStart = v ? getPaddingLeft() : getPaddingTop(), cell = (v ? w - cStart - getPaddingRight() : h - cStart - getPaddingBottom()) / span;
        int pos = 0, mStart = v ? getPaddingTop() : getPaddingLeft();
        for (int i = 0; i < n; i += span) {
            int row = 0;
            for (int j = i; j < Math.min(n, i + span); j++) {
                View c = getChildAt(j);
                MarginLayoutParams lp = (MarginLayoutParams) c.getLayoutParams();
                int cw = c.getMeasuredWidth(), ch = c.getMeasuredHeight();
                if (layout) {
                    int x = cStart + (j - i) * cell + (v ? lp.leftMargin : lp.topMargin), y = mStart + pos + (v ? lp.topMargin : lp.leftMargin);
                    if (v) c.layout(x, y, x + cw, y + ch); else c.layout(y, x, y + cw, x + ch);
                }
                row = Math.max(row, v ? ch + lp.topMargin + lp.bottomMargin : cw + lp.leftMargin + lp.rightMargin);
            }
            pos += row;
        }
        return pos;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l, h = b - t;
        maxScroll = Math.max(0, place(true, w, h) + (vertical() ? getPaddingTop() + getPaddingBottom() - h : getPaddingLeft() + getPaddingRight() - w));
        scrollMain(scrollPos());
        if (pending != NO_POSITION) applyPending();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /**
         * Rebinds every item at once through the observer; androidx defers rebinding to the next
         * layout pass.
         */
        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION, mType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return mPosition;
        }

        public final int getBindingAdapterPosition() {
            return mPosition;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        public int getChildCount() {
            return mRecyclerView == null ? 0 : mRecyclerView.getChildCount();
        }

        public View getChildAt(int index) {
            return mRecyclerView == null ? null : mRecyclerView.getChildAt(index);
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }
    }

    public static class AdapterDataObservable extends android.database.Observable<AdapterDataObserver> {
        public void notifyChanged() {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onChanged();
        }
    }
}
