/*
 * Drives a level seek bar in the settings fragment, keeping fragment.seekBarValues in step and
 * showing either OFF or a percentage in statusText. Slot 0 holds the current level, slot 1 the
 * smallest non-zero level, and slot 2 the value that counts as 100%. When the level drops to OFF,
 * the fragment's system dark mode switch is made unclickable and its label gets inactiveColor. A
 * non-zero level restores both.
 */
package ui.listeners;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralvaza.wallpaper.fragments.settingsscreens.AWCSettingsFragment;

public final class AutoWallpaperSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AWCSettingsFragment fragment;
    public final TextView statusText;
    /**
     * Label color used while a level is on; inactiveColor replaces it when the bar reads OFF.
     */
    public final int activeColor;
    public final int inactiveColor;

    public AutoWallpaperSeekBarListener(AWCSettingsFragment fragment, TextView textView, int i, int i2) {
        this.fragment = fragment;
        this.statusText = textView;
        this.activeColor = i;
        this.inactiveColor = i2;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Stored before any snapping. When the bar is snapped to 0, setProgress calls this method
        // again with 0, which overwrites it.
        this.fragment.seekBarValues[0] = i;
        // Up to half the minimum step turns the effect off; the rest of that step snaps to the minimum
        if (seekBar.getProgress() <= this.fragment.seekBarValues[1] / 2 || seekBar.getProgress() > this.fragment.seekBarValues[1]) {
            if (seekBar.getProgress() <= this.fragment.seekBarValues[1]) {
                seekBar.setProgress(0);
                this.statusText.setText("OFF");
                View toggle = this.fragment.systemDarkModeSwitch;
                if (toggle != null && toggle.isClickable()) {
                    this.fragment.systemDarkModeSwitch.setClickable(false);
                    TextView label = this.fragment.systemDarkModeText;
                    if (label != null) {
                        label.setTextColor(this.inactiveColor);
                        return;
                    }
                    return;
                }
                return;
            }
            // Integer division truncates, so progress 33 with slot 2 at 40 shows 82%.
            this.statusText.setText(String.valueOf((seekBar.getProgress() * 100) / this.fragment.seekBarValues[2]).concat("%"));
            View toggle = this.fragment.systemDarkModeSwitch;
            if (toggle != null && !toggle.isClickable()) {
                this.fragment.systemDarkModeSwitch.setClickable(true);
                TextView label = this.fragment.systemDarkModeText;
                if (label != null) {
                    label.setTextColor(this.activeColor);
                    return;
                }
                return;
            }
            return;
        }
        seekBar.setProgress(this.fragment.seekBarValues[1]);
        AWCSettingsFragment settingsFragment = this.fragment;
        int[] values = settingsFragment.seekBarValues;
        values[0] = values[1];
        this.statusText.setText(String.valueOf((seekBar.getProgress() * 100) / settingsFragment.seekBarValues[2]).concat("%"));
        View toggle = this.fragment.systemDarkModeSwitch;
        if (toggle != null && !toggle.isClickable()) {
            this.fragment.systemDarkModeSwitch.setClickable(true);
            TextView label = this.fragment.systemDarkModeText;
            if (label != null) {
                label.setTextColor(this.activeColor);
            }
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
