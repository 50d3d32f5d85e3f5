// Stand-in for Material TabLayoutMediator (attach is inlined in card_list): makes one tab per pager page.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Has no attach(), unlike Material, so tabs change only when populateTabsFromPagerAdapter runs on
 * the adapter field.
 */
public class TabLayoutMediator {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final TabConfigurationStrategy strategy;
    public boolean attached;
    public RecyclerView.Adapter adapter;

    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 viewPager, TabConfigurationStrategy strategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.strategy = strategy;
    }

    public void populateTabsFromPagerAdapter() {
        tabLayout.removeAllTabs();
        int n = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < n; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            strategy.onConfigureTab(tab, i);
            tabLayout.addTab(tab, false);
        }
        // Selects the tab even when it is already selected, which Material skips.
        if (n > 0) tabLayout.selectTab(tabLayout.getTabAt(Math.min(viewPager.getCurrentItem(), n - 1)));
    }

    public interface TabConfigurationStrategy {
        void onConfigureTab(TabLayout.Tab tab, int position);
    }
}
