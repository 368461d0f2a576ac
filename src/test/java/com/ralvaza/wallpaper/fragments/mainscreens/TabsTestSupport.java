package com.ralvaza.wallpaper.fragments.mainscreens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.persistence.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubs.server.WallpaperServer;

import support.Touch;
import support.Wait;

/** Starts the app to its main pager and waits on the main looper; shared by the tab tests. */
final class TabsTestSupport {
    private TabsTestSupport() {
    }

    static MainActivity startAtMainPager() throws Exception {
        WallpaperServer.start();
        closeDatabase();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER, true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> destination(activity) == R.id.mainViewPagerFragment);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity;
    }

    /**
     * A new process starts with no database open, but the sandbox keeps the last test's one: the
     * tab tests close it before they start and after they end, as they fill it.
     */
    static void closeDatabase() {
        if (RoomDatabase.INSTANCE != null) {
            RoomDatabase.INSTANCE.close();
            RoomDatabase.INSTANCE = null;
        }
    }

    static int destination(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_fragment);
        NavDestination current = host.getNavController().getCurrentDestination();
        return current == null ? 0 : current.getId();
    }

    /** Runs the main looper until the condition holds (see {@link Wait}). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        assertEquals(true, Wait.until(condition));
    }

    /** Selects a tab by its title and returns the shown page's view. */
    static View openTab(MainActivity activity, String title) throws InterruptedException {
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity.findViewById(R.id.viewPager);
    }

    /** The pager's page fragment of the given class (created once its tab has been shown). */
    static <T extends Fragment> T page(MainActivity activity, Class<T> type) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_fragment);
        for (Fragment shown : host.getChildFragmentManager().getFragments()) {
            for (Fragment child : shown.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return type.cast(child);
                }
            }
        }
        return null;
    }

    /** The texts the shown rows of a list hold, in order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(String.valueOf(((TextView) view).getText()));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The first view of the given type under a view. */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View clickableIn(View view) {
        return Touch.clickable(view);
    }

    /** The arguments the shown destination was opened with. */
    static Bundle arguments(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_fragment);
        return host.getNavController().getCurrentBackStackEntry().getArguments();
    }

    static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }

    static int count(RecyclerView recycler) {
        return recycler.getAdapter() == null ? 0 : recycler.getAdapter().getItemCount();
    }
}
