package com.google.android.material.appbar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Reaches AppBarLayout.BaseBehavior.onFlingFinished (package-private in Material) for the header
 * fling task: the header snaps to a child edge and its lifted state follows the first scrolling
 * child.
 */
public final class HeaderFlingAccess {
    private HeaderFlingAccess() {
    }

    public static void onFlingFinished(AppBarLayout.Behavior behavior, CoordinatorLayout parent, AppBarLayout header) {
        behavior.onFlingFinished(parent, header);
    }
}
