package adapters;

import android.view.View;
import android.widget.SeekBar;

import com.ralvaza.wallpaper.fragments.settingsscreens.AWCSettingsFragment;

/** "Reset" in the dark / blur dialog: the seek bar goes back to value (stored when the dialog closes). */
public final class SeekBarResetListener implements View.OnClickListener {
    public final AWCSettingsFragment fragment;
    public final SeekBar seekBar;
    public final int value;
    public final int kind;

    public SeekBarResetListener(AWCSettingsFragment fragment, SeekBar seekBar, int value, int kind) {
        this.fragment = fragment;
        this.seekBar = seekBar;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        seekBar.setProgress(value);
    }
}
