/*
 * Starts the test server from stubs.server, then launches MainActivity and waits for the
 * navigation host to reach the main pager. It then idles the main looper so pending loads can post
 * their results. Finally it prints the destination's label and the visible texts, and renders the
 * decor view into a PNG. collect walks the view tree depth first, skipping hidden branches and
 * reading a TabLayout's titles instead of its children.
 */
package com.ralvaza.wallpaper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.tabs.TabLayout;
import com.ralvaza.wallpaper.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.WallpaperServer;

import support.Wait;

/**
 * The start command (README): the stand-in server, then the app from its manifest under
 * Robolectric until the main screen shows; prints the screen's visible texts and saves a picture
 * of it as target/main-screen.png. Run with `mvn -B test -Dtest=StartApp`; `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server: " + WallpaperServer.start());
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavController nav = ((NavHostFragment) ((MainActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.nav_fragment)).getNavController();
        // The null check covers the moments before the graph sets a destination; the id check
        // waits for the main pager itself.
        Wait.until(() -> nav.getCurrentDestination() != null
                && nav.getCurrentDestination().getId() == R.id.mainViewPagerFragment);
        // Fifty rounds advance the looper by 100 ms each, about 5 s in total, plus 20 ms of real
        // sleep per round. This lets work on other threads post back to the main thread.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        System.out.println("screen: " + nav.getCurrentDestination().getLabel() + " ("
                + activity.getResources().getResourceEntryName(nav.getCurrentDestination().getId()) + ")");
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        for (String text : texts) {
            System.out.println("  " + text);
        }
        // The bitmap takes the decor view's laid-out size, so the draw needs no scaling; ARGB_8888
        // keeps the alpha channel.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Glide's cross-fades start at their first draw: draw once, let them run, then draw the picture.
        root.draw(new Canvas(bitmap));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        root.draw(new Canvas(bitmap));
        File out = new File("target/main-screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("picture: " + out.getAbsolutePath());
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not visible, so a hidden branch is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Titles come from the tab objects and the TabLayout's children are not walked, so each
        // title is listed once.
        if (view instanceof TabLayout) {
            TabLayout tabs = (TabLayout) view;
            for (int i = 0; i < tabs.getTabCount(); i++) {
                texts.add("[tab] " + tabs.getTabAt(i).getText());
            }
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
