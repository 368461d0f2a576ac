/*
 * Click handler for the fragment's dialog buttons, with the mode selecting the button: unlock by
 * ad, plain close, or close and remember the dismissal in shared preferences.
 */
package app.livevideo.listener;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.fragments.livescreens.VideoDisplayUsingViewPager2Fragment;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.utils.AppConstants;

import app.callback.ActionCallback;

import java.util.Locale;

public final class VideoDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final VideoDisplayUsingViewPager2Fragment fragment;
    public final Dialog dialog;

    public VideoDialogClickListener(VideoDisplayUsingViewPager2Fragment fragment, Dialog dialog, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0 -> {
                // Ad sources are tried in order. First comes a rewarded ad with an ActionCallback
                // keyed 12, then a LevelPlay ad using the fragment's interstitialListener, then a
                // direct download when the watch-ad label already contains "download". If none
                // applies, the dialog stays open.
                if (fragment.mainActivity.canShowRewarded()) {
                    dialog.dismiss();
                    ActionCallback callback = new ActionCallback(this, 12);
                    fragment.mainActivity.showRewardedAd(fragment.wallpaperAction, callback);
                } else if (fragment.mainActivity.canShowLevelPlay()) {
                    dialog.dismiss();
                    fragment.mainActivity.showLevelPlayAdListener(fragment.interstitialListener);
                } else if (fragment.watchAdText.getText().toString().toLowerCase(Locale.ENGLISH).contains("download")) {
                    dialog.dismiss();
                    fragment.downloadVideo(fragment.viewPager.getCurrentItem());
                }
            }
            case 1 -> dialog.dismiss();
            default -> {
                // The preference is written only when an activity can be found, and prefs is
                // opened lazily from the prefs string resource. The dialog is dismissed in every
                // case.
                if (fragment.mainActivity == null) {
                    fragment.mainActivity = (MainActivity) fragment.getActivity();
                }
                if (fragment.mainActivity != null) {
                    if (fragment.mainActivity.prefs == null) {
                        fragment.mainActivity.prefs = fragment.mainActivity.getSharedPreferences(fragment.getString(R.string.prefs), Context.MODE_PRIVATE);
                    }
                    fragment.mainActivity.prefs.edit().putBoolean(AppConstants.PREF_DIALOG_DISMISSED, true).apply();
                }
                dialog.dismiss();
            }
        }
    }
}
