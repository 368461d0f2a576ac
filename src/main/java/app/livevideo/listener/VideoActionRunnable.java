/*
 * Runs one fragment action chosen by the action code, usually after being posted to the main
 * thread. The actions are: posting a q_2 task to the pager, going back, restyling the watch-ad
 * button as a download button, or building and showing a confirmation dialog about the auto
 * wallpaper changer. The dialog is stored in fragment.adHelper. Its two buttons get
 * DialogDismissListener instances, keyed 0 and 1, that hold this runnable.
 */
package app.livevideo.listener;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.fragments.livescreens.VideoDisplayUsingViewPager2Fragment;

import java.util.Objects;

import q2.q_2;
import q7.f_2;

public final class VideoActionRunnable implements Runnable {
    public final int action;
    public final VideoDisplayUsingViewPager2Fragment fragment;

    public VideoActionRunnable(VideoDisplayUsingViewPager2Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @SuppressLint("PrivateResource")
    @Override
    public final void run() {
        switch (action) {
            case 0 -> {
                fragment.viewPager.post(new q_2(-1, 12, fragment));
            }
            case 1 -> {
                // Action 1 checks mainActivity for null before going back. Action 3 makes the same
                // call without that check.
                if (fragment.mainActivity != null) {
                    fragment.mainActivity.onBackPressed();
                }
            }
            case 2 -> {
                if (fragment.watchAdCard != null && fragment.watchAdText != null) {
                    TypedValue value = new TypedValue();
                    Resources.Theme theme = fragment.mainActivity.getTheme();
                    theme.resolveAttribute(R.attr.textColor, value, true);
                    // data is copied out before the same TypedValue is reused for colorPrimary,
                    // because the second resolveAttribute overwrites it.
                    int textColor = value.data;
                    fragment.watchAdText.setText("Download");
                    theme.resolveAttribute(com.karumi.dexter.R.attr.colorPrimary, value, true);
                    int colorPrimary = value.data;
                    // The card takes the theme text colour and the label takes colorPrimary.
                    fragment.watchAdCard.setCardBackgroundColor(textColor);
                    fragment.watchAdText.setTextColor(colorPrimary);
                }
            }
            case 3 -> fragment.mainActivity.onBackPressed();
            default -> {
                fragment.adHelper = new f_2(fragment.mainActivity, R.style.BottomSheetDialogThemeBackgroundDim);
                try {
                    // The no-title feature is requested before setContentView below, because
                    // Android rejects requestFeature once content has been added. A null window or
                    // a rejection is caught and ignored.
                    Objects.requireNonNull(fragment.adHelper.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
                } catch (Exception e) {
                    e.getMessage();
                }
                @SuppressLint("InflateParams")
                View dialogView = fragment.getLayoutInflater().inflate(R.layout.dialog_auto_wallpaper_changer, null);
                fragment.adHelper.setContentView(dialogView);
                ((TextView) fragment.adHelper.findViewById(R.id.awc_dialog_title))
                        .setText("Auto wallpaper changer is enabled");
                TextView dialog_tx_dismiss =
                        fragment.adHelper.findViewById(R.id.dialog_tx_dismiss);
                // The dismiss button uses DialogDismissListener mode 0 and the Apply button uses
                // mode 1; both hold this runnable.
                dialog_tx_dismiss.setOnClickListener(new DialogDismissListener(this,0));
                ((TextView) fragment.adHelper.findViewById(R.id.awc_dialog_description))
                        .setText("Setting the current live wallpaper will turn off the auto wallpaper changer. Do you want to apply this live wallpaper?");
                TextView action = fragment.adHelper.findViewById(R.id.dialog_tx_action);
                action.setText("Apply");
                action.setOnClickListener(new DialogDismissListener(this,1));
                fragment.adHelper.j().setState(3);
                fragment.adHelper.create();
                fragment.adHelper.show();
            }
        }
    }
}
