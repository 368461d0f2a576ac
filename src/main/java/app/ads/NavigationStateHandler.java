/*
 * Keeps MainActivity's drawer and menu in step with the current navigation destination. Both
 * onDestinationChanged and handle lead into updateForDestination. That method records the
 * destination's h value in activity.retryCount, sets the settings item text from the liveWallpaper
 * preference, posts TaskDispatcher code 19 to the main looper, and then unlocks or locks the
 * drawer.
 */
package app.ads;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.utils.PrefKeys;

import app.observers.TaskDispatcher;
import o1.h0_2;

public final class NavigationStateHandler implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public NavigationStateHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // Wrapping the destination in h0_2 lets listener callbacks and handle share one update
        // path.
        updateForDestination(new h0_2(destination));
    }

    /** The destination already on the back stack when the listener is added. */
    public final void handle(h0_2 destination) {
        updateForDestination(destination);
    }

    public final void updateForDestination(h0_2 navDestination) {
        int h = navDestination.h;
        // retryCount holds this id for later comparisons against ids such as
        // R.id.mainViewPagerFragment, here and in MenuClickListener and TabColorUpdater.
        activity.retryCount = h;

        if (activity.prefs.getBoolean(PrefKeys.liveWallpaper, false)) {
            ((TextView) activity.menuBinding.settingsItem).setText("Live Wallpaper Settings");
        } else {
            ((TextView) activity.menuBinding.settingsItem).setText("Wallpaper Changer Settings");
        }

        // Posted rather than run now, so the task runs in a later main-thread turn and sees the
        // retryCount set above.
        new Handler(Looper.getMainLooper()).post(new TaskDispatcher(this, 19));

        // The drawer stays usable on these four destinations. Elsewhere it is closed if open,
        // then the drawer is locked closed.
        if (activity.retryCount == R.id.mainViewPagerFragment ||
                activity.retryCount == R.id.categoryGridFragment ||
                activity.retryCount == R.id.favoritesFragment ||
                activity.retryCount == R.id.searchViewFragment) {
            activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            if (activity.drawerLayout.isOpen()) {
                activity.drawerLayout.closeDrawers();
            }

            activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }
}
