/*
 * Shows a decoded image with a filter overlay and lets the user pick a filter, blend its strength,
 * compare it with the original, and download it or set it as the wallpaper. onCreateView binds the
 * layout, and onViewCreated reads the fragment arguments, computes a decode size and starts the
 * image load. setupFilters then builds the filter strip and reapplies any filter kept in the view
 * model. The seek bar drives the overlay's alpha. Download and set-as pass the intensity to a
 * FilterApplyTask on a new thread, and saveImage writes filteredBitmap to shared storage. Most
 * view changes go through Handler posts to the main looper.
 */
package com.ralvaza.wallpaper.fragments.imagescreens;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.g1_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.q0_2;

import callbacks.ActionCallback;

import hashing.HashUtil;

import app.fragment.BackPressedCallback;
import app.fragment.Fragment;

import app.browse.FilterAdapter;

import app.deferred.DeferredTaskRunnable;

import imagedisplay.FilterApplyTask;
import app.imagedisplay.FilterFragmentArgs;
import app.imagedisplay.GlideLoadTask;
import imagedisplay.InsetsHider;
import imagedisplay.ViewUpdateTask;

import app.render.ImageLoadTarget;

import insets.WindowInsetsHelper;

import bindings.ViewBindings;

import com.bumptech.glide.b_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.m_2;
import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.utils.AppConstants;
import com.ralvaza.wallpaper.utils.ImageFilterType;

import app.measurement.upload.DispatchTask;
import common.IndexedMap;

import decoding.BitmapDecodeFormat;

import editing.FilterViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

import caching.DiskStrategy;

import filtertasks.ImageFilterTask;

import cydenia.GalleryDao;
import databinding.FragmentFiltersBinding;

import filtering.ImageFilter;

import database.AppDatabase;
import database.SqlQuery;

import providers.ModelProvider;

/**
 * Also serves as the seek bar, click and touch listener for its own views, so each callback checks
 * which view fired it by id.
 */
public class FiltersFragment extends Fragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, View.OnTouchListener {
    public static final int DEFAULT_VALUE = 0;
    public TextView setAsButton;
    public TextView downloadButton;
    public FragmentFiltersBinding binding;
    public ImageView filterImage;
    public ImageView realImage;
    public Toolbar toolbar;
    public LinearLayout intensityContainer;
    public ImageView compareImage;
    public RecyclerView filtersList;
    public ProgressBar progressBar;
    public SeekBar intensitySeekBar;
    public CoordinatorLayout mainContainer;
    /**
     * File path of the image. It comes from the fragment arguments and is passed straight to
     * BitmapFactory.decodeFile and to the image load.
     */
    public String imagePath;
    /**
     * Image name from the arguments. The set-as branch falls back to a hash of imagePath when this
     * is null or empty.
     */
    public String imageId = "";
    public Bitmap sourceBitmap;
    public Bitmap thumbnailBitmap;
    public Bitmap compareBitmap;
    /**
     * Bitmap that every save path compresses. The save methods throw or fail when it is still
     * null.
     */
    public Bitmap filteredBitmap;
    /**
     * Blend strength from 0 to 1, set in onProgressChanged. It is multiplied by 255 before it is
     * handed to applyIntensityAndSave.
     */
    public float intensity = 1f;
    public boolean isFilterApplied = false;
    /**
     * Checked before download and set-as so that a second request is ignored while this flag is
     * true.
     */
    public boolean isProcessing = false;
    public FilterAdapter filtersAdapter;
    /**
     * Decode size computed once in onViewCreated and used by loadImage. Both values must be set
     * before the load starts.
     */
    public int targetWidth;
    public int targetHeight;
    public FilterViewModel viewModel;
    public MainActivity activity;
    public ImageLoadTarget loadListener;
    public GlideLoadTask imageTarget;
    public float compareAlpha = 1f;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Each child is looked up in layout order, and i always holds the id of the last lookup.
        // If a view is missing, the code drops out of the nested ifs with i naming that view.
        View view = inflater.inflate(R.layout.fragment_filters, container, false);
        int i = R.id.content_filter_image;
        ImageView filterImageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (filterImageView != null) {
            i = R.id.content_real_image;
            ImageView realImageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (realImageView != null) {
                i = R.id.filters_intensity;
                LinearLayout intensityLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (intensityLayout != null) {
                    i = R.id.filters_list;
                    RecyclerView filtersRecycler = (RecyclerView) ViewBindings.findChildViewById(view, i);
                    if (filtersRecycler != null) {
                        i = R.id.img_compare;
                        ImageView compareImageView = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (compareImageView != null) {
                            i = R.id.main_coordinator_container;
                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, i);
                            if (coordinatorLayout != null) {
                                i = R.id.options_download;
                                TextView downloadView = (TextView) ViewBindings.findChildViewById(view, i);
                                if (downloadView != null) {
                                    i = R.id.options_set_as;
                                    TextView setAsView = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (setAsView != null) {
                                        i = R.id.progressBar_Spinner;
                                        ProgressBar progressSpinner = (ProgressBar) ViewBindings.findChildViewById(view, i);
                                        if (progressSpinner != null) {
                                            i = R.id.seek_intensity;
                                            SeekBar intensitySeek = (SeekBar) ViewBindings.findChildViewById(view, i);
                                            if (intensitySeek != null) {
                                                i = R.id.setter_options_container;
                                                RelativeLayout setterOptions = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                if (setterOptions != null) {
                                                    i = R.id.snack_bar_container;
                                                    CoordinatorLayout snackBarContainer = (CoordinatorLayout) ViewBindings.findChildViewById(view, i);
                                                    if (snackBarContainer != null) {
                                                        i = R.id.toolbar;
                                                        View toolbarView = ViewBindings.findChildViewById(view, i);
                                                        if (toolbarView != null) {
                                                            // The toolbar view is wrapped in q0_2 before it goes
                                                            // into the binding. onViewCreated later reads the
                                                            // Toolbar back from its b field.
                                                            q0_2 toolbarBinding = new q0_2((Toolbar) toolbarView, 4);
                                                            i = R.id.toolbar_container;
                                                            LinearLayout toolbarContainer = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                            if (toolbarContainer != null) {
                                                                i = R.id.wall_setter_container_main;
                                                                RelativeLayout wallSetterContainer = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                if (wallSetterContainer != null) {
                                                                    this.binding = new FragmentFiltersBinding((CoordinatorLayout) view, filterImageView, realImageView, intensityLayout, filtersRecycler, compareImageView, coordinatorLayout, downloadView, setAsView, progressSpinner, intensitySeek, setterOptions, snackBarContainer, toolbarBinding, toolbarContainer, wallSetterContainer);
                                                                    // The inflated root is kept separately because
                                                                    // onDestroyView and navigateBack pass it to b_2.g,
                                                                    // and loadImage builds its request from it.
                                                                    this.mainContainer = (CoordinatorLayout) view;
                                                                    return view;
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
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if filters_list is absent, i
        // still holds R.id.filters_list, and the message names that resource.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the fragment's references to the four bitmaps when the fragment itself is
        // destroyed. onDestroyView keeps them, so the bitmaps outlive a view rebuild.
        this.sourceBitmap = null;
        this.filteredBitmap = null;
        this.compareBitmap = null;
        this.thumbnailBitmap = null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The two load targets are passed to b_2.g(...).l while mainContainer and the targets are
        // still set. This must happen before the fields below are cleared.
        b_2.g(this.mainContainer).l(this.imageTarget);
        b_2.g(this.mainContainer).l(this.loadListener);
        // Every view reference is cleared because the fragment instance can outlive its view. Any
        // posted task that runs after this point sees nulls.
        this.intensitySeekBar = null;
        this.downloadButton = null;
        this.realImage = null;
        this.compareImage = null;
        this.progressBar = null;
        this.mainContainer = null;
        this.setAsButton = null;
        this.binding = null;
        this.filtersList = null;
        this.activity = null;
        this.filtersAdapter = null;
        this.filterImage = null;
        this.intensityContainer = null;
        this.imageTarget = null;
        this.toolbar = null;
        this.loadListener = null;
    }

    @Override
    public final void onOptionsItemClicked(MenuItem item) {
        // Only the toolbar's home/up item is handled, and it takes the same path as the back-press
        // callback.
        if (item.getItemId() == android.R.id.home) {
            navigateBack();
        }
    }

    @Override
    public final void onViewCreated(View view) {
        // The toolbar binding holds the Toolbar in field b. It becomes the support action bar
        // before the up arrow is enabled on it.
        this.toolbar = (Toolbar) ((q0_2) this.binding.toolbarBinding).b;
        AppCompatActivity appCompatActivity = (AppCompatActivity) requireActivity();
        appCompatActivity.setSupportActionBar(this.toolbar);
        enableOptionsMenu();
        TypedValue typedValue = new TypedValue();
        // The toolbar background is the theme's translucentColor attribute, resolved at runtime so
        // it follows the active theme.
        requireActivity().getTheme().resolveAttribute(R.attr.translucentColor, typedValue, true);
        this.toolbar.setBackground(new ColorDrawable(typedValue.data));
        this.toolbar.setTitle("Filters");
        appCompatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        appCompatActivity.getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.activity = (MainActivity) requireActivity();
        // The view model is obtained through ModelProvider for this fragment. selectedFilter and
        // filterIntensity therefore persist across view recreation and are read again in
        // setupFilters.
        this.viewModel = (FilterViewModel) new ModelProvider((g1_2) this).get(FilterViewModel.class);
        FilterFragmentArgs args = FilterFragmentArgs.fromBundle(this.arguments);
        this.imagePath = args.getImageUri();
        this.imageId = args.getOriginalImageName();
        this.filtersList = view.findViewById(R.id.filters_list);
        this.progressBar = view.findViewById(R.id.progressBar_Spinner);
        this.intensityContainer = view.findViewById(R.id.filters_intensity);
        this.realImage = view.findViewById(R.id.content_real_image);
        this.filterImage = view.findViewById(R.id.content_filter_image);
        this.compareImage = view.findViewById(R.id.img_compare);
        this.setAsButton = view.findViewById(R.id.options_set_as);
        this.downloadButton = view.findViewById(R.id.options_download);
        requireContext();
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the filter previews scroll sideways.
        this.filtersList.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
        this.intensitySeekBar = view.findViewById(R.id.seek_intensity);
        this.intensitySeekBar.setOnSeekBarChangeListener(this);
        this.compareImage.setOnTouchListener(this);
        this.setAsButton.setOnClickListener(this);
        this.downloadButton.setOnClickListener(this);
        this.filterImage.setOnClickListener(this);
        // The filter overlay starts fully transparent and GONE (visibility 8). onProgressChanged
        // later sets its alpha to the seek bar fraction.
        this.filterImage.setAlpha(0.0f);
        this.filterImage.setVisibility(8);
        // With no filter chosen, the intensity bar, compare button and setter options are hidden,
        // because there is nothing to blend, compare or save.
        if (this.viewModel.selectedFilter == ImageFilterType.ORIGINAL) {
            this.intensityContainer.setVisibility(8);
            this.intensityContainer.setAlpha(0.0f);
            this.compareImage.setVisibility(8);
            this.compareImage.setAlpha(0.0f);
            ((RelativeLayout) this.binding.setterOptionsContainer).setVisibility(8);
            ((RelativeLayout) this.binding.setterOptionsContainer).setAlpha(0.0f);
        }
        String str = this.imagePath;
        MainActivity mainActivity = this.activity;
        int screenWidth = (int) mainActivity.screenWidth;
        int screenHeight = (int) mainActivity.screenHeight;
        int[] dimensions = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only the image header is read, filling outHeight without
        // allocating pixels.
        BitmapFactory.decodeFile(str, options);
        int outHeight = options.outHeight;
        // Target size keeps the screen's aspect ratio at the image's height
        int scaledWidth = (int) ((float) screenWidth / screenHeight * outHeight);
        // If the header could not be read, outHeight is not positive and the screen size is used.
        // For example, on a 1080x2340 screen with an image 4000 tall, 1080/2340*4000 gives a
        // target of 1846x4000.
        if (outHeight > 0 && scaledWidth > 0) {
            dimensions[0] = scaledWidth;
            dimensions[1] = outHeight;
        } else {
            dimensions[0] = screenWidth;
            dimensions[1] = screenHeight;
        }
        options.inJustDecodeBounds = false;
        this.targetWidth = dimensions[0];
        this.targetHeight = dimensions[1];
        // Both targets must exist before loadImage, which hands imageTarget to the request.
        // onDestroyView and navigateBack later pass both to b_2.g(...).l.
        this.loadListener = new ImageLoadTarget(this, 2);
        this.imageTarget = new GlideLoadTask(this, view);
        try {
            loadImage();
        } catch (Exception e) {
        }
        // The callback is tied to the view lifecycle owner, so it is removed when the view is
        // destroyed and is not added twice across view rebuilds.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressedCallback(3, this, true));
    }

    public final void loadImage() {
        // The request is built from imagePath with IMMEDIATE priority, DiskStrategy.PREFERRED, the
        // targetWidth by targetHeight size from onViewCreated and the PREFER_ARGB_8888 decode
        // format.
        m_2 request = b_2.g(this.mainContainer).k()
                .I(this.imagePath).b()
                .o(com.bumptech.glide.g_2.IMMEDIATE)
                .f(DiskStrategy.PREFERRED)
                .n(this.targetWidth, this.targetHeight)
                .h(BitmapDecodeFormat.PREFER_ARGB_8888)
                .e()
                .g();
        // The finished request is delivered to imageTarget, the GlideLoadTask created with this
        // fragment and its view.
        request.G(this.imageTarget, request);
    }

    public final void animateVisibility(View view, Boolean hide) {
        // The change is posted to the main looper, so this may be called from any thread,
        // including the filter worker threads. The hide flag is passed through to DispatchTask
        // unchanged.
        new Handler(Looper.getMainLooper()).post(new DispatchTask(this, view, hide, 17));
    }

    /**
     * 0.25 is added to the ad prompt score and pending image loads are dropped before the view update task is
     * queued on the UI thread.
     */
    public final void navigateBack() {
        // The score is added before the targets are passed to b_2.g(...).l. mainContainer is
        // copied to a local so the posted ViewUpdateTask gets the container even if the field is
        // cleared later.
        this.activity.adViewModel.addScore(0.25f);
        CoordinatorLayout container = this.mainContainer;
        b_2.g(container).l(this.imageTarget);
        b_2.g(container).l(this.loadListener);
        this.activity.runOnUiThread(new ViewUpdateTask(this, container, 1));
    }

    public final void saveBitmapToFile(File file) throws IOException {
        // Any existing file with the same name is removed first, so the JPEG is written as a new
        // file. The output is JPEG at quality 100 from filteredBitmap, which must already be set.
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        this.filteredBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        fileOutputStream.flush();
        fileOutputStream.close();
    }

    public final void saveImageToPath(Context context, String str, String str2) throws Exception {
        int[] iArr = AppConstants.encodedArrayA;
        File file = new File(str2);
        // Creates the target folder and any missing parents. The image is then written there under
        // the name str.
        file.mkdirs();
        File file2 = new File(file, str);
        if (file2.exists()) {
            file2.delete();
        }
        FileOutputStream fileOutputStream = new FileOutputStream(file2);
        if (this.filteredBitmap == null) {
            throw new Exception();
        }
        this.filteredBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        fileOutputStream.flush();
        fileOutputStream.close();
        // The media scanner broadcast for the new file's Uri lets gallery apps index the saved
        // image.
        context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file2)));
    }

    public final void saveImage(String str) {
        try {
            // From API 29 the image goes through MediaStore with a relative path of Pictures plus
            // the app folder. Older versions write directly into the public Pictures directory.
            if (Build.VERSION.SDK_INT >= 29) {
                saveImageToMediaStore(requireContext(), str, Environment.DIRECTORY_PICTURES + "/" + getString(R.string.app_folder));
            } else {
                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
                StringBuilder sb = new StringBuilder();
                sb.append(getString(R.string.app_folder));
                File file = new File(path + "/" + sb.toString());
                if (!file.exists()) {
                    file.mkdirs();
                }
                saveImageToPath(requireContext(), str, file.getAbsolutePath());
            }
            // The progress bar is hidden and the follow-up task posted only after a save that did
            // not throw. On any exception the bar is hidden and a failure message shown instead.
            animateVisibility(this.progressBar, true);
            new Handler(Looper.getMainLooper()).post(new DeferredTaskRunnable(this, 13));
            int[] iArr = AppConstants.encodedArrayA;
        } catch (Exception e) {
            animateVisibility(this.progressBar, true);
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(this.activity, "Could not save the image", Toast.LENGTH_SHORT).show());
        }
    }

    public final void saveImageToMediaStore(Context context, String str, String str2) throws Exception {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues contentValues = new ContentValues();
        // Display name, MIME type and relative path are the MediaStore columns that place the file
        // under str2 with the name str.
        contentValues.put("_display_name", str);
        contentValues.put("mime_type", "image/jpg");
        contentValues.put("relative_path", str2);
        Uri insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        // If the insert returns null, this throws, and saveImage's catch shows the failure toast.
        Objects.requireNonNull(insert);
        OutputStream openOutputStream = contentResolver.openOutputStream(insert);
        if (this.filteredBitmap == null) {
            throw new Exception();
        }
        // The bitmap is compressed into the MediaStore-backed stream at JPEG quality 100. The
        // stream is then closed to finish the write.
        this.filteredBitmap.compress(Bitmap.CompressFormat.JPEG, 100, openOutputStream);
        Objects.requireNonNull(openOutputStream);
        openOutputStream.close();
    }

    @Override
    public final void onClick(View view) {
        if (view != null) {
            if (view.getId() == R.id.content_filter_image) {
                // A tap on the filtered image toggles full screen. If the filter strip is VISIBLE
                // (0), all controls and the system bars are hidden. Otherwise they come back.
                if (this.filtersList.getVisibility() == 0) {
                    animateVisibility(this.filtersList, true);
                    animateVisibility(this.toolbar, true);
                    animateVisibility(this.intensityContainer, true);
                    animateVisibility(this.compareImage, true);
                    animateVisibility((RelativeLayout) this.binding.setterOptionsContainer, true);
                    setSystemBarsVisible(false);
                } else {
                    // The intensity bar, compare button and setter options come back only when a
                    // filter other than Original is applied. With Original, they stay hidden.
                    if (this.isFilterApplied) {
                        showView(this.intensityContainer);
                        showView(this.compareImage);
                        showView((RelativeLayout) this.binding.setterOptionsContainer);
                    } else {
                        animateVisibility(this.intensityContainer, true);
                        animateVisibility(this.compareImage, true);
                        animateVisibility((RelativeLayout) this.binding.setterOptionsContainer, true);
                    }
                    showView(this.filtersList);
                    showView(this.toolbar);
                    setSystemBarsVisible(true);
                }
            } else if (view.getId() == R.id.options_download) {
                if (this.isProcessing) {
                    return;
                }
                // Download scales the 0 to 1 intensity to the 0 to 255 range. For example, 0.5 is
                // passed as 127.5, with setAs false.
                applyIntensityAndSave(this.intensity * 255.0f, false);
            } else if (view.getId() == R.id.options_set_as && !this.activity.prefs.getBoolean(AppConstants.key1540, AppConstants.falseFlag) && !this.isProcessing) {
                String str = this.imageId;
                if (str == null || str.length() == 0) {
                    str = HashUtil.hash(this.imagePath);
                }
                // Set-as adds 1.0 to the ad prompt score; navigateBack adds 0.25.
                this.activity.adViewModel.addScore(1.0f);
                GalleryDao galleryDao = (GalleryDao) this.activity.adViewModel.repository.dao;
                Objects.requireNonNull(galleryDao);
                SqlQuery acquire = SqlQuery.create(1, "SELECT extra_data FROM gallery_images WHERE id = ?");
                if (str == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, str);
                }
                AppDatabase appDatabase = (AppDatabase) galleryDao.database;
                appDatabase.assertOpen();
                Cursor cursor = d_2.K(appDatabase, acquire);
                try {
                    if (cursor.moveToFirst()) {
                        if (!cursor.isNull(0)) {
                            cursor.getString(0);
                        }
                    }
                } finally {
                    cursor.close();
                    acquire.release();
                }
                // Set-as takes the same background path as download, with the same 0 to 255
                // scaling, but with setAs true.
                applyIntensityAndSave(this.intensity * 255.0f, true);
            }
        }
    }

    public final void setSystemBarsVisible(Boolean showBars) {
        // Below API 23 nothing changes. Above it, API 30 and later use WindowInsetsController, and
        // older versions set decor view UI flags.
        int i = Build.VERSION.SDK_INT;
        if (i >= 23) {
            Window window = requireActivity().getWindow();
            if (showBars) {
                // Known themes and other themes get different flag values and behaviour settings.
                // Only the known-theme branch calls WindowInsetsHelper.setBehavior on API 30 and
                // later.
                if (this.activity.themeManager.isKnownTheme()) {
                    if (i >= 30) {
                        WindowInsetsHelper.disableDecorFit(window);
                        WindowInsetsController insetsController = window.getInsetsController();
                        if (insetsController != null) {
                            WindowInsetsHelper.setBehavior(insetsController);
                            insetsController.show(WindowInsets.Type.navigationBars());
                        }
                    } else if (i >= 26) {
                        window.getDecorView().setSystemUiVisibility(10000);
                    } else {
                        window.getDecorView().setSystemUiVisibility(9984);
                    }
                } else if (i >= 30) {
                    WindowInsetsHelper.disableDecorFit(window);
                    WindowInsetsController insetsController2 = window.getInsetsController();
                    if (insetsController2 != null) {
                        insetsController2.show(WindowInsets.Type.navigationBars());
                    }
                } else {
                    window.getDecorView().setSystemUiVisibility(1792);
                }
            } else if (this.activity.themeManager.isKnownTheme()) {
                if (i >= 30) {
                    WindowInsetsHelper.disableDecorFit(window);
                    WindowInsetsController insetsController3 = window.getInsetsController();
                    if (insetsController3 != null) {
                        WindowInsetsHelper.setBehavior(insetsController3);
                        insetsController3.hide(WindowInsets.Type.navigationBars());
                        InsetsHider.apply(insetsController3);
                    }
                } else if (i >= 26) {
                    window.getDecorView().setSystemUiVisibility(14099);
                } else {
                    window.getDecorView().setSystemUiVisibility(14083);
                }
            } else if (i >= 30) {
                WindowInsetsHelper.disableDecorFit(window);
                WindowInsetsController insetsController4 = window.getInsetsController();
                if (insetsController4 != null) {
                    insetsController4.hide(WindowInsets.Type.navigationBars());
                    InsetsHider.apply(insetsController4);
                }
            } else {
                window.getDecorView().setSystemUiVisibility(5891);
            }
        }
    }

    public final void showView(View view) {
        // Posts ViewUpdateTask with mode 0 on the main looper, as the counterpart to
        // animateVisibility. navigateBack uses the same task with mode 1.
        new Handler(Looper.getMainLooper()).post(new ViewUpdateTask(this, view, 0));
    }

    public final void applyIntensityAndSave(float intensity, Boolean setAs) {
        // The progress bar and the compare and setter controls are queued to show before the
        // worker thread starts. The filter and save then run in FilterApplyTask, off the UI
        // thread.
        showView(this.progressBar);
        showView(this.compareImage);
        showView((RelativeLayout) this.binding.setterOptionsContainer);
        new Thread(new FilterApplyTask(this, intensity, setAs)).start();
    }

    public static void setupFilters(FiltersFragment fragment) {
        // Static, and takes the fragment as a parameter. It may run once the source bitmap is
        // available, and it reads the fragment's fields directly.
        fragment.animateVisibility(fragment.progressBar, true);
        Context context = fragment.requireContext();
        IndexedMap registeredFilters = d_2.a;
        ImageFilterType original = ImageFilterType.ORIGINAL;
        // The label-to-filter registry is kept in the static d_2.a and filled only on the first
        // call. Later fragments reuse the same map, and the Original entry is the same constant
        // used as the default below.
        if (registeredFilters == null) {
            (d_2.a = new IndexedMap(13)).put("Original", original);
            d_2.a.put("Flare RB", ImageFilterType.FLARERBFILTER);
            d_2.a.put("Flare P", ImageFilterType.FLAREPFILTER);
            d_2.a.put("Vintage I", ImageFilterType.VINTAGEIFILTER);
            d_2.a.put("Vintage C", ImageFilterType.VINTAGECFILTER);
            d_2.a.put("Flare G", ImageFilterType.FLAREGFILTER);
            d_2.a.put("Mood", ImageFilterType.MOOD);
            d_2.a.put("1998", ImageFilterType.FILTER_1998);
            d_2.a.put("Old Theme", ImageFilterType.OLDTHEME);
            d_2.a.put("Mint", ImageFilterType.MINT);
            d_2.a.put("Bird", ImageFilterType.BIRD);
            d_2.a.put("Warm", ImageFilterType.WARM);
            d_2.a.put("Light B", ImageFilterType.LIGHTB);
            d_2.a.put("Rise", ImageFilterType.RISE);
            d_2.a.put("B&W", ImageFilterType.BLACKANDWHITE);
            d_2.a.put("Vintage S", ImageFilterType.VINTAGES);
            d_2.a.put("Fair", ImageFilterType.MYFAIR);
            d_2.a.put("Limeade", ImageFilterType.LIMEADE);
            d_2.a.put("Toaster", ImageFilterType.TOASTER);
            d_2.a.put("Vintage B", ImageFilterType.VINTAGEB);
            d_2.a.put("Paper White", ImageFilterType.PAPERWHITE);
            d_2.a.put("X Pro", ImageFilterType.XPRO);
            d_2.a.put("Cherry", ImageFilterType.CHERRY);
            d_2.a.put("Passion", ImageFilterType.PASSION);
            d_2.a.put("Morning", ImageFilterType.MORNING);
            d_2.a.put("ColorFilter", ImageFilterType.COLORFILTER);
            d_2.a.put("CoolMat", ImageFilterType.COOLMATFILTER);
            d_2.a.put("Lighten", ImageFilterType.LightenPEACHYFILTER);
            d_2.a.put("PopStyle", ImageFilterType.POPSTYLE);
            d_2.a.put("Paint", ImageFilterType.PAINTFILTER);
            d_2.a.put("Darken", ImageFilterType.DARKENFILTER);
        }
        IndexedMap filterData = d_2.a;
        Bitmap previewBitmap = fragment.sourceBitmap;
        ActionCallback itemClickListener = new ActionCallback(fragment, 10);
        ImageFilterType filterType = fragment.viewModel.selectedFilter;
        Boolean bool = false;
        // The adapter starts at position 0 with no previous position, and selectedFilter is first
        // set to Original. It is then overwritten with the view model's choice, so a restored
        // selection is highlighted.
        FilterAdapter adapter = new FilterAdapter();
        adapter.selectedPosition = 0;
        adapter.previousPosition = -1;
        adapter.showAll = bool;
        adapter.selectedFilter = original;
        adapter.isBusy = bool;
        adapter.filters = filterData;
        adapter.previewBitmap = previewBitmap;
        adapter.listener = itemClickListener;
        adapter.typedValue = new TypedValue();
        adapter.theme = context.getTheme();
        adapter.selectedFilter = filterType;
        adapter.isBusy = bool;
        fragment.filtersAdapter = adapter;
        fragment.filtersList.setAdapter(adapter);
        ImageFilterType filterType2 = fragment.viewModel.selectedFilter;
        // isFilterApplied decides in onClick and onTouch whether the intensity, compare and setter
        // controls may reappear.
        fragment.isFilterApplied = filterType2 != ImageFilterType.ORIGINAL;
        if (filterType2 != ImageFilterType.ORIGINAL) {
            ImageFilter imageFilter = d_2.j(filterType2);
            ImageFilterType filterType3 = fragment.viewModel.selectedFilter;
            // The filter is reapplied on a new thread only while the view binding still exists.
            // showAll is set to true on the adapter first.
            if (fragment.binding != null) {
                fragment.filtersAdapter.showAll = true;
                ImageFilterTask importerTask = new ImageFilterTask(fragment, imageFilter, bool, filterType3, 8);
                new Thread(importerTask).start();
            }
            Integer num = fragment.viewModel.filterIntensity;
            // A stored intensity of -1 or 0 leaves the seek bar as it is. Any positive value is
            // restored, which in turn calls onProgressChanged.
            if (num.intValue() != -1 && fragment.viewModel.filterIntensity.intValue() > 0) {
                fragment.intensitySeekBar.setProgress(fragment.viewModel.filterIntensity.intValue());
            }
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The progress is turned into a fraction of the bar's max. For example, 60 of 100 gives an
        // intensity of 0.6 and an overlay alpha of 0.6, and the raw 60 is kept in the view model
        // for setupFilters.
        this.intensity = ((float) progress) / seekBar.getMax();
        this.filterImage.setAlpha(((float) progress) / ((float) seekBar.getMax()));
        this.viewModel.filterIntensity = Integer.valueOf(progress);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // While the thumb is dragged, these four views are passed to animateVisibility with false.
        // onStopTrackingTouch shows the same four again.
        animateVisibility(this.filtersList, false);
        animateVisibility(this.toolbar, false);
        animateVisibility(this.compareImage, false);
        animateVisibility((RelativeLayout) this.binding.setterOptionsContainer, false);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        showView(this.filtersList);
        showView(this.toolbar);
        showView(this.compareImage);
        showView((RelativeLayout) this.binding.setterOptionsContainer);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN, which hides the overlay and all controls so only the real image
        // shows. Action 1 is ACTION_UP, which restores them. Other actions change nothing.
        if (view != null && view.getId() == R.id.img_compare) {
            int action = motionEvent.getAction();
            if (action != 0) {
                if (action == 1) {
                    showView(this.filterImage);
                    if (this.isFilterApplied) {
                        showView(this.intensityContainer);
                        showView(this.compareImage);
                        showView((RelativeLayout) this.binding.setterOptionsContainer);
                    } else {
                        animateVisibility(this.intensityContainer, true);
                        animateVisibility(this.compareImage, true);
                        animateVisibility((RelativeLayout) this.binding.setterOptionsContainer, true);
                    }
                    showView(this.filtersList);
                    showView(this.toolbar);
                    setSystemBarsVisible(true);
                }
            } else {
                animateVisibility(this.filterImage, true);
                animateVisibility(this.filtersList, true);
                animateVisibility(this.toolbar, true);
                animateVisibility(this.intensityContainer, true);
                animateVisibility(this.compareImage, true);
                animateVisibility((RelativeLayout) this.binding.setterOptionsContainer, true);
                setSystemBarsVisible(false);
            }
        }
        // Returns true for every event, so the ACTION_DOWN is consumed and the matching ACTION_UP
        // is delivered to this listener.
        return true;
    }

}
