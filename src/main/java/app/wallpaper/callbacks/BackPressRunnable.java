/*
 * Forwards to the favorites activity's back handling, so a back press can be run as a Runnable,
 * for example posted to a Handler, instead of being triggered inline.
 */
package app.wallpaper.callbacks;

import com.ralvaza.wallpaper.fragments.FavoritesFragment;

public final class BackPressRunnable implements Runnable {
    public final FavoritesFragment fragment;
    public final int mode;

    public BackPressRunnable(FavoritesFragment favoritesFragment, int i) {
        this.mode = i;
        this.fragment = favoritesFragment;
    }

    @Override
    public final void run() {
        int i = this.mode;
        FavoritesFragment favoritesFragment = this.fragment;
        // Both mode branches reach the same onBackPressed call, so any mode value behaves the
        // same.
        switch (i) {
            case 0:
                favoritesFragment.mainActivity.onBackPressed();
                return;
            default:
                favoritesFragment.mainActivity.onBackPressed();
                return;
        }
    }
}
