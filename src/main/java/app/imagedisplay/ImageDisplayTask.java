/*
 * Performs one UI step on ImageDisplayFragment, chosen by action. The steps are: going back,
 * opening the more-info or version dialog with the banner paused and hidden, showing a download
 * snackbar, checking storage before a download, building the loading dialog, or tearing down the
 * banner ad. Most branches check adContainer or adView for null first and skip their work when
 * these are missing.
 */
package app.imagedisplay;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.fragments.imagescreens.ImageDisplayFragment;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.utils.AppConstants;

import java.util.Objects;

import app.common.StorageHelper;
import app.runnables.DispatchRunnable;
import app.snackbar.SnackbarHelper;

public final class ImageDisplayTask implements Runnable {

    /**
     * Codes 0 to 10 have branches. Any other value falls to default, which only releases the ad
     * view.
     */
    public final int action;
    public final ImageDisplayFragment fragment;
    public ImageDisplayTask(ImageDisplayFragment fragment,int action){
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run(){



        switch (action){
            case 0:

                MainActivity mainActivity = fragment.mainActivity;
                // Case 0 tolerates a missing activity. Case 1 calls it directly and needs
                // mainActivity set.
                if (mainActivity != null){
                    mainActivity.onBackPressed();
                }
                break;
            case 1:
                fragment.mainActivity.onBackPressed();
                break;

            case 2:

                if (fragment.adContainer != null &&  fragment.moreInfoDialog != null){
                    // Pauses the banner and hides its frame between create() and show(). Case 3
                    // follows the same order with versionDialog.
                    fragment.moreInfoDialog.create();
                    if (fragment.adView != null){
                        fragment.adView.pause();
                    }

                    ((FrameLayout)fragment.adContainer.adFrame).setVisibility(View.GONE);
                    fragment.moreInfoDialog.show();

                }

                break;
            case 3:

                if (null != fragment.adContainer && fragment.versionDialog != null) {
                    fragment.versionDialog.create();

                    if (fragment.adView != null){
                        fragment.adView.pause();
                    }
                    ((FrameLayout)fragment.adContainer.adFrame).setVisibility(View.GONE);
                    fragment.versionDialog.show();

                }
                break;


            case 5:

                // Cases 4, 5 and 6 only show a short snackbar on the coordinator view, and they
                // are skipped when adContainer is null.
                if (null != fragment.adContainer){
                    SnackbarHelper.make((CoordinatorLayout)fragment.adContainer.coordinatorView,  "Downloading. Please wait." , Snackbar.LENGTH_SHORT).show();
                }
                break;

            case 4:
                if (null != fragment.adContainer) {
                    SnackbarHelper.make((CoordinatorLayout)fragment.adContainer.coordinatorView, "Image Already Exists!", Snackbar.LENGTH_SHORT).show();

                }
                break;

            case 6:
                if (null != fragment.adContainer) {
                    SnackbarHelper.make((CoordinatorLayout)fragment.adContainer.coordinatorView, "Downloading", Snackbar.LENGTH_SHORT).show();
                }

            break;
            case 7:
                // The download goes ahead only when StorageHelper reports enough space. Otherwise
                // the result is just a snackbar.
                if (StorageHelper.hasEnoughStorage(fragment.mainActivity)) {
                    fragment.checkAndDownload();
                } else {
                    if (null != fragment.adContainer) {
                        SnackbarHelper.make((CoordinatorLayout)fragment.adContainer.coordinatorView, "not enough storage!", Snackbar.LENGTH_SHORT).show();
                    }
                }
                break;

            case 8:


                // Builds the loading dialog without a title, at 6/7 of the screen width and
                // wrapping its height. infoText and similarProgressBar are kept in fragment fields
                // and reset to "--" and 0.
                fragment.pendingDialog = new Dialog(fragment.mainActivity, R.style.BottomSheetDialogThemeBackgroundDim);
                try {
                    // requestFeature must come before setContentView. A failure here, such as a
                    // null window, is swallowed and the dialog is built anyway.
                    Objects.requireNonNull(fragment.pendingDialog.getWindow()    ).requestFeature(Window.FEATURE_NO_TITLE);
                } catch (Exception ex) {
                    int[] values = AppConstants.VALUES;
                    ex.getMessage();
                }

                View view = fragment.getLayoutInflater().inflate(R.layout.dialog_downloading_progress, null);
                fragment.pendingDialog.setContentView(view);
                int width = fragment.mainActivity.getResources().getDisplayMetrics().widthPixels;
                // For example, a 1080-pixel-wide screen gives 1080 * 6 / 7 = 925 pixels, because
                // integer division drops the remainder.
                fragment.pendingDialog.getWindow().setLayout((width * 6) / 7, WindowManager.LayoutParams.WRAP_CONTENT);

                ((TextView) fragment.pendingDialog.findViewById(R.id.download_dialog_title)).setText("Loading");
                fragment.infoText =   (fragment.pendingDialog.findViewById(R.id.tx_current_percentage));
                fragment.infoText.setText("--");
                fragment.similarProgressBar = fragment.pendingDialog.findViewById(R.id.image_downloading_progress_bar);
                fragment.similarProgressBar.setProgress(0);
                fragment.pendingDialog.setOnDismissListener(new ImageDisplayDismissListener(fragment, 4));
                Window w = fragment.pendingDialog.getWindow();



                fragment.pendingDialog.create();
                // Posted after create(), so DispatchRunnable code 21 receives the dialog's window
                // on a later pass of the main loop.
                new Handler(Looper.getMainLooper()).post(
                        new DispatchRunnable(
                                21,
                                fragment,
                                w
                        )
                );

                break;

            case 9:
                // Any failure while hiding adLayout, such as a null adContainer, is ignored.
                try {
                    ((RelativeLayout)fragment.adContainer.adLayout).setVisibility(View.GONE);

                }catch (Exception ignore){

                }

                break;


            case 10:

                // Hides the whole ad container and then releases the banner in order: pause,
                // destroy, drop its child views, and clear the field so later null checks see no
                // ad.
                if(fragment.adContainer!= null)
                ((View)fragment.adContainer.adContainer).setVisibility(View.GONE);

                if (null != fragment.adView) {
                    fragment.adView.pause();
                    fragment.adView.destroy();
                    fragment.adView.removeAllViews();
                    fragment.adView = null;
                }



                break;




            default:

                // Releases the banner the same way as case 10 but does not hide the container.
                if (null != fragment.adView) {
                    fragment.adView.pause();
                    fragment.adView.destroy();
                    fragment.adView.removeAllViews();
                    fragment.adView = null;
                }

                break;


}







}
}
