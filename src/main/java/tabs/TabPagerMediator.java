/*
 * Rebuilds the tab strip from the adapter, then matches the tab selection to the pager's current
 * page. The public fields hold the adapter, listeners and attached flag for a caller that wires
 * them; populateTabsFromPagerAdapter reads only the adapter, layout, pager and strategy.
 */
package tabs;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import pager.PagerAdapterObserver;

/**
 * Material's TabLayoutMediator with its state open to the caller, which attaches and detaches it
 * step by step: one tab per pager page, titled by the configuration strategy.
 */
public final class TabPagerMediator {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final TabLayoutMediator.TabConfigurationStrategy tabConfigurationStrategy;
    /**
     * Null until the caller sets it; with no adapter, populating just clears the tabs.
     */
    public RecyclerView.Adapter adapter;
    public boolean attached;
    public TabPageChangeCallback onPageChangeCallback;
    public TabLayout.OnTabSelectedListener onTabSelectedListener;
    public PagerAdapterObserver pagerAdapterObserver;

    public TabPagerMediator(TabLayout tabLayout, ViewPager2 viewPager,
                            TabLayoutMediator.TabConfigurationStrategy tabConfigurationStrategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.tabConfigurationStrategy = tabConfigurationStrategy;
    }

    public void populateTabsFromPagerAdapter() {
        // Clearing first rebuilds every tab on each call, so repeated calls never duplicate tabs.
        tabLayout.removeAllTabs();
        if (adapter != null) {
            int adapterCount = adapter.getItemCount();
            for (int i = 0; i < adapterCount; i++) {
                TabLayout.Tab tab = tabLayout.newTab();
                tabConfigurationStrategy.onConfigureTab(tab, i);
                // Tabs are added unselected; the single selection is made after the loop.
                tabLayout.addTab(tab, false);
            }
            if (adapterCount > 0) {
                int lastItem = tabLayout.getTabCount() - 1;
                // Clamps to the last tab, e.g. a pager on item 5 with 3 tabs selects tab 2.
                int currentItem = Math.min(viewPager.getCurrentItem(), lastItem);
                if (currentItem != tabLayout.getSelectedTabPosition()) {
                    tabLayout.selectTab(tabLayout.getTabAt(currentItem));
                }
            }
        }
    }
}
