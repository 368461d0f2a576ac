package ui.listeners;

import com.ralvaza.wallpaper.fragments.settingsscreens.AWCSettingsFragment;

import d8.q_2;

/**
 * What "Skip current image" tells the user (AWCSettingsClickListener 5). 0: the alarm changer was
 * asked for a change now; 1: the live changer skips on its next showing; 2: the changer is off.
 */
public final class PreferenceKeys implements Runnable {
    public final AWCSettingsClickListener listener;
    public final int kind;

    public PreferenceKeys(AWCSettingsClickListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        AWCSettingsFragment fragment = listener.fragment;
        if (fragment.binding == null) {
            return;
        }
        switch (kind) {
            case 0:
                q_2.f(fragment.binding.rootView, "Current wallpaper will be changed in a moment.", -1).h();
                fragment.updateSettingsViews();
                return;
            case 1:
                q_2.f(fragment.binding.rootView, "Current wallpaper will be skipped.", -1).h();
                return;
            default:
                q_2.f(fragment.binding.rootView, "Enable 'Auto Wallpaper Changer' to Skip the Current Wallpaper.", -1).h();
        }
    }
}
