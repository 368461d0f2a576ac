/*
 * Handles the buttons of ImageDisplayFragment through one listener class and reads and writes the
 * fragment's public fields directly. The download-type buttons (10, 11 and default) act in one of
 * two ways. They either run performImageAction at once, or, when versionDialog exists, park an
 * action code in downloadAction. The version dialog's two buttons, 7 and 8, then copy that code
 * and a version into downloadState before calling performImageAction. So downloadState must be
 * filled before performImageAction runs.
 */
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
 * path and 5 does nothing. Any value above 11 sets with action 3.
 */
public final class ImageDisplayClickListener implements View.OnClickListener{
    /**
     * Fixed at construction, so one instance always serves a single button role.
     */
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
                // Rewarded ads come first. canShowLevelPlay is tried only when a rewarded ad
                // cannot be shown, and with neither available setWatchAdMode is called with false.
                if (fragment.mainActivity.canShowRewarded()){
                    FullScreenCallbackAdapter callback = new FullScreenCallbackAdapter(this, 7);
                    q0_2 listener = new q0_2(this, 6);
                    fragment.mainActivity.showRewardedAd(callback, listener);
                }
                else if (fragment.mainActivity.canShowLevelPlay()){
                    ActionCallback callback = new ActionCallback(this, 11);
                    fragment.mainActivity.showLevelPlayAdListener(callback);

                }else ImageDisplayFragment.setWatchAdMode(fragment, false);

                break;
            case 1: case 2: case 3:
                ImageDisplayFragment.expandSheet(fragment);
                break;
            case 4:
                // Replaces the retry button and its text with the progress bar before the reload
                // starts.
                fragment.retryButton.setVisibility(View.GONE);
                fragment.retryInfoText.setVisibility(View.GONE);
                fragment.progressBar.setVisibility(View.VISIBLE);

                // The related images are queried again while the sheet state is known.
                if (fragment.viewModel != null) {
                    fragment.loadSimilarImages();
                }

                // Only a collapsed sheet is expanded. Any other state is left unchanged.
                if (fragment.bottomSheet.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    fragment.bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;

            case 5:
                break;
            case 6:
                ImageDisplayFragment.showMoreInfoDialog(fragment);
                break;
            case 7:
                // Cases 7 and 8 differ only in version, 1 (UHD) versus 0. Both apply the action parked in
                // downloadAction by cases 10, 11 and the default.
                fragment.versionDialog.dismiss();
                fragment.downloadState.version   = 1;
                fragment.downloadState.action = fragment.downloadAction;
                ImageDisplayFragment.performImageAction(fragment);
                break;


            case 8:
                fragment.versionDialog.dismiss();
                fragment.downloadState.version   = 0;
                fragment.downloadState.action = fragment.downloadAction;
                ImageDisplayFragment.performImageAction(fragment);
                break;
            case 9:

                // A null galleryItems makes the click do nothing. currentIndex must be a valid
                // index into the list, because get is called without a bounds check.
                ArrayList<GalleryModel> currentList =  fragment.galleryItems;

                if(currentList != null){
                    // The favorite state flips. An item already in favoritesViewModel is removed
                    // and shown with the empty icon. Otherwise it is added, shown filled and
                    // pulsed. updateFavorite receives the state before the flip: true when the
                    // item was a favorite.
                    boolean isFavoriteCheck = fragment.favoritesViewModel.containsItem(currentList.get(fragment.currentIndex));
                    if(isFavoriteCheck){

                        fragment.mainActivity.sessionViewModel.updateFavorite(1,currentList.get(fragment.currentIndex).getId(), true);
                        fragment.favoriteIcon.setImageResource(R.drawable.ic_menu_favorite_empty_white_24);


                        fragment.favoritesViewModel.removeItem(fragment.requireContext(),currentList.get(fragment.currentIndex));
                    }
                    else {
                        fragment.mainActivity.sessionViewModel.updateFavorite(1,currentList.get(fragment.currentIndex).getId(), false);
                        fragment.favoriteIcon.setImageResource(R.drawable.ic_baseline_favorite_solid_color_accent_image_display_24);


                        fragment.favoritesViewModel.addItem(fragment.requireContext(),currentList.get(fragment.currentIndex));


                        Animation pulse = AnimationUtils.loadAnimation(fragment.mainActivity, R.anim.pulse);
                        fragment.favoriteIcon.startAnimation(pulse);
                    }
                    fragment.mainActivity.updateMenuItemVisibility();

                }

                break;
            case 10:
                // With the version dialog built, the action is parked in downloadAction and the
                // dialog asks for the version. Otherwise the action runs at once with version 0.
                if (fragment.versionDialog != null) {
                    // Action codes are 10 to 4, 11 to 1 and default to 3. For example, pressing 11
                    // with the dialog present sets downloadAction to 1, and a later press of 7
                    // runs performImageAction with action 1 and version 1.
                    fragment.downloadAction = 4;
                    ImageDisplayFragment.updateActionButtons(fragment);
                } else {
                    // Without the dialog there is no version choice, so version 0 is fixed here.
                    fragment.downloadState.action = 4;
                    fragment.downloadState.version = 0;
                    ImageDisplayFragment.performImageAction(fragment);
                }
                break;
            case 11:

                if (fragment.versionDialog != null) {
                    fragment.downloadAction  = 1;
                    ImageDisplayFragment.updateActionButtons(fragment);
                } else {
                    fragment.downloadState.action = 1;
                   fragment.downloadState.version = 0;
                    ImageDisplayFragment.performImageAction(fragment);
                }
                break;

            // Catches every code not listed above, including negative ones.
            default:

                if (fragment.versionDialog != null) {
                    fragment.downloadAction = 3;
                    ImageDisplayFragment.updateActionButtons(fragment);
                } else {
                    fragment.downloadState.action = 3;
                    fragment.downloadState.version   = 0;
                    ImageDisplayFragment.performImageAction(fragment);
                }
                break;
                    }

    }

}
