/*
 * Handles reselection on the main pager's tab strip: the tab position picks a page fragment from
 * the fragment's pager adapter, and the page's type chooses which scroll-to-top call to make.
 * Selection and unselection are ignored.
 */
package tabs;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.ralvaza.wallpaper.fragments.mainscreens.CategoriesFragment;
import com.ralvaza.wallpaper.fragments.mainscreens.GridVideosFragment;
import com.ralvaza.wallpaper.fragments.mainscreens.HomeGridFragment;
import com.ralvaza.wallpaper.fragments.mainscreens.MainViewPagerFragment;
import com.ralvaza.wallpaper.fragments.mainscreens.TrendingFragment;

/**
 * The main pager's tab listener (kind 1, the only one in use): tapping the tab that is already
 * selected smoothly scrolls that page's list back to the top.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final MainViewPagerFragment fragment;
    public final int kind;

    public TabSelectionListener(MainViewPagerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // The tab position indexes the adapter's fragments list directly, so that list must stay
        // in tab order.
        Fragment page = (Fragment) fragment.pagerAdapter.fragments.get(tab.getPosition());
        // Each page type has its own scroll method, all called with true; a page of any other
        // type, or null, is left as it is.
        if (page instanceof CategoriesFragment) {
            ((CategoriesFragment) page).scrollListToTop(true);
        } else if (page instanceof HomeGridFragment) {
            ((HomeGridFragment) page).scrollToTop(true);
        } else if (page instanceof GridVideosFragment) {
            ((GridVideosFragment) page).scrollToTop(true);
        } else if (page instanceof TrendingFragment) {
            ((TrendingFragment) page).scrollToTop(true);
        }
    }
}
