/*
 * Exercises the auto wallpaper changer settings screen, each test opening it through
 * SettingsScreenTest.openFromDrawer. Without the live-wallpaper system feature, the on button
 * schedules an alarm aimed at the changer's broadcast receiver and stores an on flag. With the
 * feature, the same button instead launches the system live-wallpaper chooser, pointed at the
 * changer service. A third test picks an interval, two switches and a darken level. It checks that
 * each reaches the preferences and the screen, and that the next alarm follows the interval.
 */
package com.ralvaza.wallpaper.fragments.settingsscreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.awcservice.AutoWallpaperChangerService;
import com.ralvaza.wallpaper.awcservice.receiver.AutoWallpaperChanger_Receiver;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.utils.WallpaperUtils;

import java.time.LocalDateTime;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.WallpaperServer;

/** The changer settings screen, reached from the drawer (no live-wallpaper feature: the alarm path). */
@RunWith(RobolectricTestRunner.class)
public class ChangerSettingsTest {

    @Before
    public void setUp() throws Exception {
        // Started before each test, ahead of the activity launch inside openFromDrawer.
        WallpaperServer.start();
        // Grants every permission WallpaperUtils lists as required, so the screens run as if the
        // user had already accepted them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WallpaperUtils.getRequiredPermissions());
    }

    @Test
    public void turningTheChangerOnSchedulesTheAlarm() throws Exception {
        // openFromDrawer returns the controller; get() gives the activity already showing the
        // changer settings destination.
        MainActivity activity = SettingsScreenTest.openFromDrawer(R.id.menu_awc_settings, R.id.AWCSettingsFragment).get();
        TextView button = activity.findViewById(R.id.tx_set_auto_wallpaper_changer);
        // The label before the click shows the changer off; in the live-feature test below, the
        // same button reads differently.
        assertEquals("Turn On Auto Wallpaper Changer", button.getText().toString());

        button.performClick();
        // The click's work is posted, so idling for a second lets the alarm be set and the label
        // refresh.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertNotNull(alarm);
        // The alarm's PendingIntent is unwrapped to the broadcast it would fire, which must target
        // the changer's receiver class.
        Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AutoWallpaperChanger_Receiver.class.getName(), broadcast.getComponent().getClassName());
        // A trigger time at or before now means the first change is due immediately rather than
        // one interval later.
        assertTrue(alarm.getTriggerAtMs() <= System.currentTimeMillis());
        // The on state is kept under key "1549", and the button switches to its off wording.
        assertTrue(activity.prefs.getBoolean("1549", false));
        assertEquals("Turn Off Auto Wallpaper Changer", button.getText().toString());
    }

    @Test
    public void withTheLiveFeatureTurningOnOpensThePickerForTheChangerService() throws Exception {
        // Reporting the live-wallpaper feature sends the screen down the chooser path instead of
        // the alarm path.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER, true);
        MainActivity activity = SettingsScreenTest.openFromDrawer(R.id.menu_awc_settings, R.id.AWCSettingsFragment).get();
        TextView button = activity.findViewById(R.id.tx_set_auto_wallpaper_changer);
        assertEquals("Set Auto Wallpaper Changer", button.getText().toString());

        button.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // The click starts an activity rather than an alarm; its intent must be the system
        // live-wallpaper chooser.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        // The component extra names the service the chooser offers, which must be the changer
        // service.
        ComponentName service = picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(AutoWallpaperChangerService.class.getName(), service.getClassName());
    }

    @Test
    public void anIntervalAndTheSwitchesAreStoredAndTheAlarmFollowsTheInterval() throws Exception {
        MainActivity activity = SettingsScreenTest.openFromDrawer(R.id.menu_awc_settings, R.id.AWCSettingsFragment).get();
        // The changer is switched on first so that an alarm exists for the interval choice to
        // move.
        activity.findViewById(R.id.tx_set_auto_wallpaper_changer).performClick();
        // As if the first change had just run.
        activity.prefs.edit().putString("1554", LocalDateTime.now().toString()).apply();

        activity.findViewById(R.id.time_condition_container).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView times = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_predefined_time);
        // The dialog's list is never attached to a window, so it is measured and laid out by hand;
        // findViewHolderForAdapterPosition returns null for rows that were not laid out.
        times.measure(0, 0);
        times.layout(0, 0, 1000, 3000);
        times.findViewHolderForAdapterPosition(1).itemView.performClick(); // 30 minutes
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // 1800 is 30 × 60, the chosen 30 minutes stored as seconds; the row's label must equal the
        // text stored under key "1581".
        assertEquals(1800, activity.prefs.getInt("1555", 0));
        assertEquals(activity.prefs.getString("1581", null), ((TextView) activity.findViewById(R.id.tx_time)).getText().toString());
        // The next trigger is expected about 30 minutes out from the timestamp stored above, give
        // or take two minutes for the test's own run: a trigger 29 minutes away passes, one 33
        // minutes away fails.
        long inThirtyMinutes = System.currentTimeMillis() + 30 * 60_000L;
        long due = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().getTriggerAtMs();
        assertTrue(Math.abs(due - inThirtyMinutes) < 2 * 60_000L);

        // One click on each row must leave both options on, in the preferences and on the switch
        // widgets alike.
        activity.findViewById(R.id.random_condition_container).performClick();
        activity.findViewById(R.id.change_on_screen_unlock_container).performClick();
        assertTrue(activity.prefs.getBoolean("1578", false));
        assertTrue(activity.prefs.getBoolean("1561", false));
        assertTrue(((CompoundButton) activity.findViewById(R.id.randomise_toggle)).isChecked());
        assertTrue(((CompoundButton) activity.findViewById(R.id.change_on_screen_unlock_toggle)).isChecked());

        activity.findViewById(R.id.darken_condition_container).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Dialog dark = ShadowDialog.getLatestDialog();
        ((SeekBar) dark.findViewById(R.id.options_seekbar)).setProgress(100);
        // Progress is set on the seek bar and confirmed with Done. The raw value 100 is then
        // stored, the darken flag is on, and the row reads 50%, so the label is not the raw
        // progress.
        dark.findViewById(R.id.btn_done).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(100, activity.prefs.getInt("1569", 0));
        assertTrue(activity.prefs.getBoolean("1568", false));
        assertEquals("50%", ((TextView) activity.findViewById(R.id.tx_darken)).getText().toString());
    }
}
