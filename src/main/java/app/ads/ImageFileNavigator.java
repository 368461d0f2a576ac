/*
 * Opens the image setter screen (mode 0) or the filters screen (any other mode) for a file,
 * passing its absolute path under the key read from the image_uri string resource. The activity is
 * reached through the holder: its target must be a BitmapCacheTarget whose owner is a
 * MainActivity, or the casts throw ClassCastException.
 */
package app.ads;

import android.os.Bundle;

import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.main.MainActivity;

import java.io.File;

import navigation.FragmentTransitionBuilder;

import app.observers.DispatchRunnable;

public final class ImageFileNavigator implements Runnable {

    /**
     * Supplies only the navigation context; the file itself comes from the separate field.
     */
    public final DispatchRunnable holder;
    public final File file;

    public final int mode;

    public ImageFileNavigator(DispatchRunnable dispatchRunnable, File file, int mode) {
        this.mode = mode;
        this.holder = dispatchRunnable;
        this.file = file;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        File file2 = this.file;
        DispatchRunnable dispatchRunnable = this.holder;
        switch (mode) {
            case 0:
                FragmentTransitionBuilder transitionBuilder = new FragmentTransitionBuilder();
                transitionBuilder.enterAnim = R.anim.slide_in_right;
                transitionBuilder.exitAnim = R.anim.slide_out_left;
                transitionBuilder.popEnterAnim = R.anim.slide_in_left;
                transitionBuilder.popExitAnim = R.anim.slide_out_right;

                Bundle bundle = new Bundle();
                // The bundle key is the text of a string resource, so the receiving fragment has
                // to read the same resource to find the path.
                bundle.putString(((MainActivity) ((BitmapCacheTarget) dispatchRunnable.target).owner).getString(R.string.image_uri), file2.getAbsolutePath());
                ((MainActivity) ((BitmapCacheTarget) dispatchRunnable.target).owner).navController.navigate(R.id.imageSetterFragment, bundle, transitionBuilder.build());
                return;
            // Identical to mode 0 except for the destination, which is filtersFragment.
            default:
                final FragmentTransitionBuilder transitionBuilder2 = new FragmentTransitionBuilder();
                transitionBuilder2.enterAnim = R.anim.slide_in_right;
                transitionBuilder2.exitAnim = R.anim.slide_out_left;
                transitionBuilder2.popEnterAnim = R.anim.slide_in_left;
                transitionBuilder2.popExitAnim = R.anim.slide_out_right;

                final Bundle bundle2 = new Bundle();
                bundle2.putString(((MainActivity) ((BitmapCacheTarget) dispatchRunnable.target).owner).getString(R.string.image_uri), file2.getAbsolutePath());
                ((MainActivity) ((BitmapCacheTarget) dispatchRunnable.target).owner).navController.navigate(R.id.filtersFragment, bundle2, transitionBuilder2.build());
        }
    }
}
