/*
 * Runnable for the main view pager: type 0 picks the start page once, and any other type clears
 * the home-pressed flag.
 */
package app.observers;

import app.wallpaper.WallpaperRotator;

import com.ralvaza.wallpaper.fragments.mainscreens.MainViewPagerFragment;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.utils.AppConstants;

public final class MainPagerRunnable implements Runnable {
	public final MainViewPagerFragment fragment;
	public final int type;

	public MainPagerRunnable(MainViewPagerFragment fragment, int type) {
		this.type = type;
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		int i = type;
		MainViewPagerFragment fragment = this.fragment;
		switch (i) {
			case 0:
				MainActivity mainActivity = fragment.mainActivity;
				// Runs once, because it sets hasPendingRequest to true at the end. While the
				// preference is on, pickRandomIndex(20) returning 1 shows page 2 and turns the
				// preference off; every other outcome shows page 1.
				if (mainActivity != null && !mainActivity.hasPendingRequest) {
					String str = AppConstants.randomStartPageKey;
					if (fragment.mainActivity.prefs.getBoolean(str, true)) {
						if (WallpaperRotator.pickRandomIndex(20) == 1) {
							fragment.viewPager.setCurrentItem(2);
							fragment.mainActivity.prefs.edit().putBoolean(str, false).apply();
						} else {
							fragment.viewPager.setCurrentItem(1);
						}
					} else {
						fragment.viewPager.setCurrentItem(1);
					}
					fragment.mainActivity.hasPendingRequest = Boolean.TRUE;
					return;
				}
				return;
			default:
				fragment.homePressed = false;
				return;
		}
	}
}
