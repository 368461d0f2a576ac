package app.ui.widget;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.v5_2;
import com.ralvaza.wallpaper.fragments.settingsscreens.AWCSettingsFragment;
import com.ralvaza.wallpaper.utils.AppConstants;

import java.time.LocalDateTime;

import app.analytics.WallpaperHelper;
import app.browse.PredefinedTimeAdapter;
import app.browse.TimeTextViewHolder;
import app.time.IntervalFormatter;
import mode.DefaultMode;

/**
 * Merged row click listener (id, holder, adapter). 6: a preset interval row of the changer
 * settings (the adapter's listener is v5_2 24 holding the screen and the dialog): the interval is
 * stored as the interval mode with its summary, the next change becomes the last one plus the
 * interval, the dialog closes and, without the live wallpaper feature, the alarm is set for then.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int id;
    public final Object holder;
    public final Object adapter;

    public ItemClickListener(int id, Object holder, Object adapter) {
        this.id = id;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 6: {
                PredefinedTimeAdapter timeAdapter = (PredefinedTimeAdapter) adapter;
                int position = ((TimeTextViewHolder) holder).getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    applyInterval(timeAdapter.listener, timeAdapter.times[position]);
                }
                return;
            }
            default:
        }
    }

    private static void applyInterval(v5_2 listener, int minutes) {
        AWCSettingsFragment fragment = (AWCSettingsFragment) listener.b;
        ((Dialog) listener.c).dismiss();
        SharedPreferences prefs = fragment.activity.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(AppConstants.intervalFlagKey, false);
        editor.putInt(AppConstants.intervalSecondsKey, minutes * 60);
        editor.putString(AppConstants.changeModeKey, DefaultMode.intervalMode);
        String text = "Every " + IntervalFormatter.formatMinutes(minutes);
        editor.putString(AppConstants.scheduleSummaryKey, text);
        fragment.intervalText.setText(text);
        LocalDateTime last = LocalDateTime.parse(prefs.getString(AppConstants.lastChangeTimeKey, AppConstants.defaultChangeTime));
        editor.putString(AppConstants.nextChangeTimeKey, last.plusSeconds(minutes * 60L).toString());
        editor.apply();
        if (!fragment.liveWallpaperSupported) {
            WallpaperHelper.scheduleWallpaperChange(fragment.activity, 4);
        }
        fragment.updateSettingsViews();
    }
}
