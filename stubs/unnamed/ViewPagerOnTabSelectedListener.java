// Stand-in for Material TabLayout's pager listener: the selected tab selects its page; equal for the same pager.
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Moves the pager to each selected tab; unlike Material's listener, instances sharing a pager are
 * equal, so removing a new one removes the registered one.
 */
public class ViewPagerOnTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final ViewPager2 viewPager;
    public final boolean smoothScroll;

    public ViewPagerOnTabSelectedListener(ViewPager2 viewPager, boolean smoothScroll) {
        this.viewPager = viewPager;
        this.smoothScroll = smoothScroll;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition(), smoothScroll);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ViewPagerOnTabSelectedListener && ((ViewPagerOnTabSelectedListener) o).viewPager == viewPager;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(viewPager);
    }
}
