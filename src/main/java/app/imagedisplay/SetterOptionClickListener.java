/*
 * Handles the option buttons of ImageSetterFragment, chosen by action. When no live wallpaper is
 * active, action 0 calls showResult with FALSE, the default calls it with TRUE, and action 1 calls
 * showLoading. When a live wallpaper is active, each action posts to the main thread instead, with
 * codes 1, 2 and 3 for actions 0, 1 and any other value.
 */
package app.imagedisplay;

import android.view.View;

import com.ralvaza.wallpaper.fragments.imagescreens.ImageSetterFragment;

import app.analytics.WallpaperHelper;

public final class SetterOptionClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 are matched. Every other value takes the default branch.
     */
    public final int action;
    public final ImageSetterFragment fragment;

    public SetterOptionClickListener(ImageSetterFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                if(!WallpaperHelper.isLiveWallpaperActive(fragment.requireContext()))  ImageSetterFragment.showResult(fragment, Boolean.FALSE);
                else ImageSetterFragment.postToMainThread(fragment, 1);

                break;


            case 1:
                if(!WallpaperHelper.isLiveWallpaperActive(fragment.requireContext()))ImageSetterFragment.showLoading(fragment);
                else ImageSetterFragment.postToMainThread(fragment, 2);
                break;

            default:
                if(!WallpaperHelper.isLiveWallpaperActive(fragment.requireContext()))ImageSetterFragment.showResult(fragment, Boolean.TRUE);
                else ImageSetterFragment.postToMainThread(fragment, 3);
                break;
        }


    }
}
