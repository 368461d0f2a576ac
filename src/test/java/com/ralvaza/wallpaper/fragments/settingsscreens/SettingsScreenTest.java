/*
 * Covers the app settings screen reached through the drawer: the theme picker, the auto-dark and
 * AMOLED switches, the policy links and the rate prompt. Each test launches MainActivity through
 * openFromDrawer, which waits on the nav controller's current destination via destination and
 * idleUntil; ChangerSettingsTest reuses these package-level helpers. Theme changes recreate the
 * activity. The tests therefore read the new instance from the ActivityController and compare its
 * resolved colorPrimary with that of the expected style. Preferences are read straight from the
 * app's named preferences file.
 */
package com.ralvaza.wallpaper.fragments.settingsscreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.utils.AppConstants;
import com.ralvaza.wallpaper.utils.WallpaperUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.WallpaperServer;

import support.Wait;

/** The settings screen, reached from the drawer: the theme picker and the AMOLED switch. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    @Before
    public void setUp() throws Exception {
        WallpaperServer.start();
    }

    /**
     * Returns the current destination's id, or 0 while there is none; Android resource ids are
     * never 0, so a wait on a real id cannot pass early.
     */
    static int destination(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_fragment);
        NavDestination current = host.getNavController().getCurrentDestination();
        return current == null ? 0 : current.getId();
    }

    /**
     * The check is repeated after Wait.until returns, so the helper fails here if the destination
     * never arrived; the idle afterwards runs work the new screen posted.
     */
    static void idleUntil(MainActivity activity, int destinationId) throws InterruptedException {
        Wait.until(() -> destination(activity) == destinationId);
        assertEquals(destinationId, destination(activity));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Starts the app, opens the drawer's given item and waits for its screen. */
    static ActivityController<MainActivity> openFromDrawer(int itemId, int destinationId) throws InterruptedException {
        // setup() takes the activity through create, start, resume and visible; the helper then
        // waits for the main pager before clicking the drawer item.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(controller.get(), R.id.mainViewPagerFragment);
        controller.get().findViewById(itemId).performClick();
        idleUntil(controller.get(), destinationId);
        return controller;
    }

    private static int colorPrimary(Context context) {
        // Resolves colorPrimary from the context's current theme, with 0 when unset; the array is
        // recycled as TypedArray requires.
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{R.attr.colorPrimary});
        int color = a.getColor(0, 0);
        a.recycle();
        return color;
    }

    private static SharedPreferences prefs() {
        Context app = RuntimeEnvironment.getApplication();
        // Same file the app uses, named by the prefs string resource, so values the screen writes
        // can be read back directly.
        return app.getSharedPreferences(app.getString(R.string.prefs), Context.MODE_PRIVATE);
    }

    private static Dialog openThemeDialog(MainActivity activity) {
        // The dialog appears from posted work, so the looper is idled before getLatestDialog can
        // see it.
        activity.findViewById(R.id.theme_container).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void pickingAThemeRecreatesTheActivityInIt() throws Exception {
        ActivityController<MainActivity> controller = openFromDrawer(R.id.menu_app_settings_frag, R.id.settingsFragment);
        MainActivity activity = controller.get();
        Dialog dialog = openThemeDialog(activity);
        // The clear-cache setting is on by default; a recreate is no finish and keeps the cache.
        File cached = new File(activity.getCacheDir(), "kept.jpg");
        assertTrue(cached.createNewFile());
        RecyclerView themes = dialog.findViewById(R.id.recycler_view_themes);
        // Measured and laid out by hand so view holders exist for
        // findViewHolderForAdapterPosition.
        themes.measure(0, 0);
        themes.layout(0, 0, 1000, 2000);
        // Auto dark is on by default and the host is in light mode: the light themes are listed.
        assertEquals(6, themes.getAdapter().getItemCount());
        // The test expects position 3 of the light list to be the blue theme, as the stored-name
        // check below confirms.
        themes.findViewHolderForAdapterPosition(3).itemView.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // The choice is saved under key "124578" as a string that includes the blue theme's name.
        assertTrue(prefs().getString("124578", "").contains(activity.getString(R.string.blue_theme)));
        // After a recreate the controller holds the new instance, so a different object proves the
        // activity was rebuilt rather than restyled in place.
        MainActivity recreated = controller.get();
        assertNotSame(activity, recreated);
        // The expected colour defaults to 1 while colorPrimary defaults to 0, so two unresolved
        // attributes cannot pass by matching defaults.
        TypedArray blue = recreated.obtainStyledAttributes(R.style.BlueTheme, new int[]{R.attr.colorPrimary});
        assertEquals(blue.getColor(0, 1), colorPrimary(recreated));
        // The recreated settings screen opens the theme picker again.
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(cached.exists());
        // Only finishing and destroying the activity lets the clear-cache setting empty the cache,
        // so the file survives the recreate and is gone only here.
        recreated.finish();
        controller.pause().stop().destroy();
        assertFalse(cached.exists());
    }

    @Test
    public void autoDarkOffThenAmoledGivesTheBlackTheme() throws Exception {
        ActivityController<MainActivity> controller = openFromDrawer(R.id.menu_app_settings_frag, R.id.settingsFragment);
        Dialog dialog = openThemeDialog(controller.get());
        ((CompoundButton) dialog.findViewById(R.id.enable_auto_dark_toggle)).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The auto-dark flag under "124579" is read with a true default, so only a stored false
        // passes.
        assertFalse(prefs().getBoolean("124579", true));

        // The recreated screen reopens the picker: every theme is listed, and with the default
        // dark theme now in use the AMOLED switch is offered.
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Twice the six rows listed with auto dark on.
        assertEquals(12, ((RecyclerView) dialog.findViewById(R.id.recycler_view_themes)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.enable_amld_toggle_container).getVisibility());
        ((CompoundButton) dialog.findViewById(R.id.enable_amld_toggle)).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        MainActivity recreated = controller.get();
        // The AMOLED click stores its flag under "4004"; the rebuilt activity then resolves the
        // BlackTheme colour and the row carries the AMOLED name.
        assertTrue(prefs().getBoolean("4004", false));
        TypedArray black = recreated.obtainStyledAttributes(R.style.BlackTheme, new int[]{R.attr.colorPrimary});
        assertEquals(black.getColor(0, 1), colorPrimary(recreated));
        assertEquals("Default Dark - AMOLED", ((TextView) recreated.findViewById(R.id.tx_theme)).getText().toString());
    }

    @Test
    public void linksOpenInTheBrowserAndRatingHidesTheRateRow() throws Exception {
        MainActivity activity = openFromDrawer(R.id.menu_app_settings_frag, R.id.settingsFragment).get();

        activity.findViewById(R.id.tx_privacy_policy).performClick();
        // Each intent is taken right after its own click, so privacy and terms cannot be mixed up.
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        activity.findViewById(R.id.tx_terms_of_use).performClick();
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // The expected URIs are built with decodeCodes from the same constant arrays, so the test
        // does not spell out the addresses.
        assertEquals(Uri.parse(WallpaperUtils.decodeCodes(AppConstants.encodedArrayA)), privacy.getData());
        assertEquals(Uri.parse(WallpaperUtils.decodeCodes(AppConstants.encodedArrayB)), terms.getData());

        View rateRow = activity.findViewById(R.id.tx_rate_the_app);
        rateRow.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("Rate the App", ((TextView) prompt.findViewById(R.id.awc_dialog_title)).getText().toString());
        // The prompt's action button leads on to the store page.
        prompt.findViewById(R.id.dialog_tx_action).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // No store app on this host: the store page opens on the web.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString()
                .endsWith("details?id=" + activity.getPackageName()));
        // The rate row is hidden on the same screen right after rating, with no reload.
        assertEquals(View.GONE, rateRow.getVisibility());
    }
}
