// Stand-in for Material TabLayout: a row of clickable text tabs with an underline on the selected one; not the library.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Tabs sit in a plain horizontal LinearLayout, so nothing scrolls, unlike the library's
 * HorizontalScrollView, and each tab view draws its own underline in its text colour.
 */
public class TabLayout extends LinearLayout {
    public final ArrayList selectedListeners = new ArrayList();
    final ArrayList<Tab> tabs = new ArrayList<>();
    Tab selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Tab newTab() {
        Tab tab = new Tab();
        tab.parent = this;
        tab.view = new TabView(getContext(), tab);
        return tab;
    }

    public void addTab(Tab tab) {
        addTab(tab, tabs.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        if (setSelected) selectTab(tab);
    }

    public void removeAllTabs() {
        removeAllViews();
        tabs.clear();
        selected = null;
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getSelectedTabPosition() {
        return selected == null ? -1 : selected.position;
    }

    public void selectTab(Tab tab) {
        Tab old = selected;
        // When both are null this still reports a reselect with null, where the library sends
        // nothing.
        if (tab == old) {
            tell(2, tab);
            return;
        }
        selected = tab;
        if (tab != null) setScrollPosition(tab.position, 0, true, true, true);
        if (old != null) tell(1, old);
        if (tab != null) tell(0, tab);
    }

    void tell(int what, Tab tab) {
        for (int i = selectedListeners.size() - 1; i >= 0; i--) {
            OnTabSelectedListener l = (OnTabSelectedListener) selectedListeners.get(i);
            if (what == 0) l.onTabSelected(tab); else if (what == 1) l.onTabUnselected(tab); else l.onTabReselected(tab);
        }
    }

    // Moves the indicator (the underline) to the tab at position + positionOffset.
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText, boolean updateIndicatorPosition, boolean updateScroll) {
        // The three flags are ignored and a fractional offset is rounded, so the underline jumps
        // instead of sliding as in the library.
        int at = Math.round(position + positionOffset);
        for (int i = 0; i < tabs.size(); i++) tabs.get(i).view.setSelected(i == at);
    }

    public static class Tab {
        public TabView view;
        TabLayout parent;
        CharSequence text;
        int position = -1;

        public Tab setText(CharSequence text) {
            this.text = text;
            view.setText(text);
            return this;
        }

        public CharSequence getText() {
            return text;
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            parent.selectTab(this);
        }
    }

    public static class TabView extends TextView {
        final Tab tab;
        final Paint paint = new Paint();

        public TabView(Context context, Tab tab) {
            super(context);
            this.tab = tab;
            setGravity(Gravity.CENTER);
            setClickable(true);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            setPadding(pad, pad, pad, pad);
        }

        @Override
        public boolean performClick() {
            super.performClick();
            tab.select();
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (!isSelected()) return;
            paint.setColor(getCurrentTextColor());
            canvas.drawRect(0, getHeight() - getPaddingBottom() / 3f, getWidth(), getHeight(), paint);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
