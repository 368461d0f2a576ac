package viewbinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/** The main pager's view binding over fragment_main_view_pager; toolbar holds the toolbar's own binding (q0_2 kind 4). */
public final class MainPagerBinding {
    public CoordinatorLayout root;
    public AppBarLayout appBar;
    public TabLayout tabLayout;
    public Object toolbar;
    public ViewPager2 viewPager;
}
