/*
 * Shows a chosen image and offers buttons to set it as wallpaper on the lock screen, home screen
 * or both. B inflates the layout and gathers the required views into a binding. N then sets up the
 * toolbar, sizes and loads the image through Glide into loadListener, and gives each button a
 * SetterOptionClickListener with codes 0, 1 and 2. D releases the Glide target and nulls the view
 * references, so anything that reads binding needs B and N to have run first. The static helpers
 * show the progress bar and queue the follow-up runnables on the UI or main thread.
 */
package com.ralvaza.wallpaper.fragments.imagescreens;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.q0_2;

import viewutil.ViewLookup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.main.MainActivity;

import app.runnables.DispatchRunnable;

import app.fragment.BackPressedCallback;
import app.fragment.z_2;

import java.io.File;

import cache.CachePolicy;

import decode.BitmapFormat;

import app.render.ImageLoadTarget;

import databinding.ImageListTypeToken;

import navigation.NavigationGraph;

import navutil.NavLookup;

import app.imagedisplay.SetterOptionClickListener;
import app.imagedisplay.WallpaperSetterTask;
import app.imagedisplay.ImageSetterFragmentArgs;

import ui.pager.ImageSetterOption;

import q7.f_2;

public class ImageSetterFragment extends z_2 {

    /**
     * Glide target for the preview load; it is kept so that D and navigateToSplash can clear it
     * and cancel a pending load.
     */
    public ImageLoadTarget loadListener = null;
    public CoordinatorLayout rootLayout;
    /**
     * Target decode size; these defaults hold only until N computes real values from the screen
     * dimensions.
     */
    public float imageWidth = 1080f;
    public float imageHeight = 1920f;
    public ImageListTypeToken binding;
    public static final int defaultFlag = 0;
    public String imagePath;
    public f_2 setterTask;
    public f_2 secondaryTask;
    public Toolbar toolbar;
    public MainActivity mainActivity;
    public Context appContext;

    @Override
    public final View B(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_image_setter, container, false);
        // Looks up each required view; the first missing one is reported by its resource name.
        int missingId = R.id.img_set_home_lock_screen;
        // missingId is set just before each lookup, so when a lookup returns null the id left in
        // it is the one that failed.
        TextView homeLockScreenButton = (TextView) ViewLookup.findChild(view, R.id.img_set_home_lock_screen);
        if (homeLockScreenButton != null) {
            missingId = R.id.img_set_home_screen;
            TextView homeScreenButton = (TextView) ViewLookup.findChild(view, R.id.img_set_home_screen);
            if (homeScreenButton != null) {
                missingId = R.id.img_set_lock_screen;
                TextView lockScreenButton = (TextView) ViewLookup.findChild(view, R.id.img_set_lock_screen);
                if (lockScreenButton != null) {
                    missingId = R.id.img_view_setter;
                    ImageView imageView = (ImageView) ViewLookup.findChild(view, R.id.img_view_setter);
                    if (imageView != null) {
                        missingId = R.id.progressBar_Spinner;
                        ProgressBar progressBar = (ProgressBar) ViewLookup.findChild(view, R.id.progressBar_Spinner);
                        if (progressBar != null) {
                            missingId = R.id.setter_options_container;
                            // The options container, toolbar container and main container are only
                            // checked to exist; none of them is kept in the binding.
                            if ((RelativeLayout) ViewLookup.findChild(view, R.id.setter_options_container) != null) {
                                missingId = R.id.snack_bar_container;
                                CoordinatorLayout snackBarContainer = (CoordinatorLayout) ViewLookup.findChild(view,
                                        R.id.snack_bar_container);
                                if (snackBarContainer != null) {
                                    missingId = R.id.toolbar;
                                    View toolbarView = ViewLookup.findChild(view, R.id.toolbar);
                                    if (toolbarView != null) {
                                        q0_2 toolbarBinding = new q0_2((Toolbar) toolbarView, 4);
                                        missingId = R.id.toolbar_container;
                                        if ((LinearLayout) ViewLookup.findChild(view, R.id.toolbar_container) != null) {
                                            missingId = R.id.wall_setter_container_main;
                                            if ((RelativeLayout) ViewLookup.findChild(view,
                                                    R.id.wall_setter_container_main) != null) {
                                                // The inflated root must itself be a
                                                // CoordinatorLayout, or this cast throws; rootLayout
                                                // keeps it for Glide clearing and navigation
                                                // lookups.
                                                CoordinatorLayout root = (CoordinatorLayout) view;
                                                this.binding = new ImageListTypeToken(root, homeLockScreenButton,
                                                        homeScreenButton, lockScreenButton, imageView, progressBar,
                                                        snackBarContainer, toolbarBinding);
                                                this.rootLayout = root;
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void navigateToSplash() {
        mainActivity.adViewModel.setProgress(0.25f);
        CoordinatorLayout coordinatorLayout = this.rootLayout;
        // If the back stack has an entry, popping it is enough. Otherwise there is nothing to
        // return to, so the pending image load is cleared and the graph is inflated again with the
        // splash screen as start destination.
        if (!NavLookup.fromView(coordinatorLayout).popBackStack()) {
            Glide.with(coordinatorLayout).clear(this.loadListener);
            NavigationGraph navigationGraph = new o1.x_2(mainActivity.navHostFragment.getNavController()).getNavInflater().inflate(R.navigation.nav_graph);
            navigationGraph.setStartDestination(R.id.splashScreenFragment);
            NavLookup.fromView(coordinatorLayout).setGraph(navigationGraph, null);
        }
    }

    public static void postToMainThread(ImageSetterFragment imageSetterFragment, int i) {
        // getClass() throws NullPointerException for a null fragment before any Handler is
        // created.
        imageSetterFragment.getClass();
        // Posting to the main looper makes ImageSetterOption run after the current main-thread
        // work rather than inline, even when called from the main thread.
        new Handler(Looper.getMainLooper()).post(new ImageSetterOption(i, 11, imageSetterFragment));
    }

    @Override
    public final void D() {
        ImageLoadTarget imageLoadTarget;
        CoordinatorLayout coordinatorLayout = this.rootLayout;
        // The target is cleared only when both root and target exist. Any Glide exception is
        // ignored so that teardown always reaches the resets below.
        if (coordinatorLayout != null && (imageLoadTarget = this.loadListener) != null) {
            try {
                Glide.with(coordinatorLayout).clear(imageLoadTarget);
            } catch (Exception ignored) {
            }
        }
        // After these resets, later calls that touch binding, rootLayout or toolbar throw until B
        // and N run again.
        this.rootLayout = null;
        this.loadListener = null;
        this.toolbar = null;
        this.binding = null;
        this.setterTask = null;
        this.secondaryTask = null;
        this.E = true;
    }

    @Override
    public final void H(MenuItem menuItem) {
        // The toolbar's up arrow takes the same path as leaving the screen through
        // navigateToSplash.
        if (menuItem.getItemId() == android.R.id.home) {
            navigateToSplash();
        }
    }

    @Override
    public final void N(View view) {
        // This reads binding, so B must have run and D must not have run since.
        this.toolbar = (Toolbar) this.binding.toolbarBinding.b;
        ((AppCompatActivity) Q()).setSupportActionBar(this.toolbar);
        V();
        TypedValue typedValue = new TypedValue();
        // The colour is resolved from the theme's translucentColor attribute with references
        // followed, so the toolbar tracks the active theme.
        Q().getTheme().resolveAttribute(R.attr.translucentColor, typedValue, true);
        this.toolbar.setBackground(new ColorDrawable(typedValue.data));
        this.toolbar.setTitle("Set");
        ((AppCompatActivity) Q()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) Q()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.mainActivity = (MainActivity) Q();
        this.appContext = this.mainActivity.getApplicationContext();
        float screenWidth = this.mainActivity.screenWidth;
        // 90% of the screen width, capped at 1080 and reset to 1080 when below 850
        float width = (screenWidth * 90.0f) / 100.0f;
        this.imageWidth = width;
        if (width > 1080.0f) {
            width = 1080.0f;
        }
        this.imageWidth = width;
        if (width < 850.0f) {
            width = 1080.0f;
        }
        this.imageWidth = width;
        // Height keeps the screen's aspect ratio at the chosen width, e.g. 2560 / 1440 × 1080 =
        // 1920.
        this.imageHeight = this.mainActivity.screenHeight / screenWidth * this.imageWidth;
        ImageSetterFragmentArgs args = ImageSetterFragmentArgs.fromBundle(this.f);
        args.getImageUri();
        new File(args.getImageUri()).exists();
        // Only the image URI argument is stored, and it is passed to Glide as the load model.
        this.imagePath = args.getImageUri();
        this.loadListener = new ImageLoadTarget(this, 3);
        // The bitmap is decoded at exactly imageWidth by imageHeight with a centre crop, skips the
        // memory cache and is never a hardware bitmap, so loadListener receives a software
        // ARGB_8888 bitmap.
        RequestBuilder requestBuilder = Glide.with(view).asBitmap().load(this.imagePath).centerCrop().priority(Priority.IMMEDIATE)
                .diskCacheStrategy(CachePolicy.DEFAULT_POLICY).skipMemoryCache(true).override((int) this.imageWidth, (int) this.imageHeight)
                .format(BitmapFormat.PREFER_ARGB_8888).disallowHardwareConfig();
        requestBuilder.into(this.loadListener);
        // Codes 0, 1 and 2 tell the shared listener class whether lock, home or both was pressed.
        this.binding.lockScreenButton.setOnClickListener(new SetterOptionClickListener(this, 0));
        this.binding.homeScreenButton.setOnClickListener(new SetterOptionClickListener(this, 1));
        this.binding.homeLockScreenButton.setOnClickListener(new SetterOptionClickListener(this, 2));
        // Below API level 24 the lock and combined buttons are hidden (8 is View.GONE) and the
        // home button is relabelled, leaving a single option.
        if (!Boolean.valueOf(Build.VERSION.SDK_INT >= 24)) {
            this.binding.lockScreenButton.setVisibility(8);
            this.binding.homeLockScreenButton.setVisibility(8);
            this.binding.homeScreenButton.setText("Set");
        }
        // System back for this screen goes to a BackPressedCallback that carries this fragment.
        Q().getOnBackPressedDispatcher().addCallback(p(), new BackPressedCallback(5, this, true));
    }

    public static void showLoading(ImageSetterFragment imageSetterFragment) {
        // The spinner (0 is View.VISIBLE) is shown before WallpaperSetterTask is queued on the UI
        // thread, so it is already visible while the task runs.
        imageSetterFragment.binding.progressBar.setVisibility(0);
        imageSetterFragment.mainActivity.runOnUiThread(new WallpaperSetterTask(imageSetterFragment, 0));
    }

    /**
     * The home screen part of "both": the lock screen set is already posted, so the home set and
     * the result report follow it.
     */
    public static void finishWallpaperSet(ImageSetterFragment imageSetterFragment) {
        showLoading(imageSetterFragment);
    }

    public static void showResult(ImageSetterFragment imageSetterFragment, Boolean result) {
        // The spinner is made visible again, then DispatchRunnable with code 23 carries the result
        // to the UI thread.
        imageSetterFragment.binding.progressBar.setVisibility(0);
        imageSetterFragment.mainActivity.runOnUiThread(new DispatchRunnable(23, imageSetterFragment, result));
    }
}
