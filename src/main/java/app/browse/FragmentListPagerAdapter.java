/*
 * Serves a fragment pager from a caller-supplied list, stored by reference: the page count is the
 * list size, and each position returns the element at that index cast to Fragment.
 */
package app.browse;

import androidx.lifecycle.y_2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public final class FragmentListPagerAdapter extends p2.f_2 {
    public final ArrayList fragments;

    public FragmentListPagerAdapter(ArrayList fragments, FragmentManager fragmentManager, y_2 lifecycle) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @Override
    public int a() {
        return fragments.size();
    }

    @Override
    public Fragment createFragment(int position) {
        return (Fragment) fragments.get(position);
    }

}
