/*
 * Handles the result of a multi-permission request for one of three hosts chosen by kind: 0 is an
 * ImageDisplayFragment, 1 is an AWCSettingsFragment, and any other value is a MainActivity. The
 * host is held as an untyped target that each case casts. Rationale callbacks always continue the
 * request. For kind 0, a full grant schedules a deferred task after 150 ms, while a partial grant
 * builds a dialog offering a retry or the settings screen and shows it after 200 ms. Kinds 1 and 2
 * share one decision tree that requests extra access, shows a permission dialog, or moves on.
 */
package app.imagedisplay;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.TextView;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.fragments.imagescreens.ImageDisplayFragment;
import com.ralvaza.wallpaper.fragments.settingsscreens.AWCSettingsFragment;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.utils.AppConstants;

import compat.ActivityChecks;
import app.deferred.DeferredTaskRunnable;
import imagedisplay.ShowDialogTask;
import permissions.PermissionUtils;
import resources.DrawableLoader;

import java.util.List;
import java.util.Objects;

public final class PermissionResultListener implements MultiplePermissionsListener {
    /**
     * Selects the host type and branch in both callbacks; the target passed in must match it, or
     * the casts throw ClassCastException.
     */
    public final int kind;
    public final Object target;

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        switch (this.kind) {
            case 0:
                ((ImageDisplayFragment) this.target).permissionAsked = Boolean.TRUE;
                permissionToken.continuePermissionRequest();
                return;
            case 1:
                permissionToken.continuePermissionRequest();
                return;
            default:
                permissionToken.continuePermissionRequest();
                return;
        }
    }

    public PermissionResultListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ImageDisplayFragment imageDisplayFragment = (ImageDisplayFragment) target;
                // Proceeds only when the first and third fragment checks are true and the field l
                // is false; otherwise the result is dropped without any UI.
                if (imageDisplayFragment.s() && !imageDisplayFragment.l && imageDisplayFragment.v()) {
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        // The deferred task receives this listener and runs on the main thread 150
                        // ms later, not inside this callback.
                        new Handler(Looper.getMainLooper()).postDelayed(new DeferredTaskRunnable(this, 20), 150L);
                        return;
                    } else if (!multiplePermissionsReport.areAllPermissionsGranted()) {
                        // Explain the missing permission and offer a retry or the app settings.
                        boolean canRetry = !multiplePermissionsReport.isAnyPermissionPermanentlyDenied();
                        Dialog dialog = new Dialog(imageDisplayFragment.R(), R.style.BottomSheetDialogThemeBackgroundDim);
                        // requestFeature must run before setContentView below. Any failure here,
                        // including a null window caught through requireNonNull, is swallowed and
                        // the dialog is still built.
                        try {
                            Window window = dialog.getWindow();
                            Objects.requireNonNull(window);
                            window.requestFeature(1);
                        } catch (Exception e) {
                            int[] ignored = AppConstants.values;
                            e.getMessage();
                        }
                        dialog.setContentView(imageDisplayFragment.j().inflate(R.layout.dialog_auto_wallpaper_changer, null));
                        int screenWidth = imageDisplayFragment.mainActivity.getResources().getDisplayMetrics().widthPixels;
                        // Width is six sevenths of the screen, integer-divided: a 1080-pixel
                        // screen gives 6480 / 7 = 925 pixels.
                        dialog.getWindow().setLayout((screenWidth * 6) / 7, -2);
                        TextView titleView = (TextView) dialog.findViewById(R.id.awc_dialog_title);
                        if (canRetry) {
                            titleView.setText("Permission required!");
                        } else {
                            titleView.setText("Permission was denied!");
                        }
                        // The icon becomes the right-hand compound drawable of the title, and the
                        // other three sides are cleared.
                        Drawable icon = DrawableLoader.get(imageDisplayFragment.R(), R.drawable.ic_baseline_wallpaper_24);
                        titleView.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, icon, (Drawable) null);
                        TextView dismissView = (TextView) dialog.findViewById(R.id.dialog_tx_dismiss);
                        dismissView.setOnClickListener(new DismissClickListener2(dialog, 0));
                        TextView actionView = (TextView) dialog.findViewById(R.id.dialog_tx_action);
                        TextView descriptionView = (TextView) dialog.findViewById(R.id.awc_dialog_description);
                        if (canRetry) {
                            descriptionView.setText("App needs Storage Permission in order to save the wallpaper. Retry and Grant the Permission.");
                        } else {
                            descriptionView.setText("App need Storage Permission in order to save the wallpaper. Grant the Permission in Settings.");
                        }
                        if (canRetry) {
                            actionView.setText("Retry");
                        } else {
                            actionView.setText("Open Settings");
                        }
                        // The action listener receives canRetry, matching the button text just
                        // set; dismissal is reported to the fragment through a separate listener.
                        actionView.setOnClickListener(new PermissionDialogClickListener(imageDisplayFragment, dialog, canRetry, 1));
                        dialog.setOnDismissListener(new ImageDisplayDismissListener(imageDisplayFragment, 2));
                        // Showing is deferred 200 ms on the main looper through a task that holds
                        // the fragment and the dialog.
                        new Handler(Looper.getMainLooper()).postDelayed(new ShowDialogTask(imageDisplayFragment, dialog, 0), 200L);
                        return;
                    } else {
                        return;
                    }
                }
                return;
            // Kind 1 and the default kind follow the same tree; only the host and its follow-up
            // calls differ.
            case 1:
                if (!multiplePermissionsReport.areAllPermissionsGranted()) {
                    // From API 34 a partial grant can still be enough. If hasAccess reports
                    // access, the flow moves on unless a permission is permanently denied and the
                    // activity check fails.
                    if (Build.VERSION.SDK_INT >= 34) {
                        AWCSettingsFragment settingsFragment = (AWCSettingsFragment) target;
                        if (PermissionUtils.hasAccess(settingsFragment.activity, true)) {
                            if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied() && !ActivityChecks.check(settingsFragment.activity)) {
                                // This branch runs only when some permission is permanently
                                // denied, so the retry flag passed here is always false.
                                AWCSettingsFragment.showPermissionDialog(settingsFragment, !multiplePermissionsReport.isAnyPermissionPermanentlyDenied());
                            } else {
                                AWCSettingsFragment.startAutoChange(settingsFragment);
                            }
                        } else {
                            // Without access, the settings fragment asks for it instead of showing
                            // the dialog.
                            AWCSettingsFragment.requestAccess(settingsFragment);
                        }
                    } else {
                        // Below API 34 any partial grant shows the dialog, and retry is offered
                        // only when nothing is permanently denied.
                        AWCSettingsFragment.showPermissionDialog((AWCSettingsFragment) target, !multiplePermissionsReport.isAnyPermissionPermanentlyDenied());
                    }
                } else if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    AWCSettingsFragment settingsFragment = (AWCSettingsFragment) target;
                    if (PermissionUtils.needsAccessRequest(settingsFragment.activity)) {
                        AWCSettingsFragment.requestAccess(settingsFragment);
                    } else {
                        AWCSettingsFragment.startAutoChange(settingsFragment);
                    }
                }
                return;
            default:
                // Same tree as kind 1, with MainActivity showing the dialog, PermissionUtils
                // requesting access and continueAfterPermissions as the success step.
                if (!multiplePermissionsReport.areAllPermissionsGranted()) {
                    if (Build.VERSION.SDK_INT >= 34) {
                        MainActivity activity = (MainActivity) target;
                        if (PermissionUtils.hasAccess(activity, true)) {
                            if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied() && !ActivityChecks.check(activity)) {
                                MainActivity.showPermissionDialog(activity, !multiplePermissionsReport.isAnyPermissionPermanentlyDenied());
                            } else {
                                activity.continueAfterPermissions();
                            }
                        } else {
                            PermissionUtils.requestAccess(activity, true);
                        }
                    } else {
                        MainActivity.showPermissionDialog((MainActivity) target, !multiplePermissionsReport.isAnyPermissionPermanentlyDenied());
                    }
                } else if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    MainActivity activity = (MainActivity) target;
                    if (PermissionUtils.needsAccessRequest(activity)) {
                        PermissionUtils.requestAccess(activity, true);
                    } else {
                        activity.continueAfterPermissions();
                    }
                }
                return;
        }
    }
}
