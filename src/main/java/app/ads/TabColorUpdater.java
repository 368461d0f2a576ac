/*
 * Repaints the drawer menu items so that only the current destination's item looks selected. run
 * first restores the item recorded in activity.refreshTask.selectedTab (0 main, 1 favorites, 3
 * settings) to backgroundColor and textColor. It then highlights the item matching
 * activity.retryCount with a gradient background and selectedColor, and records that item's code
 * in selectedTab. All activity access goes through owner.payload, which must be a
 * NavigationStateHandler. On any other destination nothing is highlighted and selectedTab keeps
 * its old value, so the next run resets that item again.
 */
package app.ads;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.TextView;

import c7.c0_2;

import com.ralvaza.wallpaper.R;

import app.observers.TaskDispatcher;
import f0.d_2;
import f0.i_2;

public final class TabColorUpdater implements Runnable {
    /**
     * Its payload is cast to NavigationStateHandler on every access. Another payload type throws
     * ClassCastException at the first read, which is outside any try block.
     */
    public final TaskDispatcher owner;
    /**
     * backgroundColor and textColor restore an unselected item; selectedColor paints the selected
     * one.
     */
    public final int backgroundColor;
    public final int textColor;
    public final int selectedColor;

    public TabColorUpdater(TaskDispatcher owner, int backgroundColor, int textColor, int color) {
        this.owner = owner;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.selectedColor = color;
    }

    @Override
    public final void run() {
        // Read before the highlight below overwrites selectedTab, so the reset targets the
        // previously selected item.
        @SuppressWarnings("ConstantConditions") int initNotHourSuccess = ((NavigationStateHandler) owner.payload).activity.refreshTask.selectedTab;

        // Restore the previously selected tab to its plain look
        if (initNotHourSuccess == 0) {
            // Each reset and each highlight sits in its own try. Any exception, such as
            // getCompoundDrawables()[0] being null when the item has no left drawable, is dropped
            // and run continues.
            try {
                ((TextView) ((NavigationStateHandler) owner.payload).activity.menuBinding.mainItem).setBackgroundColor(backgroundColor);
                ((TextView) ((NavigationStateHandler) owner.payload).activity.menuBinding.mainItem).setTextColor(textColor);
                ((TextView) ((NavigationStateHandler) owner.payload).activity.menuBinding.mainItem).getCompoundDrawables()[0].setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN));
            } catch (Exception exception) {
            }
        } else if (initNotHourSuccess == 1) {
            // Favorites swaps its left icon to ic_menu_favorite_empty_nav instead of tinting it,
            // because its highlighted state replaces the icon with a different drawable rather
            // than tinting it.
            try {
                ((TextView) ((NavigationStateHandler) owner.payload).activity.menuBinding.favoritesItem).setBackgroundColor(backgroundColor);
                ((TextView) ((NavigationStateHandler) owner.payload).activity.menuBinding.favoritesItem).setTextColor(textColor);
                ((TextView) ((NavigationStateHandler) owner.payload).activity.menuBinding.favoritesItem).setCompoundDrawablesWithIntrinsicBounds(
                        c0_2.f(((NavigationStateHandler) owner.payload).activity, R.drawable.ic_menu_favorite_empty_nav), null, null, null
                );
            } catch (Exception exception) {
            }
        } else if (initNotHourSuccess == 3) {
            // This method sets selectedTab only to 0, 1 or 3, and these are the codes reset here.
            try {
                ((TextView) ((NavigationStateHandler) owner.payload).activity.menuBinding.settingsItem).setBackgroundColor(backgroundColor);
                ((TextView) ((NavigationStateHandler) owner.payload).activity.menuBinding.settingsItem).setTextColor(textColor);
                ((TextView) ((NavigationStateHandler) owner.payload).activity.menuBinding.settingsItem).getCompoundDrawables()[0].setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN));
            } catch (Exception exception) {
            }
        }

        // Highlight the tab of the current destination
        if (((NavigationStateHandler) owner.payload).activity.retryCount == R.id.mainViewPagerFragment) {
            // The highlight sets list_gradient_background_faint as the background and tints the
            // left icon with selectedColor using SRC_IN, which keeps the icon's alpha and replaces
            // its colors.
            try {
                // initializes the drawable helper's class before use
                Object helperState = i_2.a;
                ((TextView) ((NavigationStateHandler) owner.payload).activity.menuBinding.mainItem).setBackground(d_2.b(((NavigationStateHandler) owner.payload).activity, R.drawable.list_gradient_background_faint));
                ((TextView) ((NavigationStateHandler) owner.payload).activity.menuBinding.mainItem).setTextColor(selectedColor);
                ((TextView) ((NavigationStateHandler) owner.payload).activity.menuBinding.mainItem).getCompoundDrawables()[0].setColorFilter(new PorterDuffColorFilter(selectedColor, PorterDuff.Mode.SRC_IN));

            } catch (Exception error) {
            }

            ((NavigationStateHandler) owner.payload).activity.refreshTask.selectedTab = 0;
        } else if (((NavigationStateHandler) owner.payload).activity.retryCount == R.id.favoritesFragment) {
            try {
                // initializes the drawable helper's class before use
                Object helperState = i_2.a;
                ((TextView) ((NavigationStateHandler) owner.payload).activity.menuBinding.favoritesItem).setBackground(d_2.b(((NavigationStateHandler) owner.payload).activity, R.drawable.list_gradient_background_faint));
                ((TextView) ((NavigationStateHandler) owner.payload).activity.menuBinding.favoritesItem).setTextColor(selectedColor);
                ((TextView) ((NavigationStateHandler) owner.payload).activity.menuBinding.favoritesItem).setCompoundDrawablesWithIntrinsicBounds(
                        c0_2.f(((NavigationStateHandler) owner.payload).activity, R.drawable.ic_baseline_favorite_solid_color_primary_24),
                        null, null, null
                );
            } catch (Exception error) {
            }

            ((NavigationStateHandler) owner.payload).activity.refreshTask.selectedTab = 1;
        } else if (((NavigationStateHandler) owner.payload).activity.retryCount == R.id.AWCSettingsFragment) {
            // Settings is highlighted only on AWCSettingsFragment, a destination on which
            // NavigationStateHandler locks the drawer closed.
            try {
                // initializes the drawable helper's class before use
                Object helperState = i_2.a;
                ((TextView) ((NavigationStateHandler) owner.payload).activity.menuBinding.settingsItem).setBackground(d_2.b(((NavigationStateHandler) owner.payload).activity, R.drawable.list_gradient_background_faint));
                ((TextView) ((NavigationStateHandler) owner.payload).activity.menuBinding.settingsItem).setTextColor(selectedColor);
                ((TextView) ((NavigationStateHandler) owner.payload).activity.menuBinding.settingsItem).getCompoundDrawables()[0].setColorFilter(new PorterDuffColorFilter(selectedColor, PorterDuff.Mode.SRC_IN));

            } catch (Exception error) {
            }

            ((NavigationStateHandler) owner.payload).activity.refreshTask.selectedTab = 3;
        }
    }
}
