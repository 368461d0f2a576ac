/*
 * Stores the state of settings switches as they change, with actionId choosing the key. Ids 0, 1
 * and 2 are the prioritise, over-Wi-Fi and only-UHD options of the auto-download dialog, and any
 * other id is the service toggle. Each write is an asynchronous apply on the activity's
 * preferences.
 */
package ui.listeners;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.CompoundButton;

import com.ralvaza.wallpaper.awcservice.AutoWallpaperChangerService;
import com.ralvaza.wallpaper.fragments.settingsscreens.AWCSettingsFragment;
import com.ralvaza.wallpaper.utils.AppConstants;

import app.observers.TaskDispatcher;

public final class AWCSettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int actionId;
    public final AWCSettingsFragment fragment;

    public AWCSettingsToggleListener(AWCSettingsFragment fragment, int i) {
        this.actionId = i;
        this.fragment = fragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.actionId;
        AWCSettingsFragment fragment = this.fragment;
        switch (i) {
            case 0: {
                SharedPreferences.Editor editor = fragment.activity.prefs.edit();
                editor.putBoolean(AppConstants.prioritiseKey, z);
                editor.apply();
                // Only switching prioritise on posts TaskDispatcher id 5; switching it off just
                // stores false.
                if (z) {
                    new Handler(Looper.getMainLooper()).post(new TaskDispatcher(this, 5));
                    return;
                }
                return;
            }
            case 1: {
                SharedPreferences.Editor editor = fragment.activity.prefs.edit();
                editor.putBoolean(AppConstants.overWifiKey, z);
                editor.apply();
                return;
            }
            case 2: {
                SharedPreferences.Editor editor = fragment.activity.prefs.edit();
                editor.putBoolean(AppConstants.onlyUhdKey, z);
                editor.apply();
                return;
            }
            default: {
                // With live wallpaper support, the service's static settingsChanged flag is raised
                // before the new value is stored. This class sets it to true and never resets it.
                if (fragment.liveWallpaperSupported) {
                    AutoWallpaperChangerService.settingsChanged = true;
                }
                SharedPreferences.Editor editor = fragment.activity.prefs.edit();
                editor.putBoolean(AppConstants.serviceToggleKey, z);
                editor.apply();
                return;
            }
        }
    }
}
