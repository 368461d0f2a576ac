/*
 * Shows a swipeable full-screen image viewer with a bottom sheet of actions, tags and similar
 * images, and carries out downloading, sharing, setting and filtering for the current image. B
 * binds every required view into layoutHolder and sheetBinding. N then fills the image list from
 * the navigation arguments and builds the sheet, pager, version dialog and banner, and D later
 * sets those references to null. performImageAction either reuses a saved copy or goes through
 * checkAndDownload to startDownload, which records each request in downloadState so repeats and
 * finished versions can be recognised. Banner and interstitial choices are spread over
 * updateAdBanner, updateAdLayout, scheduleHide and handleBackPress, which share the handler-posted
 * hideRunnable and the saved sheet state in viewModel.sheetState.
 */
package com.ralvaza.wallpaper.fragments.imagescreens;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.g1_2;
import androidx.lifecycle.s0_2;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.v5_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.karumi.dexter.Dexter;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.models.DownloadIDModel;
import com.ralvaza.wallpaper.models.GalleryModel;
import com.ralvaza.wallpaper.utils.AppConstants;
import com.ralvaza.wallpaper.utils.ThemePreferences;
import com.ralvaza.wallpaper.utils.WallpaperUtils;
import com.ralvaza.wallpaper.viewmodels.gridscreens.FavoritesViewModel;

import ads.ProgressionUtils;

import app.analytics.WallpaperHelper;

import app.browse.GalleryAdapter;
import app.browse.WallpaperPagerAdapter;

import app.wallpaper.callbacks.ClickableLinkSpan;
import app.wallpaper.callbacks.GridSpanLookup;

import common.AdContainerHolder;
import common.ImageHelper;
import common.ViewUtils;

import crash.CrashReporter;

import app.ads.DialogDismissClickListener;
import app.ads.DialogShowRunnable;
import app.ads.SaveCheckedOnDismissListener;

import e0.v_2;

import app.fragment.i0_2;
import app.fragment.z_2;

import app.imagedisplay.DismissClickListener2;
import imagedisplay.AdVisibilityTask;
import app.imagedisplay.ImageDisplayAdCallback2;
import imagedisplay.ImageDisplayCallback;
import app.imagedisplay.ImageDisplayClickListener;
import app.imagedisplay.ImageDisplayDismissListener;
import imagedisplay.ImageDisplayFragmentArgs;
import app.imagedisplay.ImageDisplayInterstitialListener;
import imagedisplay.ImageDisplayLongClickListener;
import app.imagedisplay.ImageDisplayObserver;
import app.imagedisplay.ImageDisplayPagerListener;
import app.imagedisplay.ImageDisplayTask;
import app.imagedisplay.ImageDisplayVisibilityListener;
import app.imagedisplay.ImageSearchTask;
import app.imagedisplay.PanelSlideCallback;
import app.imagedisplay.PermissionResultListener;
import imagedisplay.ShowDialogTask;

import java.time.LocalDateTime;
import java.time.ZoneId;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import o1.j0_2;
import o1.x_2;

import permissions.PermissionUtils;

import queries.ViewModelTask;

import app.wallpaper.WallpaperRotator;

import app.runnables.DispatchRunnable;

import app.gallerystats.GalleryViewModel;

import sheet.ImageSheetBinding;

import snackbar.SnackbarHelper;

import tags.TagSpanInfo;

import viewstate.SimilarImagesViewModel;
import viewstate.WallpaperDownloadStateViewModel;

import workers.ActivityWorker;

/**
 * Extends z_2 and overrides its one-letter hooks, and keeps nearly all of its state in public
 * fields. Views bound in B stay set until D assigns null to them. Several methods test rootLayout,
 * layoutHolder, bottomSheet or bottomSheetOverlay for null before touching views, so they do
 * nothing once the views are gone.
 */
public class ImageDisplayFragment extends z_2 {
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_INDEX = DEFAULT_FLAG;
    public View bottomSheetOverlay;
    public TextView infoText;
    public ProgressBar similarProgressBar;
    public ImageView favoriteIcon;
    public RelativeLayout rootLayout;
    public ImageView setIcon;
    /**
     * Three-column grid built in N for the similar-images list; D sets it to null, and N skips
     * attaching it to the recycler when it is null.
     */
    public GridLayoutManager gridLayoutManager;
    public ImageView downloadIcon;
    public AdSize adSize;
    public ImageView filtersIcon;
    public AdView adView;
    public ImageView shareIcon;
    /**
     * Activity resources captured in N; N and setTagsVisible read dimension values from it, so
     * both depend on N having run first.
     */
    public Resources resources;
    /**
     * Set only in B and set to null in D. updateAdLayout returns early when it is null and
     * checkAndDownload skips its offline snackbar, while N, scheduleHide and setWatchAdMode cast
     * its fields directly.
     */
    public AdContainerHolder layoutHolder;
    public ImageSheetBinding sheetBinding;
    /**
     * Image id stored by startDownload for the non-download actions. M shows its "Task Cancelled"
     * snackbar only while this is non-empty and pendingDialog is showing.
     */
    public String pendingFileBase;
    public ViewPager imagePager;
    public WallpaperPagerAdapter pagerAdapter;
    /**
     * Shared download state from z. action 1 takes the DownloadManager path in startDownload, and
     * M labels 2, 3 and 4 as Share, Setter and Filter. version 1 selects the UHD size and other
     * values FHD, and downloads lists every request made in startDownload.
     */
    public WallpaperDownloadStateViewModel downloadState;
    public RecyclerView similarRecycler;
    public GalleryAdapter similarAdapter;
    public SharedPreferences prefs;
    public Toolbar toolbar;
    public MainActivity mainActivity;
    public ImageDisplayFragmentArgs imageArgs;
    public BottomSheetBehavior bottomSheet;
    public TextView retryButton;
    public TextView retryInfoText;
    public TextView tagsText;
    public ProgressBar progressBar;
    public RelativeLayout bottomSheetLayout;
    public Dialog moreInfoDialog;
    public Dialog versionDialog;
    public TextView fhdOptionText;
    public TextView uhdOptionText;
    /**
     * Created from the nav host in N; openImage returns early while it is null.
     */
    public x_2 navController;
    public TextView downloadTitle;
    public ImageView arrowIcon;
    public Dialog pendingDialog;
    public boolean isPremium = false;
    /**
     * Position in images of the image that the sheet, the favourites icon and the actions refer
     * to; N sets it from the navigation position before checking its range.
     */
    public int currentIndex = 0;
    /**
     * Image list the pager shows. N fills it only while it is empty, so a fragment instance that
     * already holds images keeps them and does not reload from the arguments.
     */
    public final ArrayList images = new ArrayList<>();
    /**
     * DownloadManager id of the last enqueued request, or -1 when none was enqueued because
     * enqueue failed or the action was not a download; startDownload copies it into each
     * DownloadIDModel.
     */
    public long downloadId = -1L;
    public Boolean wasVisible;
    /**
     * The starting values are replaced in N with sizes scaled to the screen's aspect ratio and
     * ending in "px". performImageAction copies one of the two into resolution, which then names
     * the saved file and the download title.
     */
    public String fhdResolution;
    public String uhdResolution;
    public List pendingTags;
    public SimilarImagesViewModel viewModel;
    public View similarShadow;
    public FavoritesViewModel favoritesViewModel;
    /**
     * Filled in N from the nav host's back stack. At 30 or more N builds a reduced sheet with no
     * similar images, no tags and no slide callback.
     */
    public int totalImages;
    /**
     * TRUE only after N takes the similar-images path; N's reduced branches and loadSimilarImages'
     * low-count branch set it to FALSE.
     */
    public Boolean similarLoaded;
    public String resolution;
    /**
     * MediaStore content URI of the matching saved image, found in performImageAction on API 29
     * and above; it is reset to null before each lookup and stays null when no row matches.
     */
    public Uri mediaUri;
    /**
     * Premium flag of the image the viewer opened on, computed once in N. updateAdBanner and
     * updateAdLayout keep the banner off while it is true, even after the pager moves to another
     * image.
     */
    public boolean isPremiumImage;
    public final String codedValue;
    /**
     * Receiver for DownloadManager's DOWNLOAD_COMPLETE broadcast, created in the constructor,
     * registered in L and unregistered in M.
     */
    public final g.x_2 downloadReceiver;
    public List relatedImages;
    /** layoutHolder and images under the names the viewer's helpers read them by. */
    public AdContainerHolder adContainer;
    public AdContainerHolder adHolder;
    public final ArrayList galleryItems = images;
    /** similarAdapter, toolbar, retryButton and retryInfoText under the names the helpers read. */
    public GalleryAdapter galleryAdapter;
    public Toolbar topBar;
    public TextView tagsLayout;
    public TextView emptyView;
    /**
     * Picks the title and icon of the version dialog in updateActionButtons: 1 Download, 2 Share,
     * 3 Set, 4 Filter. Any other value leaves the title and icon as they were.
     */
    public int downloadAction;
    /**
     * While TRUE, checkAndDownload skips both ad paths and starts the download straight away.
     * performImageAction resets it to FALSE before it asks for storage permission.
     */
    public Boolean permissionAsked;
    /**
     * Base of saved file names, built in N by formatFileName from the current id without ".jpg".
     * It stays empty until N sets it, so a file built before that would be named
     * "_<resolution>.jpg".
     */
    public String fileBaseName;
    /**
     * Timer task that scheduleHide posts on handler. C, D, M and updateAdBanner's cooldown branch
     * remove it, so no hide fires after those points.
     */
    public final ImageDisplayTask hideRunnable;
    public final Handler handler;

    /**
     * Sets the defaults before N runs: resolution starts at the FHD string and the Boolean flags
     * at FALSE. The download receiver and the hide task are created here with this fragment, so
     * they already exist when L and scheduleHide use them.
     */
    public ImageDisplayFragment() {
        Boolean falseValue = Boolean.FALSE;
        this.wasVisible = falseValue;
        this.fhdResolution = "1080x1920";
        this.uhdResolution = "2160x3840";
        this.pendingTags = new ArrayList<>();
        this.viewModel = null;
        this.similarShadow = null;
        this.favoritesViewModel = null;
        this.totalImages = 0;
        this.similarLoaded = falseValue;
        this.resolution = this.fhdResolution;
        this.mediaUri = null;
        this.isPremiumImage = false;
        this.codedValue = WallpaperUtils.decodeCodes(new int[]{584, 872, 776, 824, 808, 544, 840, 920, 896, 864,
                776, 968, 608, 632, 568});
        downloadReceiver = new g.x_2(this, 13);
        downloadAction = 0;
        permissionAsked = falseValue;
        fileBaseName = "";
        hideRunnable = new ImageDisplayTask(this, 9);
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Carries out downloadState's action for the current image. It first works out where a saved
     * copy of the chosen version would be, using the same name startDownload writes: fileBaseName
     * + "_" + resolution + ".jpg". It then either reuses that copy or starts a download through
     * checkAndDownload.
     */
    public static void performImageAction(ImageDisplayFragment fragment) {
        int action = fragment.downloadState.action;
        ArrayList images = fragment.images;
        // Action 1 records stat 2 for the image id in the session view model before anything else,
        // whether or not a saved copy turns out to exist.
        if (action == 1) {
            fragment.mainActivity.sessionViewModel.recordImageStat(2,
                    ((GalleryModel) images.get(fragment.currentIndex)).getId(), false);
        }
        // Version 1 selects the UHD string; 0 and any other value fall back to FHD.
        if (fragment.downloadState.version == 1) {
            fragment.resolution = fragment.uhdResolution;
        } else {
            fragment.resolution = fragment.fhdResolution;
        }
        String separator = File.separator;
        // The folder is Pictures/<app_folder>/ on external storage, or the same path under the
        // data directory when getExternalStorageDirectory returns null.
        File folder = Environment.getExternalStorageDirectory() != null
                ? new File(Environment.getExternalStorageDirectory().getAbsolutePath() + separator
                + Environment.DIRECTORY_PICTURES + separator
                + fragment.R().getResources().getString(com.ralvaza.wallpaper.R.string.app_folder) + separator)
                : new File(Environment.getDataDirectory().getAbsolutePath() + separator
                + Environment.DIRECTORY_PICTURES + separator
                + fragment.R().getResources().getString(com.ralvaza.wallpaper.R.string.app_folder)
                + separator);
        File imageFile = new File(folder, fragment.fileBaseName.concat("_").concat(fragment.resolution).concat(".jpg"));
        boolean exists;
        // On API 29 and above, presence is decided through MediaStore instead of File.exists;
        // there the file object is used only for its name.
        if (Build.VERSION.SDK_INT >= 29) {
            // Look the image up in MediaStore under the app's Pictures folder
            String name = imageFile.getName();
            fragment.mediaUri = null;
            Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {"_id", "_display_name"};
            // The LIKE argument is built around the relative path "Pictures/<app_folder>/" with
            // "%" pieces on each side, so rows in that folder are returned, newest first by
            // date_added.
            String[] selectionArgs = {de.p_2.h("%",
                    "Pictures/" + fragment.R().getString(com.ralvaza.wallpaper.R.string.app_folder) + "/",
                    "%")};
            Cursor cursor = fragment.R().getContentResolver()
                    .query(contentUri, projection, "relative_path like ? ", selectionArgs, "date_added DESC");
            if (cursor != null) {
                int idColumn = cursor.getColumnIndexOrThrow("_id");
                int nameColumn = cursor.getColumnIndexOrThrow("_display_name");
                exists = false;
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        // A row matches when its display name is contained in the expected file
                        // name, so the newest such row wins and the loop stops there. With no
                        // match, mediaUri stays null and exists stays false.
                        if (name.contains(cursor.getString(nameColumn))) {
                            fragment.mediaUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    cursor.getString(idColumn));
                            exists = fragment.mediaUri != null;
                            break;
                        }
                    }
                }
                cursor.close();
            } else {
                // A null cursor counts as no saved copy, which leads to a download.
                exists = false;
            }
        } else {
            // Below API 29 a plain file-existence check decides.
            exists = imageFile.exists();
        }
        int currentAction = fragment.downloadState.action;
        if (!exists) {
            // No saved copy with action 1. On API 29 and above the request goes straight to
            // checkAndDownload, while below 29 storage permission is dealt with first.
            if (currentAction == 1) {
                if (Build.VERSION.SDK_INT >= 29) {
                    fragment.checkAndDownload();
                } else {
                    SharedPreferences activityPrefs = fragment.mainActivity.prefs;
                    String key = AppConstants.KEY_STORAGE_PERMISSION_ASKED;
                    // The explanation dialog shows at most once, because the asked flag is written
                    // before the dialog is built. When the flag is already set or permission is
                    // already held, the code skips the dialog and calls requestStoragePermission
                    // directly.
                    if (!activityPrefs.getBoolean(key, AppConstants.DEFAULT_STORAGE_PERMISSION_ASKED)
                            && !PermissionUtils.hasStoragePermission(fragment.mainActivity)) {
                        fragment.mainActivity.prefs.edit().putBoolean(key, true).apply();
                        Dialog dialog = new Dialog(fragment.R(),
                                com.ralvaza.wallpaper.R.style.BottomSheetDialogThemeBackgroundDim);
                        try {
                            Window window = dialog.getWindow();
                            Objects.requireNonNull(window);
                            // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested
                            // before setContentView. Any failure is ignored so the dialog still
                            // shows with its default window.
                            window.requestFeature(1);
                        } catch (Exception e) {
                            int[] debugCodes = AppConstants.DEBUG_CODES;
                            e.getMessage();
                        }
                        dialog.setContentView(fragment.j()
                                .inflate(com.ralvaza.wallpaper.R.layout.dialog_auto_wallpaper_changer, null));
                        int widthPixels = fragment.mainActivity.getResources().getDisplayMetrics().widthPixels;
                        // Width is six sevenths of the screen width, so 1080 px gives 6480 / 7 =
                        // 925 px after integer division, and the height of -2 is WRAP_CONTENT.
                        dialog.getWindow().setLayout(widthPixels * 6 / 7, -2);
                        TextView titleView = (TextView) dialog.findViewById(com.ralvaza.wallpaper.R.id.awc_dialog_title);
                        titleView.setText("Permission Required!");
                        titleView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                ViewUtils.getDrawable(fragment.R(),
                                        com.ralvaza.wallpaper.R.drawable.ic_baseline_wallpaper_24), null);
                        ((TextView) dialog.findViewById(com.ralvaza.wallpaper.R.id.dialog_tx_dismiss))
                                .setVisibility(8);
                        TextView actionView = (TextView) dialog.findViewById(com.ralvaza.wallpaper.R.id.dialog_tx_action);
                        ((TextView) dialog.findViewById(com.ralvaza.wallpaper.R.id.awc_dialog_description))
                                .setText("App requires Storage Permission to Save the Wallpaper.");
                        actionView.setText("Continue");
                        actionView.setOnClickListener(new DismissClickListener2(dialog, 1));
                        // Closing the dialog is handled by ImageDisplayDismissListener variant 3,
                        // and the dialog appears 500 ms later through ShowDialogTask.
                        dialog.setOnDismissListener(new ImageDisplayDismissListener(fragment, 3));
                        new Handler(Looper.getMainLooper()).postDelayed(new ShowDialogTask(fragment, dialog, 1), 500L);
                    } else {
                        // permissionAsked is cleared before the request, because checkAndDownload
                        // skips its ad paths only while it is TRUE.
                        fragment.permissionAsked = Boolean.FALSE;
                        fragment.requestStoragePermission();
                    }
                }
            } else {
                // Share, set and filter actions without a saved copy go to checkAndDownload at
                // every API level.
                fragment.checkAndDownload();
            }
        } else if (currentAction == 1) {
            new Handler(Looper.getMainLooper()).post(new ImageDisplayTask(fragment, 4));
        } else {
            // A saved copy with any other action: the ad level is set to 1.0, then an
            // interstitial, a LevelPlay ad or direct use of the file is chosen, in that order.
            fragment.mainActivity.adViewModel.setLevel(1.0F);
            // Action 2 skips both ad routes here. Each ad route also needs the activity to accept
            // the image and the current pager page to be loaded, and its callback is given
            // imageFile.
            if (fragment.downloadState.action != 2
                    && fragment.mainActivity.showRewardedIfReady(images.get(fragment.currentIndex))
                    && fragment.pagerAdapter.isLoaded(fragment.currentIndex)) {
                com.google.ads.mediation.d_2 adCallback = new com.google.ads.mediation.d_2(fragment, imageFile);
                fragment.mainActivity.showInterstitialAd(adCallback);
            } else if (fragment.downloadState.action != 2
                    && fragment.mainActivity.showLevelPlayIfReady(images.get(fragment.currentIndex))
                    && fragment.pagerAdapter.isLoaded(fragment.currentIndex)) {
                v5_2 levelPlayCallback = new v5_2(21, fragment, imageFile);
                fragment.mainActivity.showLevelPlayAd(levelPlayCallback);
            } else {
                // With no ad, the file goes to setWallpaperFromFile, which hands it to
                // DispatchRunnable on the UI thread.
                fragment.setWallpaperFromFile(imageFile);
            }
        }
    }

    /**
     * Expands the sheet (state 3) and stops the overlay from taking clicks or focus, the same
     * overlay settings N applies for an expanded sheet. It does nothing once D has set the overlay
     * or the behavior to null.
     */
    public static void expandSheet(ImageDisplayFragment fragment) {
        View overlay = fragment.bottomSheetOverlay;
        if (overlay != null && fragment.bottomSheet != null) {
            overlay.setClickable(false);
            fragment.bottomSheetOverlay.setFocusable(false);
            fragment.bottomSheet.setState(3);
        }
    }

    /**
     * Builds and shows the more-info dialog for the current image. Every tag in viewModel.tags
     * becomes a search link, with no five-tag limit unlike showTags, and the author becomes a link
     * to the image's source. The dialog is kept in moreInfoDialog so that D can dismiss it.
     */
    public static void showMoreInfoDialog(ImageDisplayFragment fragment) {
        fragment.getClass();
        Dialog dialog = new Dialog(fragment.R(),
                com.ralvaza.wallpaper.R.style.BottomSheetDialogThemeBackgroundDim);
        fragment.moreInfoDialog = dialog;
        try {
            Window window = dialog.getWindow();
            Objects.requireNonNull(window);
            window.requestFeature(1);
        } catch (Exception e) {
            int[] debugCodes = AppConstants.DEBUG_CODES;
            e.getMessage();
        }
        LayoutInflater inflater = fragment.j();
        GalleryModel galleryModel = null;
        View content = inflater.inflate(com.ralvaza.wallpaper.R.layout.dialog_image_more_info, null);
        fragment.moreInfoDialog.setContentView(content);
        int widthPixels = fragment.mainActivity.getResources().getDisplayMetrics().widthPixels;
        fragment.moreInfoDialog.getWindow().setLayout(widthPixels * 6 / 7, -2);
        fragment.moreInfoDialog.setOnDismissListener(new ImageDisplayDismissListener(fragment, 0));
        View tagsContainer = (LinearLayout) fragment.moreInfoDialog.findViewById(com.ralvaza.wallpaper.R.id.image_tags_container);
        View authorContainer = (LinearLayout) fragment.moreInfoDialog.findViewById(com.ralvaza.wallpaper.R.id.image_at_container);
        TextView tagsView = (TextView) fragment.moreInfoDialog.findViewById(com.ralvaza.wallpaper.R.id.tx_image_info_tag);
        TextView authorView = (TextView) fragment.moreInfoDialog.findViewById(com.ralvaza.wallpaper.R.id.tx_image_info_at);
        ArrayList images = fragment.images;
        // galleryModel stays null when currentIndex is outside the list, which hides the author
        // row.
        if (images != null) {
            int size = images.size();
            int index = fragment.currentIndex;
            if (size > index && index >= 0) {
                galleryModel = (GalleryModel) images.get(index);
            }
        }
        ArrayList tagList = fragment.viewModel.tags;
        if (tagList.size() > 0) {
            tagsContainer.setVisibility(0);
            ArrayList spanInfos = new ArrayList<>();
            StringBuilder builder = new StringBuilder();
            int start = 0;
            // Span positions are tracked while the text is built. Each tag covers [start, start +
            // length) and every ", " separator adds 2, so ["sky", "sea"] gives "sky, sea" with
            // spans 0-3 and 5-8.
            for (int i = 0; i < tagList.size(); i++) {
                String tag = (String) tagList.get(i);
                builder.append(tag);
                spanInfos.add(new TagSpanInfo(tag, start, tag.length() + start, Boolean.FALSE));
                if (i != tagList.size() - 1) {
                    builder.append(", ");
                    start = tag.length() + start + 2;
                } else {
                    start = tag.length() + start;
                }
            }
            // Links are applied only while images is non-empty; otherwise the tag row stays
            // visible but its text is not set.
            if (images.size() > 0) {
                SpannableString spannableString = new SpannableString(builder.toString());
                for (TagSpanInfo info : (ArrayList<TagSpanInfo>) spanInfos) {
                    // ImageSearchTask gets TRUE here and FALSE in showTags. Flag 33 is
                    // SPAN_EXCLUSIVE_EXCLUSIVE, and LinkMovementMethod is what makes the spans
                    // respond to taps.
                    spannableString.setSpan(new ImageSearchTask(fragment, info.text, Boolean.TRUE, info.isMore),
                            info.start, info.end, 33);
                }
                tagsView.setText(spannableString);
                tagsView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else {
            tagsContainer.setVisibility(8);
        }
        // The author row needs a non-empty author. A source without an author still hides the row
        // and counts as info, so tx_no_info appears only when there are no tags and the model is
        // null or has neither author nor source.
        if (galleryModel != null && (galleryModel.getAuthor() != null || galleryModel.getSrc() != null)) {
            if (galleryModel.getAuthor() != null && galleryModel.getAuthor().length() > 0) {
                authorContainer.setVisibility(0);
                String author = "@" + galleryModel.getAuthor();
                if (galleryModel.getSrc() != null && galleryModel.getSrc().length() > 0) {
                    String src = galleryModel.getSrc();
                    if (src.startsWith("http://")) {
                        src = "https://".concat(src.substring(7));
                    } else if (!src.startsWith("https")) {
                        src = "https://".concat(src);
                    }
                    SpannableString spannableString = new SpannableString(author);
                    spannableString.setSpan(new ClickableLinkSpan(fragment, src), 0, author.length(), 33);
                    authorView.setText(spannableString);
                    authorView.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    authorView.setText(author);
                }
            } else {
                authorContainer.setVisibility(8);
            }
        } else {
            authorContainer.setVisibility(8);
            if (tagList.size() <= 0) {
                fragment.moreInfoDialog.findViewById(com.ralvaza.wallpaper.R.id.tx_no_info).setVisibility(0);
            }
        }
        // ImageDisplayTask variant 2 is posted only after the dialog content is complete, so it
        // runs on a later main-looper turn.
        new Handler(Looper.getMainLooper()).post(new ImageDisplayTask(fragment, 2));
    }

    /**
     * Passes a tag search with source 2 to the activity, but only while rootLayout is set, meaning
     * the view is still bound.
     */
    public static void openTag(ImageDisplayFragment fragment, int index, String tag, Boolean flag) {
        if (fragment.rootLayout != null) {
            fragment.mainActivity.openTagSearch(2, index, tag, flag);
        }
        int[] debugCodes = AppConstants.DEBUG_CODES;
        ((GalleryModel) fragment.images.get(fragment.currentIndex)).getTg();
    }

    /**
     * Refreshes the version dialog for the pager's current item, not currentIndex. Options whose
     * version was already downloaded with action 1 turn faint, and the title and icon follow
     * downloadAction.
     */
    public static void updateActionButtons(ImageDisplayFragment fragment) {
        WallpaperDownloadStateViewModel state = fragment.downloadState;
        String id = ((GalleryModel) fragment.images.get(fragment.imagePager.getCurrentItem())).getId();
        state.getClass();
        ArrayList downloaded = new ArrayList<>();
        ArrayList downloads = state.downloads;
        // Walks this session's requests from newest to oldest, keeping those for this id with
        // action 1. For example, if both FHD and UHD were downloaded, both option texts turn
        // faint.
        for (int i = downloads.size() - 1; i >= 0; i--) {
            if (((DownloadIDModel) downloads.get(i)).getFileName().equals(id)
                    && ((DownloadIDModel) downloads.get(i)).getOnDownloadCompleteAction() == 1) {
                downloaded.add((DownloadIDModel) downloads.get(i));
            }
        }
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = fragment.R().getTheme();
        if (downloaded.size() > 0) {
            for (DownloadIDModel downloadIDModel : (ArrayList<DownloadIDModel>) downloaded) {
                theme.resolveAttribute(com.ralvaza.wallpaper.R.attr.faintTextColor, typedValue, true);
                int faintColor = typedValue.data;
                int version = downloadIDModel.getVersion();
                if (version != 0) {
                    if (version == 1) {
                        fragment.uhdOptionText.setTextColor(faintColor);
                    }
                } else {
                    fragment.fhdOptionText.setTextColor(faintColor);
                }
            }
        } else {
            theme.resolveAttribute(com.ralvaza.wallpaper.R.attr.textColor, typedValue, true);
            int textColor = typedValue.data;
            fragment.fhdOptionText.setTextColor(textColor);
            fragment.uhdOptionText.setTextColor(textColor);
        }
        int action = fragment.downloadAction;
        if (action == 1) {
            fragment.downloadTitle.setText("Download");
            fragment.downloadTitle.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ViewUtils.getDrawable(fragment.R(), com.ralvaza.wallpaper.R.drawable.ic_baseline_file_download_faint_24),
                    null);
        } else if (action == 2) {
            fragment.downloadTitle.setText("Share");
            fragment.downloadTitle.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ViewUtils.getDrawable(fragment.R(), com.ralvaza.wallpaper.R.drawable.ic_baseline_share_faint_24), null);
        } else if (action == 3) {
            fragment.downloadTitle.setText("Set");
            fragment.downloadTitle.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ViewUtils.getDrawable(fragment.R(),
                            com.ralvaza.wallpaper.R.drawable.ic_baseline_mobile_screen_set_tick_faint_24), null);
        } else if (action == 4) {
            fragment.downloadTitle.setText("Filter");
            fragment.downloadTitle.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ViewUtils.getDrawable(fragment.R(), com.ralvaza.wallpaper.R.drawable.ic_baseline_filters_faint_24), null);
        }
        // ImageDisplayTask variant 3 is posted once the texts and the title are set.
        new Handler(Looper.getMainLooper()).post(new ImageDisplayTask(fragment, 3));
    }

    /**
     * With true, the four action icons are hidden and the watch-ad card and image overlay are
     * shown; false reverses this. Leaving watch-ad mode also restarts the hide timer, but only
     * when the ad container is GONE, passing whether the sheet is expanded.
     */
    public static void setWatchAdMode(ImageDisplayFragment fragment, boolean watchAd) {
        if (watchAd) {
            fragment.sheetBinding.downloadIcon.setVisibility(8);
            fragment.sheetBinding.favoriteIcon.setVisibility(8);
            fragment.sheetBinding.filtersIcon.setVisibility(8);
            fragment.sheetBinding.setIcon.setVisibility(8);
            fragment.sheetBinding.watchAdCard.setVisibility(0);
            ((RelativeLayout) fragment.layoutHolder.overlayContainer).setVisibility(0);
        } else {
            if (((FrameLayout) fragment.layoutHolder.adViewContainer).getVisibility() == 8) {
                fragment.scheduleHide(true, fragment.viewModel.sheetState == 3);
            }
            fragment.sheetBinding.downloadIcon.setVisibility(0);
            fragment.sheetBinding.favoriteIcon.setVisibility(0);
            fragment.sheetBinding.filtersIcon.setVisibility(0);
            fragment.sheetBinding.setIcon.setVisibility(0);
            fragment.sheetBinding.watchAdCard.setVisibility(8);
            ((RelativeLayout) fragment.layoutHolder.overlayContainer).setVisibility(8);
        }
    }

    @Override
    public final void A(Menu menu, MenuInflater menuInflater) {
    }

    @Override
    public final View B(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(com.ralvaza.wallpaper.R.layout.fragment_image_display, viewGroup, false);
        int missingId = com.ralvaza.wallpaper.R.id.ad_view_container;
        missingView:
        {
            FrameLayout adViewContainer = (FrameLayout) ViewUtils.findChildViewById(view,
                    com.ralvaza.wallpaper.R.id.ad_view_container);
            if (adViewContainer == null) {
                break missingView;
            }
            missingId = com.ralvaza.wallpaper.R.id.bottom_sheet_container;
            View sheetView = ViewUtils.findChildViewById(view, com.ralvaza.wallpaper.R.id.bottom_sheet_container);
            if (sheetView == null) {
                break missingView;
            }
            int missingSheetId = com.ralvaza.wallpaper.R.id.bottom_sheet_overlay;
            ImageSheetBinding binding = null;
            // The sheet's children are looked up inside bottom_sheet_container, and the binding is
            // built only after all sixteen are found, so a null binding means one of them was
            // absent.
            missingSheetView:
            {
                View overlay = ViewUtils.findChildViewById(sheetView, com.ralvaza.wallpaper.R.id.bottom_sheet_overlay);
                if (overlay == null) {
                    break missingSheetView;
                }
                missingSheetId = com.ralvaza.wallpaper.R.id.card_watchad_container;
                CardView watchAdCard = (CardView) ViewUtils.findChildViewById(sheetView,
                        com.ralvaza.wallpaper.R.id.card_watchad_container);
                if (watchAdCard == null) {
                    break missingSheetView;
                }
                missingSheetId = com.ralvaza.wallpaper.R.id.ic_icon_arrow_up;
                ImageView arrowUp = (ImageView) ViewUtils.findChildViewById(sheetView,
                        com.ralvaza.wallpaper.R.id.ic_icon_arrow_up);
                if (arrowUp == null) {
                    break missingSheetView;
                }
                missingSheetId = com.ralvaza.wallpaper.R.id.img_download;
                ImageView downloadImage = (ImageView) ViewUtils.findChildViewById(sheetView,
                        com.ralvaza.wallpaper.R.id.img_download);
                if (downloadImage == null) {
                    break missingSheetView;
                }
                missingSheetId = com.ralvaza.wallpaper.R.id.img_favorite;
                ImageView favoriteImage = (ImageView) ViewUtils.findChildViewById(sheetView,
                        com.ralvaza.wallpaper.R.id.img_favorite);
                if (favoriteImage == null) {
                    break missingSheetView;
                }
                missingSheetId = com.ralvaza.wallpaper.R.id.img_filters;
                ImageView filtersImage = (ImageView) ViewUtils.findChildViewById(sheetView,
                        com.ralvaza.wallpaper.R.id.img_filters);
                if (filtersImage == null) {
                    break missingSheetView;
                }
                missingSheetId = com.ralvaza.wallpaper.R.id.img_set;
                ImageView setImage = (ImageView) ViewUtils.findChildViewById(sheetView,
                        com.ralvaza.wallpaper.R.id.img_set);
                if (setImage == null) {
                    break missingSheetView;
                }
                missingSheetId = com.ralvaza.wallpaper.R.id.options_container;
                LinearLayout optionsContainer = (LinearLayout) ViewUtils.findChildViewById(sheetView,
                        com.ralvaza.wallpaper.R.id.options_container);
                if (optionsContainer == null) {
                    break missingSheetView;
                }
                missingSheetId = com.ralvaza.wallpaper.R.id.recycler_view_similar_images;
                RecyclerView similarRecyclerView = (RecyclerView) ViewUtils.findChildViewById(sheetView,
                        com.ralvaza.wallpaper.R.id.recycler_view_similar_images);
                if (similarRecyclerView == null) {
                    break missingSheetView;
                }
                missingSheetId = com.ralvaza.wallpaper.R.id.similar_main_container;
                RelativeLayout similarContainer = (RelativeLayout) ViewUtils.findChildViewById(sheetView,
                        com.ralvaza.wallpaper.R.id.similar_main_container);
                if (similarContainer == null) {
                    break missingSheetView;
                }
                missingSheetId = com.ralvaza.wallpaper.R.id.similar_progress_bar;
                ProgressBar similarProgress = (ProgressBar) ViewUtils.findChildViewById(sheetView,
                        com.ralvaza.wallpaper.R.id.similar_progress_bar);
                if (similarProgress == null) {
                    break missingSheetView;
                }
                missingSheetId = com.ralvaza.wallpaper.R.id.similar_shadow;
                View shadow = ViewUtils.findChildViewById(sheetView, com.ralvaza.wallpaper.R.id.similar_shadow);
                if (shadow == null) {
                    break missingSheetView;
                }
                missingSheetId = com.ralvaza.wallpaper.R.id.tags_tx_container;
                RelativeLayout tagsContainer = (RelativeLayout) ViewUtils.findChildViewById(sheetView,
                        com.ralvaza.wallpaper.R.id.tags_tx_container);
                if (tagsContainer == null) {
                    break missingSheetView;
                }
                missingSheetId = com.ralvaza.wallpaper.R.id.txImageTags;
                TextView imageTags = (TextView) ViewUtils.findChildViewById(sheetView,
                        com.ralvaza.wallpaper.R.id.txImageTags);
                if (imageTags == null) {
                    break missingSheetView;
                }
                missingSheetId = com.ralvaza.wallpaper.R.id.tx_similar_retry;
                TextView retry = (TextView) ViewUtils.findChildViewById(sheetView,
                        com.ralvaza.wallpaper.R.id.tx_similar_retry);
                if (retry == null) {
                    break missingSheetView;
                }
                missingSheetId = com.ralvaza.wallpaper.R.id.tx_similar_retry_info;
                TextView retryInfo = (TextView) ViewUtils.findChildViewById(sheetView,
                        com.ralvaza.wallpaper.R.id.tx_similar_retry_info);
                if (retryInfo == null) {
                    break missingSheetView;
                }
                RelativeLayout sheetRoot = (RelativeLayout) sheetView;
                binding = new ImageSheetBinding(sheetRoot, overlay, watchAdCard, arrowUp,
                        downloadImage, favoriteImage, filtersImage, setImage, optionsContainer,
                        similarRecyclerView, similarContainer, similarProgress, shadow, tagsContainer,
                        imageTags, retry, retryInfo);
            }
            if (binding == null) {
                String message = "Missing required view with ID: ".concat(sheetView.getResources().getResourceName(missingSheetId));
                throw new NullPointerException(message);
            }
            missingId = com.ralvaza.wallpaper.R.id.container_banner;
            RelativeLayout bannerContainer = (RelativeLayout) ViewUtils.findChildViewById(view,
                    com.ralvaza.wallpaper.R.id.container_banner);
            if (bannerContainer == null) {
                break missingView;
            }
            missingId = com.ralvaza.wallpaper.R.id.imageDisplay_ViewPager;
            ViewPager pager = (ViewPager) ViewUtils.findChildViewById(view,
                    com.ralvaza.wallpaper.R.id.imageDisplay_ViewPager);
            if (pager == null) {
                break missingView;
            }
            missingId = com.ralvaza.wallpaper.R.id.img_info;
            ImageView infoImage = (ImageView) ViewUtils.findChildViewById(view,
                    com.ralvaza.wallpaper.R.id.img_info);
            if (infoImage == null) {
                break missingView;
            }
            missingId = com.ralvaza.wallpaper.R.id.img_overlay_container;
            RelativeLayout overlayContainer = (RelativeLayout) ViewUtils.findChildViewById(view,
                    com.ralvaza.wallpaper.R.id.img_overlay_container);
            if (overlayContainer == null) {
                break missingView;
            }
            missingId = com.ralvaza.wallpaper.R.id.snack_bar_container;
            CoordinatorLayout snackBarContainer = (CoordinatorLayout) ViewUtils.findChildViewById(view,
                    com.ralvaza.wallpaper.R.id.snack_bar_container);
            if (snackBarContainer == null) {
                break missingView;
            }
            missingId = com.ralvaza.wallpaper.R.id.toolbar;
            Toolbar toolbarView = (Toolbar) ViewUtils.findChildViewById(view,
                    com.ralvaza.wallpaper.R.id.toolbar);
            if (toolbarView == null) {
                break missingView;
            }
            missingId = com.ralvaza.wallpaper.R.id.toolbar_container;
            RelativeLayout toolbarContainer = (RelativeLayout) ViewUtils.findChildViewById(view,
                    com.ralvaza.wallpaper.R.id.toolbar_container);
            if (toolbarContainer == null) {
                break missingView;
            }
            missingId = com.ralvaza.wallpaper.R.id.top_view_to_container;
            View topView = ViewUtils.findChildViewById(view,
                    com.ralvaza.wallpaper.R.id.top_view_to_container);
            if (topView == null) {
                break missingView;
            }
            missingId = com.ralvaza.wallpaper.R.id.view_btm_container;
            RelativeLayout bottomContainer = (RelativeLayout) ViewUtils.findChildViewById(view,
                    com.ralvaza.wallpaper.R.id.view_btm_container);
            if (bottomContainer == null) {
                break missingView;
            }
            RelativeLayout root = (RelativeLayout) view;
            AdContainerHolder holder = new AdContainerHolder();
            holder.rootView = root;
            holder.adViewContainer = adViewContainer;
            holder.bottomSheet = binding;
            holder.bannerContainer = bannerContainer;
            holder.viewPager = pager;
            holder.infoIcon = infoImage;
            holder.overlayContainer = overlayContainer;
            holder.snackBarContainer = snackBarContainer;
            holder.toolbar = toolbarView;
            holder.toolbarContainer = toolbarContainer;
            holder.topView = topView;
            holder.bottomContainer = bottomContainer;
            // Several holder fields are aliases of one view: container, adFrame and adContainer
            // are the ad FrameLayout; coordinator and coordinatorView are the snack-bar layout;
            // adLayout and bannerFrame are the bottom container.
            holder.container = holder.adFrame = holder.adContainer = adViewContainer;
            holder.coordinator = holder.coordinatorView = snackBarContainer;
            holder.adLayout = holder.bannerFrame = bottomContainer;
            // layoutHolder, adContainer, adHolder, rootLayout and sheetBinding are set only here,
            // and N reads them, so N depends on this method having run.
            this.layoutHolder = holder;
            this.adContainer = this.adHolder = holder;
            this.rootLayout = root;
            this.sheetBinding = binding;
            return root;
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void C() {
        this.E = true;
        handler.removeCallbacks(hideRunnable);
        if (adView != null) {
            mainActivity.adViewModel.getClass();
            adView.destroy();
            adView.removeAllViews();
            adView = null;
        }
        mainActivity = null;
    }

    @Override
    public final void D() {
        this.E = true;
        handler.removeCallbacks(hideRunnable);
        Dialog dialog = this.pendingDialog;
        if (dialog != null && dialog.isShowing()) {
            pendingDialog.dismiss();
        }
        Dialog dialog2 = this.moreInfoDialog;
        if (dialog2 != null && dialog2.isShowing()) {
            moreInfoDialog.dismiss();
        }
        Dialog dialog3 = this.versionDialog;
        if (dialog3 != null && dialog3.isShowing()) {
            versionDialog.dismiss();
        }
        if (adView != null) {
            mainActivity.adViewModel.getClass();
            adView.pause();
            adView.destroy();
            adView.removeAllViews();
            adView = null;
        }
        GalleryAdapter adapter = similarAdapter;
        if (adapter != null) {
            adapter.setItems(new ArrayList<>());
        }
        if (imagePager != null) {
            // The empty adapter is built from mainActivity, so this step reads mainActivity and
            // expects it to still be set.
            WallpaperPagerAdapter emptyAdapter = new WallpaperPagerAdapter(mainActivity, new ArrayList<>(), null, mainActivity.screenWidth);
            pagerAdapter = emptyAdapter;
            imagePager.setAdapter(emptyAdapter);
        }
        imagePager = null;
        pagerAdapter = null;
        similarRecycler = null;
        similarAdapter = null;
        toolbar = null;
        galleryAdapter = null;
        topBar = null;
        tagsLayout = null;
        emptyView = null;
        gridLayoutManager = null;
        imageArgs = null;
        bottomSheet = null;
        retryButton = null;
        retryInfoText = null;
        tagsText = null;
        progressBar = null;
        bottomSheetLayout = null;
        similarShadow = null;
        arrowIcon = null;
        bottomSheetOverlay = null;
        favoriteIcon = null;
        setIcon = null;
        downloadIcon = null;
        filtersIcon = null;
        shareIcon = null;
        moreInfoDialog = null;
        versionDialog = null;
        fhdOptionText = null;
        uhdOptionText = null;
        downloadTitle = null;
        pendingDialog = null;
        rootLayout = null;
        sheetBinding = null;
        layoutHolder = null;
        adContainer = adHolder = null;
    }

    @Override
    public final void H(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            mainActivity.adViewModel.setLevel(0.25F);
            handleBackPress();
        }
    }

    @Override
    public final void I() {
        this.E = true;
    }

    @Override
    public final void J() {
        this.E = true;
        if (viewModel != null) {
            updateAdLayout(viewModel.sheetState != 3);
            scheduleHide(false, viewModel.sheetState == 3);
        }
    }

    @Override
    public final void L() {
        this.E = true;
        if (Build.VERSION.SDK_INT >= 33) {
            v_2.w(Q(), downloadReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
            return;
        }
        Q().registerReceiver(downloadReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
    }

    @Override
    public final void M() {
        this.E = true;
        handler.removeCallbacks(hideRunnable);
        try {
            Dialog dialog = this.pendingDialog;
            if (dialog != null && dialog.isShowing()) {
                String str = pendingFileBase;
                if (str != null && str.length() > 0) {
                    String str2 = "";
                    int action = downloadState.action;
                    // The snackbar label follows the action: 2 Share, 3 Setter, 4 Filter, and an
                    // empty label for anything else.
                    if (action != 2) {
                        if (action != 3) {
                            if (action == 4) {
                                str2 = "Filter";
                            }
                        } else {
                            str2 = "Setter";
                        }
                    } else {
                        str2 = "Share";
                    }
                    SnackbarHelper.make((CoordinatorLayout) mainActivity.binding.snackBarContainer, "Image " + str2 + " Task Cancelled!", -1).show();
                }
            }
        } catch (Exception ignored) {
        }
        dismissPendingDownload(false);
        com.bumptech.glide.b_2.b(mainActivity).a();
        if (downloadReceiver != null) {
            int[] debugCodes = AppConstants.DEBUG_CODES;
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; that and any other exception are ignored.
            try {
                R().unregisterReceiver(downloadReceiver);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void N(View view) {
        if (navController == null) {
            navController = new x_2(NavHostFragment.findNavController(this));
        }
        this.mainActivity = (MainActivity) Q();
        navController = new x_2(NavHostFragment.findNavController(this));
        wasVisible = Boolean.FALSE;
        resources = this.mainActivity.getResources();
        MainActivity workerActivity = this.mainActivity;
        workerActivity.getClass();
        new ActivityWorker(workerActivity).start();
        Window window = this.mainActivity.getWindow();
        // On API 30 and above, the insets controller makes the system bars visible again.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController insetsController = window.getInsetsController();
            if (insetsController != null) {
                insetsController.show(WindowInsets.Type.systemBars());
            }
        }
        // totalImages is the size of the nav host's back stack (viewers opened one from another
        // add to it). On an exception it keeps its previous value.
        try {
            totalImages = this.mainActivity.navHostFragment.getChildFragmentManager().getBackStackEntryCount();
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }
        isPremium = new ThemePreferences(this.mainActivity).isKnownTheme();
        toolbar = (Toolbar) layoutHolder.toolbar;
        topBar = toolbar;
        AppCompatActivity activity = (AppCompatActivity) Q();
        activity.setSupportActionBar(toolbar);
        V();
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = Q().getTheme();
        theme.resolveAttribute(com.ralvaza.wallpaper.R.attr.translucentColor, typedValue, true);
        int translucentColor = typedValue.data;
        theme.resolveAttribute(com.ralvaza.wallpaper.R.attr.colorPrimary, typedValue, true);
        int primaryColor = typedValue.data;
        // When the boolean setting is on, the navigation bar becomes translucent and the banner
        // container is hidden. Otherwise the bar takes colorPrimary, or a separate theme attribute
        // below API 26.
        if (WallpaperUtils.getBooleanSetting(this.mainActivity.prefs)) {
            window.setNavigationBarColor(translucentColor);
            ((RelativeLayout) layoutHolder.bannerContainer).setVisibility(8);
        } else if (Build.VERSION.SDK_INT >= 26) {
            window.setNavigationBarColor(primaryColor);
        } else {
            theme.resolveAttribute(com.ralvaza.wallpaper.R.attr.navigationBarColorForAPILessThanO, typedValue, true);
            window.setNavigationBarColor(typedValue.data);
        }
        R();
        // Three columns; GridSpanLookup is attached later with the same count of 3.
        gridLayoutManager = new GridLayoutManager(R(), 3);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        // shareIcon is the layout's img_info view, and it is the view animateDownloadButton fades
        // in and out.
        this.shareIcon = (ImageView) layoutHolder.infoIcon;
        this.shareIcon.setOnClickListener(new ImageDisplayClickListener(this, 6));
        this.favoriteIcon = sheetBinding.favoriteIcon;
        this.favoriteIcon.setOnClickListener(new ImageDisplayClickListener(this, 9));
        this.filtersIcon = sheetBinding.filtersIcon;
        this.filtersIcon.setOnClickListener(new ImageDisplayClickListener(this, 10));
        this.filtersIcon.setOnLongClickListener(new ImageDisplayLongClickListener(this, 0));
        this.downloadIcon = sheetBinding.downloadIcon;
        this.downloadIcon.setOnClickListener(new ImageDisplayClickListener(this, 11));
        this.downloadIcon.setOnLongClickListener(new ImageDisplayLongClickListener(this, 1));
        this.setIcon = sheetBinding.setIcon;
        this.setIcon.setOnClickListener(new ImageDisplayClickListener(this, 12));
        this.setIcon.setOnLongClickListener(new ImageDisplayLongClickListener(this, 2));
        sheetBinding.watchAdCard.setOnClickListener(new ImageDisplayClickListener(this, 0));
        // Mode 0 is Context.MODE_PRIVATE. These prefs hold the download count and the saved
        // download ids that startDownload reads and writes.
        this.prefs = R().getSharedPreferences(R().getString(com.ralvaza.wallpaper.R.string.prefs), 0);
        MainActivity mainActivity2 = this.mainActivity;
        float screenWidth = mainActivity2.screenWidth;
        // The sizes follow the screen's aspect ratio. A 1080x1920 screen gives a ratio of
        // 1.7777778, which makes "1080x1920px" and "2160x3840px"; the int cast drops any fraction.
        float ratio = mainActivity2.screenHeight / screenWidth;
        this.fhdResolution = "1080x".concat(String.valueOf((int) (1080.0F * ratio))).concat("px");
        this.uhdResolution = "2160x".concat(String.valueOf((int) (ratio * 2160.0F))).concat("px");
        Context context = R();
        // The version dialog is built once per N call and reused. updateActionButtons later
        // recolours its option texts and changes its title.
        Dialog dialog = new Dialog(context, com.ralvaza.wallpaper.R.style.BottomSheetDialogThemeBackgroundDim);
        this.versionDialog = dialog;
        try {
            Window dialogWindow = dialog.getWindow();
            Objects.requireNonNull(dialogWindow);
            dialogWindow.requestFeature(1);
        } catch (Exception e10) {
            int[] debugCodes = AppConstants.DEBUG_CODES;
            e10.getMessage();
        }
        View dialogView = j().inflate(com.ralvaza.wallpaper.R.layout.dialog_image_version_selection, null);
        this.versionDialog.setContentView(dialogView);
        int widthPixels = this.mainActivity.getResources().getDisplayMetrics().widthPixels;
        this.versionDialog.getWindow().setLayout(widthPixels * 6 / 7, -2);
        View uhdOption = (LinearLayout) this.versionDialog.findViewById(com.ralvaza.wallpaper.R.id.option_uhd_image);
        View fhdOption = (LinearLayout) this.versionDialog.findViewById(com.ralvaza.wallpaper.R.id.option_fhd_image);
        this.uhdOptionText = (TextView) this.versionDialog.findViewById(com.ralvaza.wallpaper.R.id.sub_options_tx_uhd);
        this.fhdOptionText = (TextView) this.versionDialog.findViewById(com.ralvaza.wallpaper.R.id.sub_options_tx_fhd);
        this.downloadTitle = (TextView) this.versionDialog.findViewById(com.ralvaza.wallpaper.R.id.tx_image_download_title);
        this.versionDialog.setCancelable(true);
        TextView fhdText = this.fhdOptionText;
        Objects.requireNonNull(fhdText);
        // The option texts use the screen-based strings computed just above, so they have to be
        // set after those lines.
        fhdText.setText("Download ".concat(this.fhdResolution).concat(" version of the image"));
        TextView uhdText = this.uhdOptionText;
        Objects.requireNonNull(uhdText);
        uhdText.setText("Download ".concat(this.uhdResolution).concat(" version of the image"));
        Objects.requireNonNull(uhdOption);
        // The UHD and FHD options map to ImageDisplayClickListener variants 7 and 8.
        uhdOption.setOnClickListener(new ImageDisplayClickListener(this, 7));
        Objects.requireNonNull(fhdOption);
        fhdOption.setOnClickListener(new ImageDisplayClickListener(this, 8));
        this.versionDialog.setOnDismissListener(new ImageDisplayDismissListener(this, 1));
        this.imageArgs = ImageDisplayFragmentArgs.fromBundle(this.f);
        this.imageArgs.getSource();
        String category = this.imageArgs.getCategory();
        // currentIndex is taken from the navigation position before any range check; the check
        // further down decides whether the viewer is built at all.
        this.currentIndex = this.imageArgs.getPosition();
        ArrayList images = this.images;
        // images is filled only while it is empty. With a category, the list stored under it is
        // loaded and the category is recorded as opened. Otherwise the session's pendingDownloads
        // are copied, and a null or empty list leaves images empty.
        if (images.isEmpty()) {
            if (category != null && !category.isEmpty()) {
                GalleryViewModel sessionViewModel = this.mainActivity.sessionViewModel;
                sessionViewModel.getClass();
                if (category.length() > 0) {
                    sessionViewModel.openedCategories.add(category);
                }
                images.addAll(WallpaperUtils.loadStoredList(this.mainActivity, category, this.currentIndex));
            } else {
                ArrayList pending = this.mainActivity.sessionViewModel.pendingDownloads;
                images.addAll(pending == null || pending.isEmpty() ? new ArrayList() : pending);
            }
        }
        if (images != null && images.size() != 0) {
            int size = images.size();
            int index = this.currentIndex;
            if (size > index && index >= 0) {
                try {
                    this.isPremiumImage = this.mainActivity.adViewModel.isPremiumImage(images.get(index), true);
                    int position = this.currentIndex;
                    this.imageArgs.getWithAds();
                    // One extra slot for every 54 items when the list has inserted entries
                    int offset;
                    if (this.imageArgs.getWithAds()) {
                        offset = 0;
                        // For example, position 120 counts the steps 54 and 108, so offset is 2
                        // and the stored position is 122; positions below 54 get no offset.
                        for (int step = 54; step <= position; step += 54) {
                            offset++;
                        }
                    } else {
                        offset = 0;
                    }
                    int adjustedPosition = this.currentIndex + offset;
                    int source = this.imageArgs.getSource();
                    // The adjusted position is passed to c on the object from
                    // navController.l().b(), keyed by the source number. Sources 0 to 5 use their
                    // own number, and any other source uses "0".
                    if (source == 0) {
                        s0_2 savedState = navController.l().b();
                        savedState.c(adjustedPosition, String.valueOf(0));
                    } else if (source == 1) {
                        s0_2 savedState = navController.l().b();
                        savedState.c(adjustedPosition, String.valueOf(1));
                    } else if (source == 2) {
                        s0_2 savedState = navController.l().b();
                        savedState.c(adjustedPosition, String.valueOf(2));
                    } else if (source == 3) {
                        s0_2 savedState = navController.l().b();
                        savedState.c(adjustedPosition, String.valueOf(3));
                    } else if (source == 4) {
                        s0_2 savedState = navController.l().b();
                        savedState.c(adjustedPosition, String.valueOf(4));
                    } else if (source == 5) {
                        s0_2 savedState = navController.l().b();
                        savedState.c(adjustedPosition, String.valueOf(5));
                    } else {
                        s0_2 savedState = navController.l().b();
                        savedState.c(adjustedPosition, String.valueOf(0));
                    }
                } catch (Exception ignored) {
                }
                // fileBaseName is built from the id without ".jpg" through formatFileName, and
                // opening the image records stat 0 for its id.
                this.fileBaseName = downloadState.formatFileName(((GalleryModel) images.get(this.currentIndex)).getId().replace(".jpg", ""));
                this.mainActivity.sessionViewModel.recordImageStat(0, ((GalleryModel) images.get(this.currentIndex)).getId(), false);
                // viewModel comes from a g.c_2 provider built on this fragment, while
                // favoritesViewModel and downloadState come from providers built on Q().
                this.viewModel = (SimilarImagesViewModel) new g.c_2((g1_2) this).q(SimilarImagesViewModel.class);
                this.arrowIcon = sheetBinding.arrowUp;
                this.arrowIcon.setOnClickListener(new ImageDisplayClickListener(this, 1));
                sheetBinding.tagsContainer.setOnClickListener(new ImageDisplayClickListener(this, 2));
                this.bottomSheetOverlay = sheetBinding.overlay;
                this.bottomSheetOverlay.setOnClickListener(new ImageDisplayClickListener(this, 3));
                this.adSize = WallpaperUtils.getBannerAdSize(this.mainActivity, (FrameLayout) layoutHolder.adViewContainer);
                this.adSize.getHeightInPixels(this.mainActivity);
                AdSize bannerSize = this.adSize;
                // Banner space is reserved before any ad loads. The ad container's minimum height
                // becomes the banner height, and the banner container adds container_top_margin on
                // top of that.
                if (bannerSize != null && bannerSize.getHeightInPixels(this.mainActivity) > 0) {
                    ((FrameLayout) layoutHolder.adViewContainer).setMinimumHeight(this.adSize.getHeightInPixels(this.mainActivity));
                    View bannerContainer = (RelativeLayout) layoutHolder.bannerContainer;
                    int bannerHeight = this.adSize.getHeightInPixels(this.mainActivity);
                    bannerContainer.setMinimumHeight(resources.getDimensionPixelSize(com.ralvaza.wallpaper.R.dimen.container_top_margin)
                            + bannerHeight);
                }
                this.bottomSheetLayout = ((ImageSheetBinding) layoutHolder.bottomSheet).root;
                ImageSheetBinding binding = sheetBinding;
                this.retryButton = binding.retryText;
                this.retryInfoText = binding.retryInfoText;
                this.tagsLayout = this.retryButton;
                this.emptyView = this.retryInfoText;
                this.progressBar = binding.similarProgress;
                this.progressBar.setVisibility(0);
                this.similarShadow = sheetBinding.similarShadow;
                this.bottomSheet = BottomSheetBehavior.from(this.bottomSheetLayout);
                this.tagsText = sheetBinding.tagsText;
                this.retryButton.setOnClickListener(new ImageDisplayClickListener(this, 4));
                FragmentActivity hostActivity = Q();
                this.favoritesViewModel = (FavoritesViewModel) new g.c_2((g1_2) hostActivity).q(FavoritesViewModel.class);
                updateFavoriteIcon();
                updateAdVisibility();
                // With 30 or more in totalImages, the sheet is fixed collapsed and cannot be
                // hidden. The arrow, similar list, tags row and info icon are removed, the toolbar
                // and status bar stay translucent, and no slide callback is added.
                if (totalImages >= 30) {
                    this.bottomSheet.setState(4);
                    this.similarShadow.setVisibility(8);
                    this.similarLoaded = Boolean.FALSE;
                    this.arrowIcon.setVisibility(8);
                    sheetBinding.similarContainer.setVisibility(8);
                    sheetBinding.tagsContainer.setVisibility(8);
                    this.shareIcon.setVisibility(8);
                    this.bottomSheet.setHideable(false);
                    DisplayMetrics displayMetrics = n().getDisplayMetrics();
                    int navigationBarHeight = WallpaperUtils.getNavigationBarHeight(this.mainActivity);
                    // Peek height is the banner height plus the navigation bar height plus 16% of
                    // the screen height. For example, 150 + 126 + (int)(2340 * 0.16 = 374.4) gives
                    // 650 px.
                    int peekHeight = this.adSize.getHeightInPixels(this.mainActivity) + navigationBarHeight + (int) (displayMetrics.heightPixels * 0.16F);
                    this.bottomSheet.setPeekHeight(peekHeight, false);
                    toolbar.setBackground(new ColorDrawable(translucentColor));
                    window.setStatusBarColor(translucentColor);
                } else {
                    DisplayMetrics displayMetrics = n().getDisplayMetrics();
                    int navigationBarHeight = WallpaperUtils.getNavigationBarHeight(this.mainActivity);
                    int peekHeight = this.adSize.getHeightInPixels(this.mainActivity) + navigationBarHeight + (int) (displayMetrics.heightPixels * 0.16F);
                    // The same peek height is set here, but this time the change is animated.
                    this.bottomSheet.setPeekHeight(peekHeight, true);
                    this.similarRecycler = sheetBinding.similarRecycler;
                    MainActivity mainActivity3 = this.mainActivity;
                    ImageDisplayCallback callback = new ImageDisplayCallback(this);
                    int screenHeight = (int) mainActivity3.screenHeight;
                    int itemSize = viewModel.adPosition;
                    this.similarAdapter = new GalleryAdapter(mainActivity3, this, callback, screenHeight, itemSize, true);
                    this.galleryAdapter = this.similarAdapter;
                    GridLayoutManager manager = gridLayoutManager;
                    if (manager != null) {
                        this.similarRecycler.setLayoutManager(manager);
                        this.gridLayoutManager.setSpanSizeLookup(new GridSpanLookup(3, this));
                    }
                    this.similarRecycler.setAdapter(this.similarAdapter);
                    // Above 5000 for viewModel.repository.e(), similar images are shown. The
                    // observer is registered first; a non-empty existing similarImages value is
                    // reused and only the tags are redrawn, otherwise loadSimilarImages starts a
                    // new query.
                    if (viewModel.repository.e() > 5000) {
                        setTagsVisible(false);
                        viewModel.similarImages.e(p(), new ImageDisplayObserver(this, 0));
                        androidx.lifecycle.f0_2 similarImages = viewModel.similarImages;
                        if (Boolean.valueOf(similarImages.d() == null || ((List) similarImages.d()).size() <= 0)) {
                            int[] debugCodes = AppConstants.DEBUG_CODES;
                            loadSimilarImages();
                        } else {
                            showTags();
                        }
                        this.similarLoaded = Boolean.TRUE;
                    } else {
                        this.similarLoaded = Boolean.FALSE;
                        this.bottomSheet.setState(4);
                        this.similarShadow.setVisibility(8);
                        this.arrowIcon.setVisibility(8);
                        sheetBinding.similarContainer.setVisibility(8);
                        sheetBinding.tagsContainer.setVisibility(8);
                        setTagsVisible(true);
                        this.bottomSheet.setHideable(false);
                        int[] debugCodes = AppConstants.DEBUG_CODES;
                    }
                    // The saved sheet state is re-applied. State 3 (expanded) fades the info icon
                    // out, makes the bars opaque, hides the banner layout, stops the overlay
                    // taking taps and makes the tags row transparent; any other state fades the
                    // icon in and keeps the bars translucent.
                    this.bottomSheet.setState(viewModel.sheetState);
                    if (viewModel.sheetState == 3) {
                        animateDownloadButton(false);
                        toolbar.setBackground(new ColorDrawable(primaryColor));
                        window.setStatusBarColor(primaryColor);
                        updateAdLayout(false);
                        this.bottomSheetOverlay.setClickable(false);
                        this.bottomSheetOverlay.setFocusable(false);
                        sheetBinding.tagsContainer.setAlpha(0.0F);
                    } else {
                        animateDownloadButton(true);
                        toolbar.setBackground(new ColorDrawable(translucentColor));
                        window.setStatusBarColor(translucentColor);
                        this.bottomSheetOverlay.setClickable(true);
                        this.bottomSheetOverlay.setFocusable(true);
                    }
                    try {
                        // The observer on the "2" entry reached through navController.g() is
                        // registered inside try, so any exception from that chain is ignored and
                        // setup continues.
                        navController.g().b().b(String.valueOf(2)).e(p(), new ImageDisplayObserver(this, 1));
                    } catch (Exception ignored) {
                    }
                    int dimensionPixelSize = resources.getDimensionPixelSize(com.ralvaza.wallpaper.R.dimen.top_min_retry_btn_margin);
                    int dimensionPixelSize2 = resources.getDimensionPixelSize(com.ralvaza.wallpaper.R.dimen.top_max_retry_btn_margin);
                    n().getValue(com.ralvaza.wallpaper.R.dimen.tag_container_alpha, typedValue, true);
                    float tagContainerAlpha = typedValue.getFloat();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.retryButton.getLayoutParams();
                    BottomSheetBehavior behavior = this.bottomSheet;
                    // PanelSlideCallback receives the retry text's layout params, both retry
                    // margins, the tag container alpha, both bar colours and the window, so all of
                    // these are read before it is built.
                    PanelSlideCallback slideCallback = new PanelSlideCallback(this, tagContainerAlpha, layoutParams, dimensionPixelSize,
                            dimensionPixelSize2, translucentColor, primaryColor, window);
                    behavior.addBottomSheetCallback(slideCallback);
                }
                ImageDisplayInterstitialListener interstitialListener = new ImageDisplayInterstitialListener(this);
                this.imagePager = (ViewPager) layoutHolder.viewPager;
                MainActivity pagerActivity = this.mainActivity;
                float pagerWidth = pagerActivity.screenWidth;
                // The pager shows images starting at currentIndex without a scroll animation and
                // keeps one page on each side alive.
                WallpaperPagerAdapter wallpaperPagerAdapter = new WallpaperPagerAdapter(pagerActivity, images, interstitialListener, pagerWidth);
                this.pagerAdapter = wallpaperPagerAdapter;
                this.imagePager.setAdapter(wallpaperPagerAdapter);
                ViewPager viewPager = this.imagePager;
                int startIndex = this.currentIndex;
                viewPager.setCurrentItem(startIndex, false);
                this.imagePager.setOffscreenPageLimit(1);
                this.imagePager.setOnClickListener(new ImageDisplayClickListener(this, 5));
                ViewPager listenerPager = this.imagePager;
                ImageDisplayPagerListener pagerListener = new ImageDisplayPagerListener(this);
                listenerPager.addOnPageChangeListener(pagerListener);
                Q().getOnBackPressedDispatcher().addCallback(p(), new i0_2(4, this, true));
                this.mainActivity.sessionViewModel.progressLiveData.e(p(), new ImageDisplayObserver(this, 2));
                // The banner is requested only when the sheet is not expanded and the image the
                // viewer opened on is not premium.
                updateAdBanner(viewModel.sheetState != 3 && !this.isPremiumImage);
                return;
            }
        }
        if (images != null) {
            images.size();
        }
        Looper mainLooper = Looper.getMainLooper();
        new Handler(mainLooper).postDelayed(new ImageDisplayTask(this, 0), 250L);
    }

    /**
     * Cancels the session's cached download, if there is one, and closes the progress dialog. With
     * true, the session's cacheFile reference is cleared. With false, the session's
     * cancelDownload(FALSE) runs instead. mainActivity is fetched again first because C may have
     * set it to null.
     */
    public final void dismissPendingDownload(boolean keepCache) {
        if (mainActivity == null) {
            mainActivity = (MainActivity) Q();
        }
        File cacheFile = mainActivity.sessionViewModel.cacheFile;
        if (cacheFile != null) {
            WallpaperDownloadStateViewModel state = this.downloadState;
            // The download is identified by the cache file's name without ".jpg", so "abc.jpg"
            // becomes "abc".
            String fileName = cacheFile.getName().replace(".jpg", "");
            GalleryViewModel sessionViewModel = mainActivity.sessionViewModel;
            state.cancelDownload(sessionViewModel.maxRetries, sessionViewModel.state, fileName);
        }
        Dialog dialog = pendingDialog;
        if (dialog != null && dialog.isShowing()) {
            pendingDialog.dismiss();
        }
        if (keepCache) {
            mainActivity.sessionViewModel.cacheFile = null;
        } else {
            mainActivity.sessionViewModel.cancelDownload(Boolean.FALSE);
        }
    }

    /**
     * Shows the filled or empty heart for the current image. When favoritesViewModel's gallery is
     * empty, stored favourites are loaded first so the check has items to compare against.
     */
    public final void updateFavoriteIcon() {
        ArrayList images = this.images;
        if (images != null) {
            if (favoritesViewModel.isGalleryEmpty()) {
                favoritesViewModel.loadGalleryItems(R());
            }
            if (favoritesViewModel.containsItem(images.get(currentIndex))) {
                favoriteIcon.setImageResource(com.ralvaza.wallpaper.R.drawable.ic_baseline_favorite_solid_color_accent_image_display_24);
            } else {
                favoriteIcon.setImageResource(com.ralvaza.wallpaper.R.drawable.ic_menu_favorite_empty_white_24);
            }
        }
    }

    /**
     * Decides the flag passed to showAdIfReady. The flag can be true only when the boolean setting
     * is off, at least one interstitial, rewarded or ready LevelPlay ad exists, the index is valid
     * and the current image is premium; every other case passes false.
     */
    public final void updateAdVisibility() {
        if (!WallpaperUtils.getBooleanSetting(mainActivity.prefs)) {
            MainActivity mainActivity2 = mainActivity;
            if (mainActivity2.interstitialAd == null) {
                LevelPlayInterstitialAd levelPlayAd = mainActivity2.levelPlayInterstitialAd;
                if (levelPlayAd == null || !levelPlayAd.isAdReady()) {
                    MainActivity mainActivity3 = mainActivity;
                    if (mainActivity3.rewardedAd == null) {
                        LevelPlayInterstitialAd levelPlayAd2 = mainActivity3.levelPlayInterstitialAd;
                        if (levelPlayAd2 == null || !levelPlayAd2.isAdReady()) {
                            showAdIfReady(false);
                            return;
                        }
                    }
                }
            }
            ArrayList images = this.images;
            if (images != null) {
                int size = images.size();
                int index = this.currentIndex;
                if (size > index && index >= 0) {
                    showAdIfReady(mainActivity.adViewModel.isPremiumImage(images.get(index), true));
                    return;
                }
            }
            showAdIfReady(false);
            return;
        }
        showAdIfReady(false);
    }

    /**
     * Asks Dexter for the permissions WallpaperUtils lists, using the application context and
     * running the check on the calling thread; PermissionResultListener variant 0 receives the
     * result.
     */
    public final void requestStoragePermission() {
        Dexter.withContext(R().getApplicationContext()).withPermissions(WallpaperUtils.getRequiredPermissions())
                .withListener(new PermissionResultListener(this, 0)).onSameThread().check();
    }

    /**
     * Starts loading similar images and tags for the current image and records the index in
     * viewModel.loadedIndex. The similar-images query runs on viewModel's executor, while the tags
     * come back synchronously from queryTags. Any exception hides the progress bar and shows the
     * retry texts instead.
     */
    public final void loadSimilarImages() {
        ArrayList images = this.images;
        int index = currentIndex;
        viewModel.loadedIndex = index;
        try {
            ((GalleryModel) images.get(index)).getId();
            ((GalleryModel) images.get(currentIndex)).getTg();
            // At or below 500 for viewModel.repository.e(), nothing is queried and the sheet is
            // reduced as in N.
            if (viewModel.repository.e() > 500) {
                String tg = ((GalleryModel) images.get(currentIndex)).getTg();
                // A non-empty tg gives two queries from buildTagQueries: the first is submitted as
                // ViewModelTask 12, and the second supplies the new contents of viewModel.tags.
                if (tg.length() > 0) {
                    ArrayList tagQueries = WallpaperUtils.buildTagQueries(tg);
                    b9.a0_2 similarQuery = new b9.a0_2((String) tagQueries.get(0));
                    b9.a0_2 tagQuery = new b9.a0_2((String) tagQueries.get(1));
                    SimilarImagesViewModel viewModel2 = viewModel;
                    viewModel2.getClass();
                    viewModel2.executor.submit(new ViewModelTask(12, viewModel2, similarQuery));
                    sheetBinding.tagsContainer.setVisibility(0);
                    setTagsVisible(false);
                    SimilarImagesViewModel viewModel3 = viewModel;
                    ArrayList foundTags = (ArrayList) viewModel3.queryTags(tagQuery);
                    ArrayList tagList = viewModel3.tags;
                    tagList.clear();
                    tagList.addAll(foundTags);
                } else {
                    // Without tg, similar images are matched by id prefix: everything up to and
                    // including the first "_", followed by "*". "abc_123.jpg" becomes "abc_*", and
                    // an id with no "_" becomes just "*"; the tags row is hidden and the tags are
                    // cleared.
                    String id = ((GalleryModel) images.get(currentIndex)).getId();
                    SimilarImagesViewModel viewModel4 = viewModel;
                    String pattern = id.substring(0, id.indexOf("_") + 1).concat("*");
                    viewModel4.getClass();
                    viewModel4.executor.submit(new ViewModelTask(13, viewModel4, pattern));
                    sheetBinding.tagsContainer.setVisibility(8);
                    setTagsVisible(true);
                    SimilarImagesViewModel viewModel5 = viewModel;
                    ArrayList emptyTags = new ArrayList<>();
                    ArrayList tagList = viewModel5.tags;
                    tagList.clear();
                    tagList.addAll(emptyTags);
                    this.retryButton.setVisibility(8);
                }
                showTags();
                this.progressBar.setVisibility(0);
                this.retryButton.setVisibility(8);
                this.retryInfoText.setVisibility(8);
            } else {
                this.similarLoaded = Boolean.FALSE;
                this.bottomSheet.setState(4);
                this.similarShadow.setVisibility(8);
                this.arrowIcon.setVisibility(8);
                sheetBinding.similarContainer.setVisibility(8);
                sheetBinding.tagsContainer.setVisibility(8);
                setTagsVisible(true);
                this.bottomSheet.setHideable(false);
                int[] debugCodes = AppConstants.DEBUG_CODES;
            }
        } catch (Exception e) {
            // The retry text appears only when the image has a non-empty tg. Its alpha is 1 when
            // the sheet is expanded and 0 otherwise.
            this.progressBar.setVisibility(8);
            if (((GalleryModel) images.get(currentIndex)).getTg().length() > 0) {
                if (this.bottomSheet.getState() == 3) {
                    this.retryButton.setAlpha(1.0F);
                } else {
                    this.retryButton.setAlpha(0.0F);
                }
                this.retryButton.setVisibility(0);
            } else {
                this.retryButton.setVisibility(8);
            }
            this.retryInfoText.setVisibility(0);
            // With no tags, the tags row is hidden and the arrow takes the no-tags margin.
            if (viewModel.tags.size() == 0) {
                sheetBinding.tagsContainer.setVisibility(8);
                setTagsVisible(true);
            }
        }
    }

    /**
     * Creates and loads the banner AdView when the conditions allow, otherwise shows or hides an
     * existing one. A new banner needs ads allowed, flushCount above 4, the stored next-load time
     * passed and the activity's cooldown over. After a load, the next allowed load time is set 45
     * seconds ahead.
     */
    public final void updateAdBanner(boolean show) {
        boolean adsEnabled = mainActivity.canShowAds;
        ProgressionUtils.getAdUnitId(2);
        AdView currentAdView = this.adView;
        boolean hideBanner = false;
        if (currentAdView == null) {
            MainActivity mainActivity2 = mainActivity;
            if (mainActivity2.canShowAds && mainActivity2.sessionViewModel.flushCount > 4) {
                LocalDateTime now = LocalDateTime.now(ZoneId.systemDefault());
                SharedPreferences activityPrefs = mainActivity.prefs;
                String key = AppConstants.KEY_NEXT_BANNER_LOAD_TIME;
                // The stored value is parsed as an ISO LocalDateTime, which is the form toString
                // writes below, so a second banner cannot load until 45 seconds after the previous
                // one.
                if (now.isAfter(LocalDateTime.parse(activityPrefs.getString(key, AppConstants.DEFAULT_NEXT_BANNER_LOAD_TIME)))) {
                    SharedPreferences.Editor editor = mainActivity.prefs.edit();
                    mainActivity.adViewModel.getClass();
                    if (mainActivity.isAdCooldownOver()) {
                        this.adView = new AdView(mainActivity);
                        this.adView.setAdUnitId(ProgressionUtils.getAdUnitId(2));
                        this.adView.setAdListener(new com.google.ads.mediation.e_2(2, this, editor));
                        ((FrameLayout) layoutHolder.adViewContainer).removeAllViews();
                        ((FrameLayout) layoutHolder.adViewContainer).addView(this.adView);
                        // The AdView has replaced anything in the ad container; the layout is then
                        // shown only when show is true and the opening image is not premium, and
                        // hidden otherwise.
                        updateAdLayout(show && !isPremiumImage ? true : hideBanner);
                        // adSize is computed here when N did not compute it.
                        if (adSize == null) {
                            adSize = WallpaperUtils.getBannerAdSize(mainActivity, (FrameLayout) layoutHolder.adViewContainer);
                        }
                        this.adView.setAdSize(adSize);
                        // The request carries a 30-second HTTP timeout and a request agent naming
                        // this screen.
                        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("fragment:image_display_fragment")
                                .setHttpTimeoutMillis(30000).build();
                        this.adView.loadAd(adRequest);
                        editor.putString(key, LocalDateTime.now(ZoneId.systemDefault()).plusSeconds(45L).toString())
                                .apply();
                        return;
                    }
                    // When the cooldown is not over, no banner is created and the pending hide
                    // task is dropped.
                    handler.removeCallbacks(hideRunnable);
                    return;
                }
            }
        }
        // Reached when no new banner is created; an existing AdView is resumed with the top view
        // shown, or paused with the top view hidden, and with no AdView nothing happens.
        if (adView != null) {
            if (show && !isPremiumImage) {
                ((View) layoutHolder.topView).setVisibility(0);
                adView.resume();
            } else {
                ((View) layoutHolder.topView).setVisibility(8);
                adView.pause();
            }
        }
    }

    /**
     * Handles back in priority order: an open drawer closes, an expanded sheet collapses, and then
     * an interstitial or LevelPlay ad may play before openMainNavigation leaves the screen. While
     * downloadState.backPressReady is false, a press only sets it to true and does nothing else.
     */
    public final void handleBackPress() {
        WallpaperDownloadStateViewModel state = this.downloadState;
        if (state.backPressReady) {
            if (mainActivity.drawerLayout.isDrawerOpen(androidx.core.view.GravityCompat.START)) {
                mainActivity.drawerLayout.closeDrawers();
            } else {
                // The sheet collapses on back unless it is already collapsed (4) or hidden (5),
                // and only while its layout is VISIBLE.
                if (bottomSheet != null && bottomSheetLayout.getVisibility() == 0) {
                    BottomSheetBehavior behavior = bottomSheet;
                    int sheetState = behavior.getState();
                    if (sheetState != 4 && sheetState != 5) {
                        behavior.setState(4);
                        return;
                    }
                }
                mainActivity.adViewModel.setLevel(0.25F);
                // Ads on back need isWithinRollout to accept the stored KEY_AD_FREQUENCY (default
                // 0), the activity to accept the image and the current page to be loaded.
                boolean withinRollout = WallpaperUtils.isWithinRollout(mainActivity.prefs.getInt(AppConstants.KEY_AD_FREQUENCY, 0));
                ArrayList images = this.images;
                if (withinRollout && mainActivity.showRewardedIfReady(images.get(currentIndex))) {
                    WallpaperPagerAdapter adapter = pagerAdapter;
                    if (adapter != null && adapter.isLoaded(currentIndex)) {
                        ImageDisplayAdCallback2 adCallback = new ImageDisplayAdCallback2(this, 0);
                        MainActivity mainActivity2 = mainActivity;
                        // isBackBlocked is set on the activity before the ad is shown; the ad
                        // callback is ImageDisplayAdCallback2 variant 0 here and
                        // ImageDisplayCallback for LevelPlay.
                        mainActivity2.isBackBlocked = true;
                        mainActivity2.showInterstitialAd(adCallback);
                        return;
                    }
                }
                if (withinRollout && mainActivity.showLevelPlayIfReady(images.get(currentIndex))) {
                    WallpaperPagerAdapter adapter = pagerAdapter;
                    if (adapter != null && adapter.isLoaded(currentIndex)) {
                        ImageDisplayCallback callback = new ImageDisplayCallback(this);
                        MainActivity mainActivity2 = mainActivity;
                        mainActivity2.isBackBlocked = true;
                        mainActivity2.showLevelPlayAd(callback);
                        return;
                    }
                }
                openMainNavigation();
            }
        } else {
            state.backPressReady = true;
        }
    }

    /**
     * Leaves the viewer. When u6.b_2.w(rootLayout).p() is false, nav_graph is inflated, given
     * mainViewPagerFragment through n and passed to x on the same object; when it is true, the
     * activity's maybeShowInterstitial runs instead. Any exception schedules ImageDisplayTask
     * variant 1 after 100 ms, but only while mainActivity is still set.
     */
    public final void openMainNavigation() {
        try {
            if (!u6.b_2.w(rootLayout).p()) {
                j0_2 graph = new x_2(mainActivity.navHostFragment.getNavController()).k().b(com.ralvaza.wallpaper.R.navigation.nav_graph);
                graph.n(com.ralvaza.wallpaper.R.id.mainViewPagerFragment);
                u6.b_2.w(rootLayout).x(graph, null);
            } else {
                mainActivity.maybeShowInterstitial();
            }
        } catch (Exception e) {
            if (mainActivity != null) {
                new Handler(Looper.getMainLooper()).postDelayed(new ImageDisplayTask(this, 1), 100L);
            }
        }
    }

    /**
     * Starts fetching the current image in the chosen version. Action 1 enqueues a DownloadManager
     * request into the app's external cache folder, and other actions pass the URL to a dispatch
     * task after 200 ms. Each request is then recorded in downloadState.downloads, and action 1
     * requests are also saved in prefs.
     */
    public final void startDownload() {
        String baseUrl = WallpaperUtils.decodeCodes(GalleryViewModel.encodedStringC);
        StringBuilder builder = de.p_2.k(baseUrl);
        ArrayList images = this.images;
        // The path for version 1 is built first; version 0 replaces it with buildImagePath(0,
        // ...).
        String url = builder.append(ImageHelper.buildImagePath(1, ((GalleryModel) images.get(currentIndex)).getId())).toString();
        int version = this.downloadState.version;
        if (version == 0) {
            url = de.p_2.k(baseUrl).append(ImageHelper.buildImagePath(0, ((GalleryModel) images.get(currentIndex)).getId())).toString();
        }
        Uri uri = Uri.parse(url);
        if (this.downloadState.action == 1) {
            // Notification visibility 0 is VISIBILITY_VISIBLE, and the title is the target file
            // name without ".jpg".
            DownloadManager.Request request = new DownloadManager.Request(uri).setVisibleInDownloadsUi(false)
                    .setTitle(fileBaseName.concat("_").concat(resolution)).setNotificationVisibility(0).setMimeType("image/jpeg");
            String separator = File.separator;
            File folder = new File(mainActivity.getExternalCacheDir(),
                    Environment.DIRECTORY_PICTURES + separator
                    + mainActivity.getString(com.ralvaza.wallpaper.R.string.app_folder) + separator);
            // The folder is created when absent, and an existing file with the same name is
            // deleted before the request is given its destination.
            folder.mkdirs();
            File targetFile = new File(folder, fileBaseName.concat("_").concat(resolution).concat(".jpg"));
            if (targetFile.exists()) {
                targetFile.delete();
            }
            int[] debugCodes = AppConstants.DEBUG_CODES;
            targetFile.getAbsolutePath();
            if (!targetFile.getAbsolutePath().startsWith("/" + Environment.DIRECTORY_PICTURES)
                    && !targetFile.getAbsolutePath().startsWith("file://")) {
                request.setDestinationUri(Uri.fromFile(targetFile));
            } else {
                Context context = mainActivity;
                request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_PICTURES,
                        context.getString(com.ralvaza.wallpaper.R.string.app_folder));
            }
            int sdkInt = Build.VERSION.SDK_INT;
            // Media scanning is requested only below API 29.
            if (sdkInt < 29) {
                request.allowScanningByMediaScanner();
            }
            if (sdkInt >= 24) {
                ef.m_2.q(request);
            }
            // If enqueue throws, downloadId is reset to -1 and nothing is recorded, so a later tap
            // can start the download again.
            try {
                downloadId = mainActivity.downloadManager.enqueue(request);
            } catch (Exception ignored) {
                downloadId = -1L;
                return;
            }
            int downloadCount = prefs.getInt(AppConstants.KEY_DOWNLOAD_COUNT, 0);
            // From the fourth download on, the auto-changer prompt shows when pickRandomIndex
            // returns 1. Its bound depends on the count: 2 at exactly 4, 15 below 20, 25 below 50
            // and 35 from 50 upward.
            if (downloadCount >= 4 && WallpaperRotator.pickRandomIndex(downloadCount == 4 ? 2 : downloadCount < 20 ? 15 : downloadCount < 50 ? 25 : 35) == 1) {
                MainActivity mainActivity3 = mainActivity;
                if (!mainActivity3.prefs.getBoolean(AppConstants.KEY_AUTO_CHANGER_PROMPT_DISABLED, false) && !WallpaperHelper.isAutoChangerActive(mainActivity3, false)) {
                    q7.f_2 bottomSheetDialog = new q7.f_2(mainActivity3, com.ralvaza.wallpaper.R.style.BottomSheetDialogTheme);
                    try {
                        Window window = bottomSheetDialog.getWindow();
                        Objects.requireNonNull(window);
                        window.requestFeature(1);
                    } catch (Exception e) {
                        int[] codes = AppConstants.DEBUG_CODES;
                        e.getMessage();
                    }
                    bottomSheetDialog.setContentView(mainActivity3.getLayoutInflater()
                            .inflate(com.ralvaza.wallpaper.R.layout.dialog_enable_auto_changer, null));
                    View doNotShowContainer = (RelativeLayout) bottomSheetDialog.findViewById(com.ralvaza.wallpaper.R.id.do_not_show_again_container);
                    CheckBox checkBox = (CheckBox) bottomSheetDialog.findViewById(com.ralvaza.wallpaper.R.id.do_not_show_again_checkbox);
                    View dismissView = (TextView) bottomSheetDialog.findViewById(com.ralvaza.wallpaper.R.id.dialog_tx_dismiss);
                    View actionView = (TextView) bottomSheetDialog.findViewById(com.ralvaza.wallpaper.R.id.dialog_tx_action);
                    SharedPreferences.Editor editor = mainActivity3.prefs.edit();
                    bottomSheetDialog.setOnDismissListener(new SaveCheckedOnDismissListener(editor, checkBox));
                    actionView.setOnClickListener(new DialogDismissClickListener(mainActivity3, bottomSheetDialog, 0));
                    dismissView.setOnClickListener(new DialogDismissClickListener(mainActivity3, bottomSheetDialog, 1));
                    SharedPreferences activityPrefs = mainActivity3.prefs;
                    String firstPromptKey = AppConstants.KEY_FIRST_AUTO_CHANGER_PROMPT;
                    // On the first prompt, the do-not-show box is hidden and the stored download
                    // count is set to 50, so later draws use the bound of 35.
                    if (activityPrefs.getBoolean(firstPromptKey, true)) {
                        editor.putBoolean(firstPromptKey, false).apply();
                        doNotShowContainer.setVisibility(8);
                        editor.putInt(AppConstants.KEY_DOWNLOAD_COUNT, 50).apply();
                    }
                    // The prompt sheet is shown 150 ms later through DialogShowRunnable.
                    new Handler(Looper.getMainLooper()).postDelayed(new DialogShowRunnable(bottomSheetDialog, 1), 150L);
                }
            }
        } else {
            // Other actions keep the id in pendingFileBase, which M reads, and record downloadId
            // as -1. DispatchRunnable variant 20 receives the full URL after 200 ms.
            pendingFileBase = ((GalleryModel) images.get(currentIndex)).getId();
            downloadId = -1L;
            new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(20, this, url), 200L);
        }
        uri.toString();
        WallpaperDownloadStateViewModel state = this.downloadState;
        // The session record holds downloadId, image id, action and version; checkAndDownload and
        // updateActionButtons match against these values.
        DownloadIDModel downloadIDModel = new DownloadIDModel(downloadId, ((GalleryModel) images.get(currentIndex)).getId(), state.action, state.version);
        WallpaperDownloadStateViewModel stateForList = this.downloadState;
        stateForList.getClass();
        downloadIDModel.getFileName();
        downloadIDModel.getOnDownloadCompleteAction();
        downloadIDModel.getVersion();
        stateForList.downloads.add(downloadIDModel);
        if (downloadIDModel.getOnDownloadCompleteAction() == 1) {
            try {
                List storedList = WallpaperUtils.readListPreference(prefs, AppConstants.KEY_DOWNLOAD_IDS);
                if (storedList == null) {
                    storedList = new ArrayList<>();
                }
                // The saved list keeps one entry per image id and version: a matching entry is
                // removed and the new record appended. For example, [A-v0, B-v1] plus a new A-v0
                // becomes [B-v1, A-v0], and 99999 marks no match.
                if (storedList.size() > 0) {
                    String fileName = ((GalleryModel) images.get(currentIndex)).getId();
                    int currentVersion = this.downloadState.version;
                    Iterator iterator = storedList.iterator();
                    Boolean found;
                    while (true) {
                        if (!iterator.hasNext()) {
                            found = Boolean.FALSE;
                            break;
                        }
                        DownloadIDModel storedModel = (DownloadIDModel) iterator.next();
                        storedModel.getFileName();
                        storedModel.getVersion();
                        storedModel.getOnDownloadCompleteAction();
                        storedModel.getDownloadID();
                        if (storedModel.getFileName().equals(fileName) && storedModel.getVersion() == currentVersion) {
                            found = Boolean.TRUE;
                            break;
                        }
                    }
                    if (!found) {
                        storedList.add(downloadIDModel);
                    } else {
                        String fileName2 = ((GalleryModel) images.get(currentIndex)).getId();
                        int currentVersion2 = this.downloadState.version;
                        int position = 0;
                        while (true) {
                            if (position >= storedList.size()) {
                                position = 99999;
                                break;
                            }
                            DownloadIDModel storedModel = (DownloadIDModel) storedList.get(position);
                            if (storedModel.getFileName().equals(fileName2) && storedModel.getVersion() == currentVersion2) {
                                break;
                            }
                            position++;
                        }
                        if (position < 99999) {
                            storedList.remove(position);
                        }
                        storedList.add(downloadIDModel);
                    }
                } else {
                    storedList.add(downloadIDModel);
                }
                WallpaperUtils.saveList(prefs, storedList, AppConstants.KEY_DOWNLOAD_IDS);
            } catch (Exception ignored) {
            }
        }
        // Actions other than 0 and 1 post ImageDisplayTask variant 8 after 100 ms.
        int action = this.downloadState.action;
        if (action != 1 && action != 0) {
            new Handler(Looper.getMainLooper()).postDelayed(new ImageDisplayTask(this, 8), 100L);
        }
    }

    /**
     * runOnUiThread runs DispatchRunnable variant 19 at once when called on the UI thread, and
     * otherwise posts it there.
     */
    public final void setWallpaperFromFile(File cacheFile) {
        mainActivity.runOnUiThread(new DispatchRunnable(19, this, cacheFile));
    }

    /**
     * Renders viewModel.tags into the sheet's tag line as search links. At most five tags are
     * shown, followed by a "..." link when there are more. With no tags, the row is hidden and the
     * arrow takes the no-tags margin.
     */
    public final void showTags() {
        ArrayList tagList = viewModel.tags;
        if (tagList != null && tagList.size() > 0) {
            View tagsContainer = sheetBinding.tagsContainer;
            tagsContainer.setVisibility(0);
            setTagsVisible(false);
            ArrayList spanInfos = new ArrayList<>();
            StringBuilder sb = new StringBuilder();
            int start = 0;
            for (int i = 0; i < tagList.size(); i++) {
                // For example, seven one-letter tags a to g give "a, b, c, d, e, ..." with spans
                // 0-1, 3-4, 6-7, 9-10 and 12-13, plus a "..." span at 15-18; exactly five tags
                // produce no "...".
                if (i <= 4) {
                    String tag = (String) tagList.get(i);
                    sb.append(tag);
                    spanInfos.add(new TagSpanInfo(tag, start, tag.length() + start, Boolean.FALSE));
                    if (i == tagList.size() - 1 || i >= 4) {
                        start += tag.length();
                    } else {
                        sb.append(", ");
                        start += tag.length() + 2;
                    }
                } else if (tagList.size() >= i) {
                    // Remaining tags collapse into a trailing "..." link
                    sb.append(", ...");
                    // The "..." span is marked with isMore TRUE and starts 2 past the fifth tag's
                    // end, so the ", " is skipped.
                    spanInfos.add(new TagSpanInfo("...", start + 2, start + 5, Boolean.TRUE));
                    break;
                }
            }
            ArrayList images = this.images;
            if (images != null && images.size() > 0) {
                SpannableString spannableString = new SpannableString(sb.toString());
                for (TagSpanInfo info : (ArrayList<TagSpanInfo>) spanInfos) {
                    spannableString.setSpan(new ImageSearchTask(this, info.text, Boolean.FALSE, info.isMore), info.start, info.end, 33);
                }
                tagsText.setText(spannableString);
                tagsText.setMovementMethod(LinkMovementMethod.getInstance());
            }
            return;
        }
        sheetBinding.tagsContainer.setVisibility(8);
        setTagsVisible(true);
    }

    /**
     * Sets the arrow's top margin for a hidden or shown tags row. When tags are shown, tagsText is
     * also made visible and opaque if it was not visible or was fully transparent, but only while
     * tagsText and layoutHolder are set.
     */
    public final void setTagsVisible(boolean tagsHidden) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) sheetBinding.arrowUp.getLayoutParams();
        layoutParams.topMargin = resources.getDimensionPixelSize(tagsHidden
                ? com.ralvaza.wallpaper.R.dimen.arrow_top_margin_when_tags_container_is_invisible
                : com.ralvaza.wallpaper.R.dimen.arrow_top_margin_when_tags_container_is_visible);
        sheetBinding.arrowUp.setLayoutParams(layoutParams);
        if (!tagsHidden) {
            View tags = this.tagsText;
            if (tags != null && layoutHolder != null && (tags.getVisibility() != 0 || this.tagsText.getAlpha() == 0.0F)) {
                this.tagsText.setVisibility(0);
                this.tagsText.setAlpha(1.0F);
            }
        }
    }

    /**
     * Checks the conditions before startDownload. It stops with a snackbar when offline, and posts
     * ImageDisplayTask variant 5 when this session already requested the same image, action and
     * version. It clears the caches when storage is low, and only action 1 can show an ad first.
     */
    public final void checkAndDownload() {
        if (!WallpaperUtils.hasNetworkConnection(R())) {
            AdContainerHolder adContainerHolder = layoutHolder;
            if (adContainerHolder != null) {
                SnackbarHelper.make((CoordinatorLayout) adContainerHolder.snackBarContainer, "Internet Not Available!", -1).show();
            }
            return;
        }
        WallpaperDownloadStateViewModel state = downloadState;
        ArrayList images = this.images;
        String id = ((GalleryModel) images.get(currentIndex)).getId();
        WallpaperDownloadStateViewModel currentState = downloadState;
        int action = currentState.action;
        int version = currentState.version;
        ArrayList downloads = state.downloads;
        for (int i = downloads.size() - 1; i >= 0; i--) {
            if (((DownloadIDModel) downloads.get(i)).getFileName().equals(id)
                    && ((DownloadIDModel) downloads.get(i)).getOnDownloadCompleteAction() == action
                    && ((DownloadIDModel) downloads.get(i)).getVersion() == version) {
                new Handler(Looper.getMainLooper()).post(new ImageDisplayTask(this, 5));
                return;
            }
        }
        // When hasEnoughStorage is false, both cache directories are deleted, a new ActivityWorker
        // is started and ImageDisplayTask variant 7 is posted after 120 ms; nothing is downloaded
        // in this call.
        if (ImageHelper.hasEnoughStorage(mainActivity)) {
            int currentAction = downloadState.action;
            if (currentAction == 1) {
                if (currentAction == 1) {
                    mainActivity.adViewModel.setLevel(1.5F);
                }
                // An ad before the download also needs permissionAsked false, more than 10 similar
                // images and the current page loaded. When the ad is shown, the method returns
                // without calling startDownload.
                if (!permissionAsked && mainActivity.showRewardedIfReady(images.get(currentIndex))) {
                    androidx.lifecycle.f0_2 similarImages = viewModel.similarImages;
                    if (similarImages != null && similarImages.d() != null && ((List) similarImages.d()).size() > 10 && pagerAdapter.isLoaded(currentIndex)) {
                        ImageDisplayAdCallback2 adCallback = new ImageDisplayAdCallback2(this, 1);
                        mainActivity.showInterstitialAd(adCallback);
                        return;
                    }
                }
                if (!permissionAsked && mainActivity.showLevelPlayIfReady(images.get(currentIndex))) {
                    androidx.lifecycle.f0_2 similarImages = viewModel.similarImages;
                    if (similarImages != null && similarImages.d() != null && ((List) similarImages.d()).size() > 10 && pagerAdapter.isLoaded(currentIndex)) {
                        ImageDisplayInterstitialListener listener = new ImageDisplayInterstitialListener(this);
                        mainActivity.showLevelPlayAd(listener);
                        return;
                    }
                }
                // With no ad, the download starts and ImageDisplayTask variant 6 is posted.
                startDownload();
                new Handler(Looper.getMainLooper()).post(new ImageDisplayTask(this, 6));
            } else {
                startDownload();
            }
        } else {
            MainActivity mainActivity2 = mainActivity;
            mainActivity2.getClass();
            try {
                File cacheDir = mainActivity2.getCacheDir();
                File externalCacheDir = mainActivity2.getExternalCacheDir();
                mainActivity2.deleteRecursively(cacheDir);
                mainActivity2.deleteRecursively(externalCacheDir);
            } catch (Exception e) {
                int[] debugCodes = AppConstants.DEBUG_CODES;
                e.getMessage();
            }
            MainActivity mainActivity3 = mainActivity;
            mainActivity3.getClass();
            new ActivityWorker(mainActivity3).start();
            new Handler(Looper.getMainLooper()).postDelayed(new ImageDisplayTask(this, 7), 120L);
        }
    }

    /**
     * Restarts the single hide timer. A pending hideRunnable is removed before posting, so only
     * the latest call fires, after 3.5 s when immediate is true and after 8 s otherwise. The
     * bottom container is shown while the sheet is not expanded and hidden while it is.
     */
    public final void scheduleHide(boolean immediate, boolean sheetExpanded) {
        mainActivity.adViewModel.getClass();
        Handler handler = this.handler;
        ImageDisplayTask hideTask = hideRunnable;
        handler.removeCallbacks(hideTask);
        if (!sheetExpanded) {
            ((RelativeLayout) layoutHolder.bottomContainer).setVisibility(View.VISIBLE);
        } else {
            ((RelativeLayout) layoutHolder.bottomContainer).setVisibility(View.GONE);
        }
        handler.postDelayed(hideTask, immediate ? 3500L : 8000L);
    }

    /**
     * Fades shareIcon in or out over 200 ms. Fading in starts only when the icon is GONE or fully
     * transparent, so repeated calls do not restart it, while fading out always runs. The end of
     * each fade goes to ImageDisplayVisibilityListener variant 0 or 1.
     */
    public final void animateDownloadButton(boolean show) {
        if (show) {
            if (this.shareIcon.getVisibility() == 8 || this.shareIcon.getAlpha() == 0.0f) {
                this.shareIcon.setAlpha(0.0f);
                this.shareIcon.setVisibility(0);
                this.shareIcon.animate().alpha(1.0f).setDuration(200L).setListener(new ImageDisplayVisibilityListener(this, 0));
            }
        } else {
            this.shareIcon.animate().alpha(0.0f).setDuration(200L).setListener(new ImageDisplayVisibilityListener(this, 1));
        }
    }

    /**
     * Hands the flag to AdVisibilityTask on the main looper, so it takes effect on a later turn
     * rather than during the caller.
     */
    public final void showAdIfReady(boolean premiumImage) {
        new Handler(Looper.getMainLooper()).post(new AdVisibilityTask(this, premiumImage, 0));
    }

    /**
     * Shows or hides the banner area. It does nothing while layoutHolder is null, and with the
     * boolean setting on it hides the banner and bottom containers.
     */
    public final void updateAdLayout(boolean showAds) {
        if (layoutHolder != null) {
            if (!WallpaperUtils.getBooleanSetting(mainActivity.prefs)) {
                // Show path: showAds is true and the current image is not premium, or the index is
                // outside the list. It also needs the cooldown over and isPremiumImage false;
                // otherwise the container is hidden and ImageDisplayTask variant 10 tries again
                // after 250 ms.
                if ((!showAds || images == null || images.size() <= currentIndex || currentIndex < 0
                        || !mainActivity.adViewModel.isPremiumImage(images.get(currentIndex), true)) && showAds) {
                    if (mainActivity.isAdCooldownOver() && !isPremiumImage) {
                        View adContainer = (FrameLayout) layoutHolder.adViewContainer;
                        boolean sheetExpanded = false;
                        adContainer.setVisibility(0);
                        if (adView != null) {
                            ((View) layoutHolder.topView).setVisibility(0);
                            adView.resume();
                            if (viewModel.sheetState == 3) {
                                sheetExpanded = true;
                            }
                            scheduleHide(true, sheetExpanded);
                        }
                        return;
                    }
                    ((FrameLayout) layoutHolder.adViewContainer).setVisibility(8);
                    new Handler(Looper.getMainLooper()).postDelayed(new ImageDisplayTask(this, 10), 250L);
                    return;
                }
                mainActivity.adViewModel.getClass();
                // Hide path: the banner becomes transparent unless the sheet is collapsed (4), and
                // the container and top view are hidden. The ad is then paused, or, while the
                // cooldown is still running, ImageDisplayTask variant 11 is posted after 250 ms.
                if (viewModel.sheetState != 4) {
                    ((RelativeLayout) layoutHolder.bannerContainer).setAlpha(0.0f);
                }
                ((FrameLayout) layoutHolder.adViewContainer).setVisibility(8);
                ((View) layoutHolder.topView).setVisibility(8);
                if (mainActivity.isAdCooldownOver()) {
                    if (adView != null) {
                        ((View) layoutHolder.topView).setVisibility(8);
                        adView.pause();
                    }
                } else {
                    new Handler(Looper.getMainLooper()).postDelayed(new ImageDisplayTask(this, 11), 250L);
                }
            } else {
                ((RelativeLayout) layoutHolder.bannerContainer).setVisibility(8);
                ((RelativeLayout) layoutHolder.bottomContainer).setVisibility(8);
            }
        }
    }

    @Override
    public final void z(Bundle bundle) {
        super.z(bundle);
        this.downloadState = (WallpaperDownloadStateViewModel) new g.c_2((g1_2) Q()).q(WallpaperDownloadStateViewModel.class);
    }

    /**
     * Opens a related image in a new viewer: the list saved under key, at position, coming from
     * this viewer (source 2, so the chosen position comes back here under "2").
     */
    public static void openImage(ImageDisplayFragment fragment, int position, String key, Boolean withAds) {
        // Does nothing while navController or rootLayout is null; D sets rootLayout to null, so
        // this returns early after D.
        if (fragment.navController == null || fragment.rootLayout == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("key_of_saved_preferences", key);
        // A null withAds is stored as false.
        bundle.putBoolean("native_added", withAds != null && withAds);
        bundle.putInt("which_image_display", 2);
        bundle.putInt("position", position);
        o1.n0_2 options = new o1.n0_2();
        options.g = com.ralvaza.wallpaper.R.anim.slide_in_right;
        options.h = com.ralvaza.wallpaper.R.anim.slide_out_left;
        options.i = com.ralvaza.wallpaper.R.anim.slide_in_left;
        options.j = com.ralvaza.wallpaper.R.anim.slide_out_right;
        fragment.navController.n(com.ralvaza.wallpaper.R.id.imageDisplayFragment, bundle, options.a());
    }

    /** openImage under the name the deferred ad tasks call it by. */
    public static void handleAdResult(ImageDisplayFragment fragment, int position, String key, Boolean withAds) {
        openImage(fragment, position, key, withAds);
    }

    /** updateAdLayout under the name the sheet's callbacks use. */
    public final void setBannerVisible(boolean showAds) {
        updateAdLayout(showAds);
    }

    /** scheduleHide under the name the sheet's callbacks use. */
    public final void updateBannerLayout(boolean immediate, boolean sheetExpanded) {
        scheduleHide(immediate, sheetExpanded);
    }

    /** After the ad shown on a back press: the screen is left (openMainNavigation). */
    public final void reloadAd() {
        openMainNavigation();
    }

    /** After an ad that failed to show: the banner layout is restored for the sheet's state. */
    public final void resetAdState() {
        updateAdLayout(viewModel.sheetState != 3);
    }

    /** setWatchAdMode under the name the rewarded ad's callbacks use. */
    public final void setAdVisible(boolean watchAd) {
        setWatchAdMode(this, watchAd);
    }
}
