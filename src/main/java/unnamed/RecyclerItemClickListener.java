/*
 * Touch listener that turns a single tap on a RecyclerView row into an onItemClick call. The
 * GestureDetector recognises the tap. onInterceptTouchEvent then finds the row under it and
 * reports that row's view and adapter position.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Reports a single tap on an item of the list as (item view, adapter position). */
public final class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public final OnItemClickListener listener;
    public final GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, RecyclerView recyclerView, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Only a tap's finger-up makes the detector return true; a down or a scroll
                // returns false and does not count as a click.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child != null && gestureDetector.onTouchEvent(e)) {
            // For a row being removed the position can be RecyclerView.NO_POSITION (-1); the
            // listener receives it unchanged.
            listener.onItemClick(child, rv.getChildAdapterPosition(child));
            // Returning true makes the RecyclerView intercept the touch, so the row's child views
            // get a cancel instead of this up event.
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
