/*
 * Receives the result of a Dexter multi-permission request made before FiltersFragment saves the
 * image at imagePath. If every permission is granted, the image is saved. Otherwise a bottom-sheet
 * dialog appears, and its action button's label and behaviour depend on whether any permission was
 * permanently denied.
 */
package app.imagedisplay;

import android.view.Window;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.fragments.imagescreens.FiltersFragment;
import com.ralvaza.wallpaper.utils.AppConstants;

import java.util.List;
import java.util.Objects;

import app.common.DrawableHelper;
import app.ui.widget.DialogDismissListener;
import q7.f_2;

public final class StoragePermissionListener implements MultiplePermissionsListener {
    public final FiltersFragment fragment;
    public final String imagePath;

    public StoragePermissionListener(FiltersFragment fragment, String imagePath) {
        this.fragment = fragment;
        this.imagePath = imagePath;
    }


    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        // Continues immediately without showing a custom rationale, so the request proceeds and
        // its result arrives in onPermissionsChecked.
        token.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        if (!report.areAllPermissionsGranted()) {
            fragment.animateVisibility(fragment.progressBar, Boolean.TRUE);
            // Retry is offered only while no permission is permanently denied. Once one is, the
            // system no longer shows the request, so the text points to Settings instead.
            boolean retry = !report.isAnyPermissionPermanentlyDenied();

            // Explains the denial and offers a retry or the app settings
            f_2 dialog = new f_2(fragment.requireContext(), R.style.BottomSheetDialogThemeBackgroundDim);
            try {
                // requestFeature must run before setContentView. A failure here is swallowed and
                // the dialog is still built.
                Objects.requireNonNull(dialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
            } catch (Exception ex) {
                int[] values = AppConstants.VALUES;
                ex.getMessage();
            }
            dialog.setContentView(fragment.getLayoutInflater().inflate(R.layout.dialog_auto_wallpaper_changer, null));
            TextView title = (TextView) dialog.findViewById(R.id.awc_dialog_title);
            title.setText("Permission Denied!");
            title.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    DrawableHelper.getDrawable(fragment.requireContext(), R.drawable.ic_baseline_wallpaper_24), null);
            ((TextView) dialog.findViewById(R.id.dialog_tx_dismiss)).setOnClickListener(new DialogDismissListener(8, fragment, dialog));
            TextView actionText = (TextView) dialog.findViewById(R.id.dialog_tx_action);
            TextView descriptionText = (TextView) dialog.findViewById(R.id.awc_dialog_description);
            if (retry) {
                descriptionText.setText("App needs Storage Permission in order to save the wallpaper. Retry and Grant the Permission.");
            } else {
                descriptionText.setText("App need Storage Permission in order to save the wallpaper. Grant the Permission in Settings.");
            }
            if (retry) {
                actionText.setText("Retry");
            } else {
                actionText.setText("Open Settings");
            }
            // The same retry flag is passed to PermissionDialogClickListener with code 0, so the
            // button's behaviour follows the label chosen above.
            actionText.setOnClickListener(new PermissionDialogClickListener(fragment, dialog, retry, 0));
            dialog.j().setState(BottomSheetBehavior.STATE_EXPANDED);
            dialog.create();
            dialog.show();
        } else if (report.areAllPermissionsGranted()) {
            int defaultValue = FiltersFragment.DEFAULT_VALUE;
            fragment.saveImage(imagePath);
        }
    }
}
