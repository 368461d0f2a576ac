/*
 * Runs one step of automatic wallpaper changing for an AutoWallpaperChanger_Receiver, chosen by
 * type, with state kept in the receiver's fields and in WallpaperRotator's static list. Type 0
 * starts a new thread running type 2 unless receiver.fallbackMode shows a rotation is already
 * underway. Type 1, when the key1564 setting is on, checks the Wi-Fi-only setting and picks a
 * category. It then either draws an image id from the local DAO and calls loadNextWallpaper, or
 * requests images from the API with a callback. Any other type works on local images: it either
 * rescans folders and schedules retryTask and completionTask, or loads the next image and applies
 * it.
 */
package app.wallpaper.changer;

import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.awcservice.receiver.AutoWallpaperChanger_Receiver;
import com.ralvaza.wallpaper.fragments.settingsscreens.AWCSettingsFragment;
import com.ralvaza.wallpaper.models.CategoriesModel;
import com.ralvaza.wallpaper.utils.AppConstants;
import com.ralvaza.wallpaper.utils.WallpaperUtils;

import app.measurement.upload.EventNameEncoder;
import app.render.FutureCallbackDispatcher;
import app.wallpaper.WallpaperRotator;
import network.ApiService;
import preferences.PreferenceStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public final class WallpaperChangeTask implements Runnable {
    public final int type;
    public final AutoWallpaperChanger_Receiver receiver;

    public WallpaperChangeTask(AutoWallpaperChanger_Receiver receiver, int type) {
        this.type = type;
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                // Starts the local rotation on a new thread unless one is already running.
                synchronized (receiver) {
                    if (!receiver.fallbackMode) {
                        // fallbackMode is set here before the thread starts and cleared at the end
                        // of the default branch, so this check keeps a second rotation from
                        // starting on top of one.
                        receiver.fallbackMode = true;
                        // The new thread runs the default branch, which clears fallbackMode when
                        // it finishes.
                        new Thread(new WallpaperChangeTask(receiver, 2)).start();
                    }
                }
                break;
            }
            case 1: {
                // Picks the next image, from the local database if it holds enough rows, else from the server.
                boolean tempFileInUse = AutoWallpaperChanger_Receiver.tempFileInUse;
                int[] encodedArrayA = AppConstants.encodedArrayA;

                // When key1564 is off the whole branch does nothing.
                if (receiver.prefs.getBoolean(AppConstants.key1564, AppConstants.falseFlagFifth)) {
                    // Starts as connected, so Wi-Fi is required only when the Wi-Fi-only setting
                    // is on and both the manager and its Wi-Fi NetworkInfo exist.
                    Boolean isConnected = Boolean.TRUE;

                    // In Wi-Fi-only mode, check that Wi-Fi is connected.
                    if (receiver.prefs.getBoolean(AppConstants.key1550, AppConstants.falseFlagAlias)) {
                        ConnectivityManager cm = (ConnectivityManager)
                                receiver.context.getApplicationContext().getSystemService("connectivity");
                        isConnected = Boolean.TRUE;
                        if (cm != null) {
                            NetworkInfo networkInfo = cm.getNetworkInfo(1); // TYPE_WIFI
                            if (networkInfo != null) {
                                isConnected = networkInfo.isConnected();
                            }
                        }
                    }

                    if (!isConnected) {
                        // No suitable network, retry via retryHandler
                        receiver.retryHandler.removeCallbacksAndMessages(null);
                        // Returning here leaves loading and pendingJob untouched.
                        receiver.retryHandler.post(receiver.retryTask);
                        return;
                    }

                    // Skip if another load is in progress or the temp file is in use.
                    if (!receiver.loading && !AutoWallpaperChanger_Receiver.tempFileInUse) {
                        receiver.dimLevel = 0;

                        // Lazy-init the DAO if the database is available
                        if (receiver.database != null && receiver.imageSource == null) {
                            // Without a database imageSource stays null, which sends every run to
                            // the API branch.
                            receiver.imageSource = receiver.database.getDao();
                        }

                        String categoryId;

                        // Category "0" stands for no category filter.
                        if (receiver.prefs.getBoolean(AppConstants.key1565, AppConstants.falseFlagSixth)) {
                            categoryId = "0";
                        } else {
                            // Pick a random category from the user's configured category list
                            PreferenceStore keys = new PreferenceStore(receiver.context, 1);
                            String key1566 = AppConstants.key1566;
                            // An empty stored string splits into no entries, so the fallback below
                            // applies.
                            String[] parts = TextUtils.split(keys.preferences.getString(key1566, ""),
                                    "\u201a\u2017\u201a");
                            ArrayList<String> cats = new ArrayList<>(Arrays.asList(parts));
                            // With no saved categories, every id in AppConstants.allCategories
                            // becomes a candidate.
                            if (cats.size() == 0) {
                                for (CategoriesModel model : (List<CategoriesModel>) AppConstants.allCategories) {
                                    cats.add(String.valueOf(model.getId()));
                                }
                            }
                            // With one id Random is skipped; with three, nextInt(3) returns 0, 1
                            // or 2, each equally likely.
                            categoryId = cats.size() == 1
                                    ? cats.get(0)
                                    : cats.get(new Random().nextInt(cats.size()));
                        }

                        int[] encodedArrayB = AppConstants.encodedArrayA;
                        // Set before choosing the source, so another type 1 run reaching the guard
                        // above does nothing meanwhile.
                        receiver.loading = true;
                        // Remember the previous id so the next pick can exclude it
                        receiver.wallpaperName = receiver.query;

                        // If the local DB has > 500 wallpapers, serve from local cache
                        if (receiver.imageSource != null && receiver.imageSource.countAllImages() > 500) {
                            String lastQuery = receiver.wallpaperName;
                            // A null or empty previous id uses the plain random queries without
                            // exclusion.
                            if (lastQuery != null && !lastQuery.isEmpty()) {
                                // Exclude the previously shown image
                                if (categoryId.equals("0")) {
                                    receiver.query = receiver.imageSource.randomFlaggedImageIdExcluding(receiver.wallpaperName);
                                } else {
                                    receiver.query = receiver.imageSource.randomImageIdExcluding(
                                            categoryId.concat("_*"), receiver.wallpaperName);
                                }
                            } else if (categoryId.equals("0")) {
                                receiver.query = receiver.imageSource.randomFlaggedImageId();
                            } else {
                                receiver.query = receiver.imageSource.randomImageIdMatching(
                                        categoryId.concat("_*"));
                            }
                            // loadNextWallpaper is called only after query holds the new pick.
                            receiver.loadNextWallpaper();
                        } else {
                            // DB has few images, fetch from the API
                            ApiService api = (ApiService) EventNameEncoder.getInstance().getService();
                            receiver.loading = true;

                            // Cancel any previous pending API call before starting a new one
                            if (receiver.pendingJob != null) {
                                if (receiver.pendingJob.s() && !receiver.pendingJob.w()) {
                                    receiver.pendingJob.cancel();
                                }
                                // Cleared whether or not it was cancelled, so the field tracks
                                // only the request started below.
                                receiver.pendingJob = null;
                            }

                            String lastQuery = receiver.wallpaperName;
                            // query still equals wallpaperName here, so the previous image id is
                            // the one sent to be excluded.
                            if (lastQuery != null && !lastQuery.isEmpty()) {
                                receiver.pendingJob = api.fetchImagesExcluding(
                                        WallpaperUtils.decodeCodes(AWCSettingsFragment.pixelSizes),
                                        categoryId,
                                        receiver.query);
                            } else {
                                // With no previous id the request carries only the size codes and
                                // the category.
                                receiver.pendingJob = api.fetchImages(
                                        WallpaperUtils.decodeCodes(AWCSettingsFragment.pixelSizes),
                                        categoryId);
                            }

                            // The chosen categoryId goes along with the receiver into the
                            // FutureCallbackDispatcher given to the job.
                            receiver.pendingJob.j(new FutureCallbackDispatcher(1, receiver, categoryId));
                        }
                    }
                }
                break;
            }
            default: {
                // Local folder wallpaper rotation.
                receiver.fallbackMode = true;
                int[] encodedArrayA2 = AppConstants.encodedArrayA;
                SharedPreferences prefs = receiver.prefs;
                String enabledKey = AppConstants.key1564;
                Boolean enabledDefault = AppConstants.falseFlagFifth;

                // refreshImages is called inside the condition, and in the second alternative
                // possibly again. Worked cases: with key1564 and key1567 on, the first branch runs
                // when tempFileInUse is false; with key1564 on and key1567 off, when refreshImages
                // returns false and tempFileInUse is false; with key1564 off, when refreshImages
                // returns false.
                if ((prefs.getBoolean(enabledKey, enabledDefault.booleanValue())
                        && receiver.prefs.getBoolean(AppConstants.key1567, AppConstants.trueFlagCopy.booleanValue()))
                        ? !AutoWallpaperChanger_Receiver.tempFileInUse
                        : ((!WallpaperRotator.refreshImages(receiver.context, receiver.prefs)
                                && !AutoWallpaperChanger_Receiver.tempFileInUse)
                                || (!receiver.prefs.getBoolean(enabledKey, enabledDefault.booleanValue())
                                && !WallpaperRotator.refreshImages(receiver.context, receiver.prefs)))) {
                    ArrayList<String> imagePaths = WallpaperRotator.images;
                    // The error notification needs both an empty or null path list and key1564
                    // off.
                    if ((imagePaths == null || imagePaths.size() <= 0)
                            && !receiver.prefs.getBoolean(enabledKey, enabledDefault)) {
                        receiver.showErrorNotification(12346);
                    }
                    receiver.retryHandler.removeCallbacksAndMessages(null);
                    // The retry runs 250 ms later, after earlier retries and messages were
                    // removed.
                    receiver.retryHandler.postDelayed(receiver.retryTask, 250L);

                    // Let the media scanner index the configured folders again.
                    if (Build.VERSION.SDK_INT >= 29) {
                        // Stays null if building the list throws, and then no scan is started.
                        String[] scanPaths = null;
                        try {
                            new HashSet<>();
                            Set<String> folders = receiver.prefs.getStringSet(AppConstants.folderPathsKey,
                                    Collections.emptySet());
                            ArrayList<String> folderList = new ArrayList<>();
                            // Without saved folders the only path is Pictures plus the app_folder
                            // string under external storage.
                            if (folders != null && !folders.isEmpty()) {
                                folderList.addAll(folders);
                            } else {
                                folderList.add(Environment.getExternalStorageDirectory().getAbsolutePath()
                                        + "/Pictures/" + receiver.context.getString(R.string.app_folder));
                            }
                            scanPaths = new String[folderList.size()];
                            String storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
                            // Paths under the storage root are kept; others are joined to it, so
                            // "DCIM/Walls" becomes the root plus "/DCIM/Walls".
                            for (int i = 0; i < folderList.size(); i++) {
                                if (storageRoot != null && !storageRoot.isEmpty()) {
                                    if (folderList.get(i).startsWith(storageRoot)) {
                                        scanPaths[i] = folderList.get(i);
                                    } else {
                                        scanPaths[i] = new File(storageRoot, folderList.get(i)).getAbsolutePath();
                                    }
                                } else {
                                    scanPaths[i] = folderList.get(i);
                                }
                            }
                        } catch (Exception e) {
                            x8.c_2.a().b(e);
                            scanPaths = null;
                        }
                        if (scanPaths != null && Build.VERSION.SDK_INT >= 29) {
                            try {
                                // Errors from the scan are swallowed, and the null callback means
                                // no completion is reported.
                                MediaScannerConnection.scanFile(receiver.context, scanPaths,
                                        new String[]{"Image/jpg", "image/jpeg", "image/png"}, null);
                            } catch (Exception e) {
                            }
                        }
                    }

                    // Remove .nomedia files that would hide the images from the scanner.
                    try {
                        // An exception at any delete silently skips the deletions after it.
                        File picturesNoMedia = new File(Environment.getExternalStorageDirectory(), "Pictures/.nomedia");
                        if (picturesNoMedia.exists()) {
                            picturesNoMedia.delete();
                        }
                        File appFolderNoMedia = new File(Environment.getExternalStorageDirectory(),
                                "Pictures/" + receiver.context.getString(R.string.app_folder) + "/.nomedia");
                        if (appFolderNoMedia.exists()) {
                            appFolderNoMedia.delete();
                        }
                        File rootNoMedia = new File(Environment.getExternalStorageDirectory(), ".nomedia");
                        if (rootNoMedia.exists()) {
                            rootNoMedia.delete();
                        }
                    } catch (Exception e) {
                    }

                    SharedPreferences.Editor editor = receiver.prefs.edit();
                    // Both fixed values are stored before completionTask is queued.
                    editor.putString(AppConstants.resetPrefKey, AppConstants.resetPrefValue);
                    editor.apply();
                    editor.putString(AppConstants.restorePrefKey, AppConstants.restorePrefValue);
                    editor.apply();
                    // Earlier posts of completionTask are removed so it is queued once.
                    receiver.mainHandler.removeCallbacks(receiver.completionTask);
                    receiver.mainHandler.post(receiver.completionTask);
                } else {
                    try {
                        // Decide if we should force-reload this image
                        if (!receiver.prefs.getBoolean(enabledKey, enabledDefault)) {
                            receiver.forceReload = true;
                        } else if (receiver.prefs.getBoolean(AppConstants.key1567, AppConstants.trueFlagCopy)) {
                            receiver.forceReload = false;
                        } else {
                            ArrayList<String> imagePaths = WallpaperRotator.images;
                            // Worked odds: 3 images give 1 in 25, 50 give 1 in 20, 300 give 2 in
                            // 20, 700 give 3 in 20, and 1000 or more give 4 in 20; an empty list
                            // gives false.
                            int n = imagePaths == null ? 0 : imagePaths.size();
                            if (n <= 0) {
                                receiver.forceReload = false;
                            } else if (n <= 5) {
                                receiver.forceReload = new Random().nextInt(25) == 1;
                            } else if (n < 100) {
                                receiver.forceReload = new Random().nextInt(20) == 1;
                            } else if (n < 500) {
                                receiver.forceReload = new Random().nextInt(20) < 2;
                            } else if (n < 1000) {
                                receiver.forceReload = new Random().nextInt(20) < 3;
                            } else {
                                receiver.forceReload = new Random().nextInt(20) < 4;
                            }
                        }

                        // Old bitmaps are recycled before the new path is chosen and loaded.
                        receiver.recycleBitmaps();

                        // Use the temp file while it is in use and no reload is forced,
                        // otherwise the current image of WallpaperRotator.
                        if (!AutoWallpaperChanger_Receiver.tempFileInUse || receiver.forceReload) {
                            // A null images list or an index outside it throws here; the catch
                            // then leaves wallpaperBitmap null, and completionTask is posted.
                            receiver.imagePath = (String) WallpaperRotator.images
                                    .get(WallpaperRotator.index);
                        } else {
                            if (!receiver.imageDir.exists()) {
                                receiver.imageDir.mkdirs();
                            }
                            // Only the directory is created; the temp file's existence is not
                            // checked here.
                            receiver.imagePath = receiver.imageDir.getAbsolutePath() + "/temp_File.jpg";
                        }

                        // With a null path prepareBitmap is skipped, and the bitmap check below
                        // decides the outcome.
                        if (receiver.imagePath != null) {
                            receiver.prepareBitmap();
                        }

                        // Advance WallpaperRotator so the next call uses the next image
                        if (!AutoWallpaperChanger_Receiver.tempFileInUse || receiver.forceReload) {
                            // Same condition as the path choice, so the rotator advances only when
                            // its image was the one used.
                            WallpaperRotator.showNext(receiver.context, receiver.prefs);
                        }

                    } catch (Exception e) {
                        // On any failure the bitmap is recycled and dropped, so the completion
                        // path below runs instead of applyWallpaper.
                        if (receiver.wallpaperBitmap != null && !receiver.wallpaperBitmap.isRecycled()) {
                            receiver.wallpaperBitmap.recycle();
                        }
                        receiver.wallpaperBitmap = null;
                    }

                    // After a non-forced load from the temp file the flag is cleared, so the temp
                    // file is used once.
                    if (AutoWallpaperChanger_Receiver.tempFileInUse && !receiver.forceReload) {
                        AutoWallpaperChanger_Receiver.tempFileInUse = false;
                    }
                    receiver.retryHandler.removeCallbacksAndMessages(null);
                    // Only a live bitmap is applied; otherwise every mainHandler message is
                    // removed before completionTask is posted.
                    if (receiver.wallpaperBitmap != null && !receiver.wallpaperBitmap.isRecycled()) {
                        receiver.applyWallpaper(Boolean.TRUE);
                    } else {
                        receiver.mainHandler.removeCallbacksAndMessages(null);
                        receiver.mainHandler.post(receiver.completionTask);
                    }
                }
                // Cleared after either branch, so type 0 can start the next rotation thread.
                receiver.fallbackMode = false;
                break;
            }
        }
    }
}
