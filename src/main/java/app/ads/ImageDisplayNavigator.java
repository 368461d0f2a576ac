/*
 * Navigates to the image display screen with slide animations, packing the preference key,
 * native-ad flag and two indexes into the argument bundle. The constructor chosen fixes the mode.
 * Mode 0 has no preference key and whichImage 0, and it first checks the session image list. Mode
 * 1 passes its stored values with position and whichImage swapped between the two bundle keys.
 */
package app.ads;

import android.os.Bundle;

import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.main.MainActivity;

import java.util.ArrayList;

import navigation.FragmentTransitionBuilder;

public final class ImageDisplayNavigator implements Runnable {

    public final MainActivity activity;

    /**
     * 0 from the three-argument constructor and 1 from the five-argument one; run treats every
     * value but 0 like 1.
     */
    public final int mode;

    public ImageDisplayNavigator(MainActivity activity, String preferenceKey, boolean nativeAdded, int position, int whichImage) {
        this.mode = 1;
        this.activity = activity;
        this.preferenceKey = preferenceKey;
        this.nativeAdded = nativeAdded;
        this.position = position;
        this.whichImage = whichImage;
    }

    /**
     * Leaves preferenceKey null, so mode 0 puts a null string under "key_of_saved_preferences".
     */
    public ImageDisplayNavigator(MainActivity activity, int position, boolean nativeAdded) {
        this.mode = 0;
        this.activity = activity;
        this.position = position;
        this.preferenceKey = null;
        this.nativeAdded = nativeAdded;
        this.whichImage = 0;
    }

    public final String preferenceKey;
    public final boolean nativeAdded;
    public final int position;
    public final int whichImage;

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        MainActivity activity = this.activity;
        int whichImage = this.whichImage;
        int i = this.position;
        boolean nativeAdded = this.nativeAdded;
        String preferenceKey = this.preferenceKey;
        switch (mode) {
            case 0:
                ArrayList arrayList = activity.sessionViewModel.imageList;
                // Navigation is skipped when the session has no image list or the list holds fewer
                // items than the position. For a list of 5, position 6 returns while position 5
                // proceeds.
                if (arrayList == null || arrayList.size() < i) {
                    return;
                }
                final FragmentTransitionBuilder fragmentTransitionBuilder = new FragmentTransitionBuilder();
                final Bundle bundle = new Bundle();

                // The four animations slide the new screen in from the right on entry and back out
                // to the right on pop.
                fragmentTransitionBuilder.enterAnim = R.anim.slide_in_right;
                fragmentTransitionBuilder.exitAnim = R.anim.slide_out_left;
                fragmentTransitionBuilder.popEnterAnim = R.anim.slide_in_left;
                fragmentTransitionBuilder.popExitAnim = R.anim.slide_out_right;

                bundle.putString("key_of_saved_preferences", preferenceKey);
                bundle.putBoolean("native_added", nativeAdded);
                bundle.putInt("which_image_display", whichImage);
                bundle.putInt("position", i);
                activity.navController.navigate(R.id.imageDisplayFragment, bundle, fragmentTransitionBuilder.build());
                return;
            default:
                final FragmentTransitionBuilder transitionBuilder2 = new FragmentTransitionBuilder();
                final Bundle bundle2 = new Bundle();

                transitionBuilder2.enterAnim = R.anim.slide_in_right;
                transitionBuilder2.exitAnim = R.anim.slide_out_left;
                transitionBuilder2.popEnterAnim = R.anim.slide_in_left;
                transitionBuilder2.popExitAnim = R.anim.slide_out_right;

                bundle2.putString("key_of_saved_preferences", preferenceKey);
                bundle2.putBoolean("native_added", nativeAdded);
                // Stored position goes under "which_image_display" and stored whichImage under
                // "position", the reverse of mode 0. For example, position 3 and whichImage 1 send
                // which_image_display=3 and position=1.
                bundle2.putInt("which_image_display", i);
                bundle2.putInt("position", whichImage);
                activity.navController.navigate(R.id.imageDisplayFragment, bundle2, transitionBuilder2.build());
        }
    }
}
