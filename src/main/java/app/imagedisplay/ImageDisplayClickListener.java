package app.imagedisplay;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.q0_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.fragments.imagescreens.ImageDisplayFragment;
import com.ralvaza.wallpaper.models.GalleryModel;

import java.util.ArrayList;

import ads3.FullScreenCallbackAdapter;
import app.callbacks.ActionCallback;
import app.common.StorageHelper;

/**
 * Click handler for the image display screen, with the button picked by action. 1 to 3 share one
 * path and 5 does nothing. Any value above 11 saves with mode 3.
 */
public final class ImageDisplayClickListener implements View.OnClickListener{
    public final int action;
    public final ImageDisplayFragment fragment;

    public ImageDisplayClickListener(ImageDisplayFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action){
            case 0:
                // Tries the rewarded ad first, then the LevelPlay ad. When neither is available,
                // the ad UI is hidden instead.
                if (fragment.mainActivity.canShowRewarded()){
                    FullScreenCallbackAdapter callback = new FullScreenCallbackAdapter(this, 7);
                    q0_2 listener = new q0_2(this, 6);
                    fragment.mainActivity.showRewardedAd(callback, listener);
                }
                else if (fragment.mainActivity.canShowLevelPlay()){
                    ActionCallback callback = new ActionCallback(this, 11);
                    fragment.mainActivity.showLevelPlayAdListener(callback);

                }else fragment.setAdVisibility(false);

                break;
            case 1: case 2: case 3:
                ImageDisplayFragment.showAdOrSave(fragment);
                break;
            case 4:
                fragment.topBar.setVisibility(View.GONE);
                fragment.bottomBar.setVisibility(View.GONE);
                fragment.loadingOverlay.setVisibility(View.VISIBLE);

                // The native ad is destroyed only when it exists and has been shown.
                if (fragment.nativeAd!= null && fragment.isAdShown) {
                    fragment.destroyNativeAd();
                }

                if (fragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;

            case 5:
                break;
            case 6:
                ImageDisplayFragment.cancelDownload(fragment);
                break;
            case 7:
                // Cases 7 and 8 differ only in flag, 1 versus 0. Both apply the mode parked in
                // pendingMode by cases 10, 11 and the default.
                fragment.secondDialog.dismiss();
                fragment.options.flag   = 1;
                fragment.options.mode = fragment.pendingMode;
                ImageDisplayFragment.saveWallpaper(fragment);
                break;


            case 8:
                fragment.secondDialog.dismiss();
                fragment.options.flag   = 0;
                fragment.options.mode = fragment.pendingMode;
                ImageDisplayFragment.saveWallpaper(fragment);
                break;
            case 9:

                ArrayList<GalleryModel> currentList =  fragment.galleryItems;

                if(currentList != null){
                    // currentIndex must be a valid index into galleryItems, or get throws
                    // IndexOutOfBoundsException. updateFavorite receives the state before the
                    // toggle.
                    boolean isFavoriteCheck = fragment.favoriteHelper.isFavorite(currentList.get(fragment.currentIndex));
                    if(isFavoriteCheck){

                        fragment.mainActivity.sessionViewModel.updateFavorite(1,currentList.get(fragment.currentIndex).getId(), true);
                        fragment.favoriteButton.setImageResource(R.drawable.ic_menu_favorite_empty_white_24);


                        fragment.favoriteHelper.removeFavorite(fragment.requireContext(),currentList.get(fragment.currentIndex));
                    }
                    else {
                        fragment.mainActivity.sessionViewModel.updateFavorite(1,currentList.get(fragment.currentIndex).getId(), false);
                        fragment.favoriteButton.setImageResource(R.drawable.ic_baseline_favorite_solid_color_accent_image_display_24);


                        fragment.favoriteHelper.addFavorite(fragment.requireContext(),currentList.get(fragment.currentIndex));


                        Animation pulse = AnimationUtils.loadAnimation(fragment.mainActivity, R.anim.pulse);
                        fragment.favoriteButton.startAnimation(pulse);
                    }
                    // Runs after both adding and removing, so the menu matches the new state.
                    fragment.mainActivity.updateMenuItemVisibility();

                }

                break;
            case 10:
                // When hasStoragePermission returns true, the mode is parked in pendingMode and
                // the permission is requested. Otherwise the save runs at once with flag 0.
                if (StorageHelper.hasStoragePermission()) {
                    fragment.pendingMode = 4;
                    ImageDisplayFragment.requestStoragePermission(fragment);
                } else {
                    fragment.options.mode = 4;
                    fragment.options.flag = 0;
                    ImageDisplayFragment.saveWallpaper(fragment);
                }
                break;
            case 11:

                if (StorageHelper.hasStoragePermission()) {
                    fragment.pendingMode  = 1;
                    ImageDisplayFragment.requestStoragePermission(fragment);
                } else {
                    fragment.options.mode = 1;
                   fragment.options.flag = 0;
                    ImageDisplayFragment.saveWallpaper(fragment);
                }
                break;

            default:

                if (StorageHelper.hasStoragePermission()) {
                    fragment.pendingMode = 3;
                    ImageDisplayFragment.requestStoragePermission(fragment);
                } else {
                    fragment.options.mode = 3;
                    fragment.options.flag   = 0;
                    ImageDisplayFragment.saveWallpaper(fragment);
                }
                break;
                    }

    }

}
