/*
 * Starts MainActivity under Robolectric and follows its navigation from the splash to the main
 * pager, then checks the pager's tabs and each drawer item. The drawer items covered are settings,
 * changer settings, the rate dialog and the auto wallpaper changer. The changer item's path
 * depends on the live wallpaper feature that setUp turns on. With the feature, granting storage
 * permission leads to the live wallpaper picker; without it, a sheet whose action schedules an
 * alarm. The local destination and idleUntil helpers assert the reached destination and then let
 * the main looper run for a second.
 */
package com.ralvaza.wallpaper.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.tabs.TabLayout;
import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.awcservice.AutoWallpaperChangerService;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.utils.WallpaperUtils;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.WallpaperServer;

import support.Wait;

/** The start: the app goes from its splash to the main pager with its tabs; the drawer opens settings. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() throws Exception {
        WallpaperServer.start();
        // Each test starts with the live wallpaper feature present; the alarm test turns it off
        // again before it builds the activity.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER, true);
    }

    private static int destination(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_fragment);
        NavDestination current = host.getNavController().getCurrentDestination();
        // Gives 0 while the graph has no current destination yet, so a comparison with a real id
        // simply reads false.
        return current == null ? 0 : current.getId();
    }

    /** Runs the main looper until the destination is shown (see {@link Wait}). */
    private static void idleUntil(MainActivity activity, int destinationId) throws InterruptedException {
        Wait.until(() -> destination(activity) == destinationId);
        assertEquals(destinationId, destination(activity));
        // The extra second of looper time lets work posted during the navigation run before the
        // test clicks anything.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static MainActivity startAtMainPager() throws InterruptedException {
        // setup() takes the activity through create, start and resume; the splash then navigates
        // by itself, which is why the wait follows.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(activity, R.id.mainViewPagerFragment);
        return activity;
    }

    @Test
    public void startReachesMainPagerWithItsTabs() throws Exception {
        MainActivity activity = startAtMainPager();

        TabLayout tabs = activity.findViewById(R.id.tablayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        // The expected titles in order fix the tab indices: 0 is Categories and 1 is Home.
        assertEquals(Arrays.asList("Categories", "Home", "Videos", "Trending"), titles);
        // The start page is Home (now and then Videos), never the Categories page.
        assertTrue(tabs.getSelectedTabPosition() == 1 || tabs.getSelectedTabPosition() == 2);
    }

    @Test
    public void drawerSettingsItemOpensSettings() throws Exception {
        MainActivity activity = startAtMainPager();

        // Clicking the item's view triggers the navigation without the drawer being opened first.
        activity.findViewById(R.id.menu_app_settings_frag).performClick();

        idleUntil(activity, R.id.settingsFragment);
    }

    @Test
    public void drawerChangerItemOpensAutoChangerSettings() throws Exception {
        MainActivity activity = startAtMainPager();

        activity.findViewById(R.id.menu_awc_settings).performClick();

        idleUntil(activity, R.id.AWCSettingsFragment);
    }

    @Test
    public void drawerRateItemShowsRateDialogWhoseRateButtonOpensTheStoreListing() throws Exception {
        MainActivity activity = startAtMainPager();

        activity.findViewById(R.id.menu_app_rate).performClick();
        // The dialog appears only after the click is handled on the main looper, so the looper
        // runs before the latest dialog is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Rate the App", ((TextView) dialog.findViewById(R.id.awc_dialog_title)).getText().toString());

        dialog.findViewById(R.id.dialog_tx_action).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The rate button is expected to start a VIEW intent on the store listing; the listing is
        // recognised only by its data ending in "id=" followed by the package name.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertTrue(sent.getDataString().endsWith("id=" + activity.getPackageName()));
        // The dialog must close itself once the store listing is opened.
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void drawerOpenChangerItemAsksForStoragePermissionThenOpensTheLivePicker() throws Exception {
        MainActivity activity = openChangerFromDrawerWithPermission();

        // With the feature and the permission, Continue leads straight to the system's live
        // wallpaper chooser, preselecting this app's service component.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        ComponentName service = picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(AutoWallpaperChangerService.class.getName(), service.getClassName());
    }

    @Test
    public void withoutTheLiveFeatureTheChangerSheetsTurnOnSchedulesTheAlarm() throws Exception {
        // Turning the feature off before the activity starts sends the changer item down the path
        // without live wallpaper.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER, false);
        MainActivity activity = openChangerFromDrawerWithPermission();

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Auto Wallpaper Changer", ((TextView) sheet.findViewById(R.id.awc_dialog_title)).getText().toString());
        sheet.findViewById(R.id.dialog_tx_action).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // Only the presence of a scheduled alarm is checked, not its time or its intent.
        assertNotNull(shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }

    /** Drawer -> Open Auto Wallpaper Changer -> "Permission Required!" -> the user grants -> Continue. */
    private static MainActivity openChangerFromDrawerWithPermission() throws Exception {
        MainActivity activity = startAtMainPager();
        activity.findViewById(R.id.menu_open_auto_wallpaper_changer).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Without storage permission the item first shows this dialog; the permission is granted
        // only afterwards, as a user would grant it in the system prompt.
        assertTrue(dialog.isShowing());
        assertEquals("Permission Required!", ((TextView) dialog.findViewById(R.id.awc_dialog_title)).getText().toString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WallpaperUtils.getRequiredPermissions());
        dialog.findViewById(R.id.dialog_tx_action).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity;
    }
}
