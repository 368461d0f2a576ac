/*
 * Keeps a TabLayout in step with a ViewPager2: the last two scroll states are recorded, and they
 * decide whether scroll progress and page selection move the tab text, the indicator or both. The
 * layout is held weakly, so once it has been collected every callback does nothing.
 */
package tabs;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

/** TabLayoutMediator's page callback: moves the tab indicator and selection with the pager. */
public final class TabPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final WeakReference<TabLayout> tabLayoutRef;
    public int previousScrollState;
    public int scrollState;

    public TabPageChangeCallback(TabLayout tabLayout) {
        this.tabLayoutRef = new WeakReference<>(tabLayout);
        this.previousScrollState = ViewPager2.SCROLL_STATE_IDLE;
        this.scrollState = ViewPager2.SCROLL_STATE_IDLE;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Shifting keeps the state before the current one, which tells a released drag apart from
        // a settle started from idle.
        previousScrollState = scrollState;
        scrollState = state;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        TabLayout tabLayout = tabLayoutRef.get();
        if (tabLayout != null) {
            // Example: IDLE then SETTLING, as after setCurrentItem, gives updateText and
            // updateIndicator both false; DRAGGING then SETTLING gives both true.
            boolean updateText = scrollState != ViewPager2.SCROLL_STATE_SETTLING
                    || previousScrollState == ViewPager2.SCROLL_STATE_DRAGGING;
            boolean updateIndicator = !(scrollState == ViewPager2.SCROLL_STATE_SETTLING
                    && previousScrollState == ViewPager2.SCROLL_STATE_IDLE);
            tabLayout.setScrollPosition(position, positionOffset, updateText, updateIndicator);
        }
    }

    @Override
    public void onPageSelected(int position) {
        TabLayout tabLayout = tabLayoutRef.get();
        // Skips when the tab is already selected or the page has no tab yet, as when tabs lag
        // behind the adapter.
        if (tabLayout != null && tabLayout.getSelectedTabPosition() != position
                && position < tabLayout.getTabCount()) {
            // The indicator jumps on selection only when idle or settling from idle, the same
            // cases in which onPageScrolled left it alone.
            boolean updateIndicator = scrollState == ViewPager2.SCROLL_STATE_IDLE
                    || (scrollState == ViewPager2.SCROLL_STATE_SETTLING
                    && previousScrollState == ViewPager2.SCROLL_STATE_IDLE);
            tabLayout.selectTab(tabLayout.getTabAt(position), updateIndicator);
        }
    }
}
