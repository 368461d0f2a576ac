/*
 * Routes a back press to one of several handlers, chosen by the type number fixed at construction;
 * data holds the object that does the work. Type 0 drives a FragmentManager's back stack and type
 * 1 forwards to an ActionHolder. Types 2 to 8 each call a back or splash-navigation method on a
 * specific screen fragment.
 */
package app.fragment;

import action.ActionHolder;
import androidx.activity.OnBackPressedCallback;

import com.ralvaza.wallpaper.fragments.SearchedViewFragment;
import com.ralvaza.wallpaper.fragments.imagescreens.FiltersFragment;
import com.ralvaza.wallpaper.fragments.imagescreens.ImageDisplayFragment;
import com.ralvaza.wallpaper.fragments.imagescreens.ImageSetterFragment;
import com.ralvaza.wallpaper.fragments.livescreens.VideoDisplayUsingViewPager2Fragment;
import com.ralvaza.wallpaper.fragments.settingsscreens.AWCSettingsFragment;
import com.ralvaza.wallpaper.fragments.settingsscreens.SettingsFragment;

public class BackPressedCallback extends OnBackPressedCallback {
    /**
     * Must match the class of data, because each case casts data; a mismatch fails with
     * ClassCastException when a back press arrives.
     */
    public final int type;
    public final Object data;

    /**
     * Starts disabled, so it receives no back presses until it is enabled.
     */
    public BackPressedCallback(ActionHolder action) {
        super(false);
        this.type = 1;
        this.data = action;
    }

    /**
     * z is the initial enabled state handed to OnBackPressedCallback.
     */
    public BackPressedCallback(int type, Object data, boolean z) {
        super(z);
        this.type = type;
        this.data = data;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.type) {
            case 0:
                FragmentManager fragmentManager = (FragmentManager) this.data;
                // Queued actions run first, so the enabled check and the pop see the state after
                // them.
                fragmentManager.execPendingActions(true);
                if (fragmentManager.backPressedCallback.isEnabled()) {
                    // While the manager's callback is enabled, the back stack is popped
                    // synchronously; otherwise the press goes on to onBackPressedDispatcher.
                    fragmentManager.popBackStackImmediate();
                    return;
                } else {
                    fragmentManager.onBackPressedDispatcher.onBackPressed();
                    return;
                }
            case 1:
                ((ActionHolder) this.data).onBackPressed();
                return;
            case 2:
                SearchedViewFragment searchedViewFragment = (SearchedViewFragment) this.data;
                int defaultFlags = SearchedViewFragment.DEFAULT_FLAGS;
                // Types 2, 4 and 6 call the fragment's own back handler.
                searchedViewFragment.handleBackPress();
                return;
            case 3:
                FiltersFragment filtersFragment = (FiltersFragment) this.data;
                int defaultValue = FiltersFragment.DEFAULT_VALUE;
                filtersFragment.navigateBack();
                return;
            case 4:
                ImageDisplayFragment imageDisplayFragment = (ImageDisplayFragment) this.data;
                int defaultIndex = ImageDisplayFragment.DEFAULT_INDEX;
                imageDisplayFragment.handleBackPress();
                return;
            case 5:
                ImageSetterFragment imageSetterFragment = (ImageSetterFragment) this.data;
                int defaultFlag = ImageSetterFragment.defaultFlag;
                // Types 5, 7 and 8 leave the screen by navigating to the splash screen.
                imageSetterFragment.navigateToSplash();
                return;
            case 6:
                VideoDisplayUsingViewPager2Fragment videoDisplayUsingViewPager2Fragment = (VideoDisplayUsingViewPager2Fragment) this.data;
                int defaultIndex2 = VideoDisplayUsingViewPager2Fragment.DEFAULT_INDEX;
                videoDisplayUsingViewPager2Fragment.handleBackPress();
                return;
            case 7:
                AWCSettingsFragment aWCSettingsFragment = (AWCSettingsFragment) this.data;
                int[] iArr = AWCSettingsFragment.pixelSizes;
                aWCSettingsFragment.navigateToSplashScreen();
                return;
            case 8:
                SettingsFragment settingsFragment = (SettingsFragment) this.data;
                int defaultValue2 = SettingsFragment.DEFAULT_VALUE;
                settingsFragment.navigateToSplash();
                return;
            // Any other type ignores the press.
            default:
                return;
        }
    }
}
