package app.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.utils.AppConstants;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Random;
import java.util.Set;

import files.ImageFinder;
import permissions.MediaPermissions;
import reporting.CrashReporter;
import storage.StoragePaths;

/**
 * Keeps one static list of image references and a current position, shared by every caller;
 * loadImages and nextImage both go through scanImages, which rebuilds the list and picks a
 * starting position, and getRandomIndex chooses positions while avoiding the ones passed to it.
 */
public abstract class WallpaperRotator {
    public static int status;
    /**
     * Holds content URI strings on API 29 and above and absolute file paths below it; scanImages
     * clears and refills this same list object rather than replacing it.
     */
    public static ArrayList<String> images = new ArrayList<String>();
    /**
     * Position in images of the current image; the 99999 start makes the first scanImages call
     * fail its index < images.size() test for any list under 100000 entries, so a full scan runs.
     */
    public static int index = 99999;
    /**
     * Counts nextImage calls since the last full scan; scanImages resets it to 0 and forces a
     * rescan once it passes the size-based limit.
     */
    public static int requestCount = 0;
    /**
     * Position shown before the current one, passed to getRandomIndex as a second exclusion so
     * that shuffling over more than two images repeats neither of the last two.
     */
    public static int previousIndex = -1;

    /**
     * Returns true only if the list ends up non-empty; any exception yields false. The stored flag
     * picks random or resume-in-order placement inside scanImages, and with null prefs random
     * placement is used.
     */
    public static boolean loadImages(Context context, SharedPreferences prefs) {
        boolean hasImages = false;

        try {
            if (prefs != null) {
                scanImages(context, prefs.getBoolean(AppConstants.key1578, AppConstants.falseFlagNinth));
            } else {
                scanImages(context, true);
            }
            if (images != null) {
                if (images.size() > 0) {
                    hasImages = true;
                }
            }
        } catch (Exception e) {
        }
        return hasImages;
    }

    /**
     * The hasImages argument selects the placement mode: true picks a random position, false
     * restores the saved position or falls back to 0.
     */
    public static void scanImages(Context context, boolean hasImages) {

        try {
            SharedPreferences prefs = context.getSharedPreferences(
                    context.getString(R.string.prefs), Context.MODE_PRIVATE);
            // The request limit grows with the list, e.g. 800 images allow 50 requests and 1500
            // allow 75; exactly 2000 still gets 75 because each test is strictly greater-than.
            int maxRequestCount = 35;
            if (images != null) {
                if (images.size() > 2000) {
                    maxRequestCount = 150;
                } else if (images.size() > 1000) {
                    maxRequestCount = 75;
                } else if (images.size() > 750) {
                    maxRequestCount = 50;
                }
            }

            // Rescan only when the list is missing, small, used up or older than 300 minutes
            if (images != null && index < images.size() && images.size() >= 100 && requestCount <= maxRequestCount) {
                // Example: saved at 09:00 and now 13:59 gives 299 minutes, so the old list is
                // kept; at 14:00 it is 300 and a rescan runs. If the stored string is not a valid
                // ISO date-time, parse throws and the outer catch ends the call with no rescan.
                if (Duration.between(LocalDateTime.parse(prefs.getString(AppConstants.key1574, AppConstants.encodedTextCopy4)), LocalDateTime.now(ZoneId.systemDefault())).toMinutes() < 300L) {
                    return;
                }
            }
            SharedPreferences.Editor editor = prefs.edit();
            // The timestamp is written before scanning, so the 300-minute window starts even if
            // the scan below throws partway through.
            editor.putString(AppConstants.key1574, LocalDateTime.now(ZoneId.systemDefault()).toString());
            editor.apply();
            requestCount = 0;
            Set<String> foldersIncluded = new HashSet<>();
            foldersIncluded = prefs.getStringSet(AppConstants.key1572, Collections.emptySet());

            if (images == null) {
                images = new ArrayList<>();
            }
            ArrayList<String> folders = new ArrayList<String>();
            // With no chosen folders it falls back to the app folder under Pictures, in relative
            // form on API 29 and above to match MediaStore relative_path, and as an absolute path
            // below that for direct file walking.
            if (foldersIncluded != null && !foldersIncluded.isEmpty()) {
                folders.addAll(foldersIncluded);
            } else {
                if (Build.VERSION.SDK_INT >= 29) {
                    folders.add(Environment.DIRECTORY_PICTURES + "/" + context.getString(R.string.app_folder));
                } else {
                    folders.add(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_PICTURES + "/" + context.getString(R.string.app_folder));
                }
            }
            // Drops duplicate references found through overlapping folders while keeping the order
            // they were first seen, which within each query is newest-modified first.
            Set<String> uniquePathsSet = new LinkedHashSet<String>();
            // The list is emptied before any query runs, so a query that throws leaves it empty
            // until a later rescan succeeds.
            images.clear();
            if (Build.VERSION.SDK_INT >= 29) {
                Uri contentUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                String[] pictureProjection = {
                        MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.MIME_TYPE,
                        MediaStore.Images.Media.WIDTH,
                        MediaStore.Images.Media.HEIGHT,
                };
                String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC";
                // With selected-photos access the folder list is ignored and every row the
                // resolver returns goes through the same type and size filters.
                if (Build.VERSION.SDK_INT >= 34 && MediaPermissions.hasSelectedPhotosAccess(context)) {
                    Cursor cursorPictures = null;
                    cursorPictures = context.getContentResolver().query(
                            contentUri,
                            pictureProjection, null, null, sortOrder);

                    if (cursorPictures != null) {
                        int pictureIDColumn = cursorPictures.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                        int typeColumn = cursorPictures.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE);
                        int widthColumn = cursorPictures.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH);
                        int heightColumn = cursorPictures.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT);

                        if (cursorPictures.getCount() > 0) {

                            while (cursorPictures.moveToNext()) {

                                if (cursorPictures.getString(pictureIDColumn) != null && cursorPictures.getString(typeColumn) != null) {
                                    String imageType = cursorPictures.getString(typeColumn);

                                    // The MIME type is matched by substring, so "image/jpeg" and
                                    // "image/png" pass while "image/webp" or "image/gif" do not.
                                    if (imageType.contains("jpg") || imageType.contains("jpeg") || imageType.contains("png")) {

                                        // Both sides must exceed 500 pixels, so a 500 x 800 image
                                        // is skipped.
                                        if ((cursorPictures.getInt(widthColumn) > 500) && (cursorPictures.getInt(heightColumn) > 500)) {

                                            // The stored reference is built from
                                            // EXTERNAL_CONTENT_URI plus the row ID, not from the
                                            // volume URI used for the query.
                                            String newUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursorPictures.getString(pictureIDColumn)).toString();
                                            if (newUri != null) {
                                                uniquePathsSet.add(newUri);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        cursorPictures.close();
                    }
                } else {

                    String[] storageDirs = StoragePaths.getStorageDirectories(context.getApplicationContext());
                    // With the flag true one LIKE pattern matches the folder and all its
                    // subfolders; with it false a NOT LIKE pattern is added that leaves out
                    // anything one level deeper.
                    String imagePathFinal = prefs.getBoolean(AppConstants.key1575, AppConstants.trueFlagSecond) ? "relative_path like ? " : "relative_path like ? AND relative_path not like ?";
                    String parentPathStorage = Environment.getExternalStorageDirectory().getAbsolutePath();

                    String[] newPaths = new String[folders.size()];

                    // Each chosen folder is reduced to a path relative to a storage root: first by
                    // removing the first storage directory it contains, otherwise by removing the
                    // primary external storage path. For example "<root>/Pictures/Cats" becomes
                    // "/Pictures/Cats".
                    for (int i = 0; i < folders.size(); i++) {
                        String strippedPath = null;
                        if (storageDirs != null && storageDirs.length > 0) {
                            for (String dir : storageDirs) {
                                if (folders.get(i).contains(dir)) {
                                    strippedPath = folders.get(i).replace(dir, "");
                                    break;

                                } else if ((folders.get(i) + "/").contains(dir)) {
                                    strippedPath = (folders.get(i) + "/").replace(dir, "");
                                    break;

                                }
                            }
                        }
                        if (strippedPath == null) {
                            strippedPath = folders.get(i);
                            if (parentPathStorage != null && !parentPathStorage.isEmpty()) {

                                if (folders.get(i).contains(parentPathStorage)) {
                                    strippedPath = folders.get(i).replace(parentPathStorage, "");
                                } else if (folders.get(i).contains(parentPathStorage + "/")) {
                                    strippedPath = folders.get(i).replace(parentPathStorage + "/", "");
                                } else if ((folders.get(i) + "/").contains(parentPathStorage)) {
                                    strippedPath = (folders.get(i) + "/").replace(parentPathStorage, "");
                                }
                            }
                        }
                        // A folder stored as just the app folder name is widened to Pictures/<app
                        // folder>, matching the default used when no folders are chosen.
                        if (strippedPath.equals(context.getString(R.string.app_folder))) {
                            strippedPath = Environment.DIRECTORY_PICTURES + "/" + context.getString(R.string.app_folder);
                            if (i < newPaths.length) {
                                newPaths[i] = new File(Environment.getExternalStorageDirectory(), strippedPath).getAbsolutePath();
                            }
                        } else {
                            // newPaths gathers an absolute path for each folder for the media scan
                            // below: kept as it is when it already starts with the storage root,
                            // otherwise resolved against that root.
                            if (i < newPaths.length) {
                                if (parentPathStorage != null && !parentPathStorage.isEmpty()) {
                                    if (folders.get(i).startsWith(parentPathStorage)) {
                                        newPaths[i] = folders.get(i);
                                    } else {
                                        newPaths[i] = new File(parentPathStorage, folders.get(i)).getAbsolutePath();
                                    }
                                } else {
                                    newPaths[i] = folders.get(i);
                                }
                            }
                        }

                        String st = strippedPath;
                        // Example with st "Pictures/Cats": flag true gives "%Pictures/Cats/%";
                        // flag false gives that plus "%Pictures/Cats/%/%" for the NOT LIKE, so
                        // "Pictures/Cats/" matches but "Pictures/Cats/Old/" does not. A value with
                        // no slash, such as "Cats", gives "Cats/%", which is anchored at the start
                        // of relative_path.
                        String[] imagePathArgsLessThan = prefs.getBoolean(AppConstants.key1575, AppConstants.trueFlagSecond) ? (st.contains("/") ? (st.charAt(st.length() - 1) == '/' ? new String[]{'%' + st + '%'} : new String[]{'%' + st + "/%"}) : new String[]{st + "/%"}) : (st.contains("/") ? (st.charAt(st.length() - 1) == '/' ? new String[]{'%' + st + '%', '%' + st + "/%/%"} : new String[]{'%' + st + "/%", '%' + st + "/%/%"}) : new String[]{st + "/%", '%' + st + "/%/%"});

                        Cursor cursor = context.getContentResolver().query(contentUri, pictureProjection, imagePathFinal, imagePathArgsLessThan, sortOrder);
                        if (cursor != null) {
                            int pictureIDColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                            int typeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE);
                            int widthColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH);
                            int heightColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT);
                            int count = cursor.getCount();

                            if (cursor.getCount() > 0) {

                                while (cursor.moveToNext()) {

                                    if (cursor.getString(pictureIDColumn) != null && cursor.getString(typeColumn) != null) {
                                        String imageType = cursor.getString(typeColumn);
                                        if (imageType.contains("jpg") || imageType.contains("jpeg") || imageType.contains("png")) {

                                            if ((cursor.getInt(widthColumn) > 500) && (cursor.getInt(heightColumn) > 500)) {

                                                String newUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getString(pictureIDColumn)).toString();
                                                if (newUri != null) {
                                                    uniquePathsSet.add(newUri);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            cursor.close();
                        }
                        int count = uniquePathsSet.size();
                    }
                    try {
                        if (Build.VERSION.SDK_INT >= 29) {
                            // scanFile only queues the scan and returns at once, so files it
                            // indexes show up in a later scanImages run, not in this one. Errors
                            // are swallowed so the list already collected is still used.
                            MediaScannerConnection.scanFile(context.getApplicationContext(), newPaths, new String[]{"Image/jpg", "image/jpeg", "image/png"}, null);
                        }
                    } catch (Exception e) {
                        String msg = e.getMessage();
                    }
                }
                // Both API 29+ branches end here, copying the references into the shared list in
                // insertion order.
                images.addAll(uniquePathsSet);
                uniquePathsSet.clear();

            } else {

                // Below API 29 the file system is walked directly, skipping paths that are not
                // directories; the subfolder flag from prefs is passed to ImageFinder along with
                // the accepted extensions.
                for (int i = 0; i < folders.size(); i++) {
                    File imageFolder = new File(folders.get(i));
                    if (!imageFolder.isDirectory()) {
                        continue;
                    } else {
                        ArrayList<File> files = new ArrayList<File>();
                        String[] imageFormatList = new String[]{"jpg", "jpeg", "png"};
                        files.addAll(ImageFinder.findFiles(imageFolder, imageFormatList, prefs.getBoolean(AppConstants.key1575, AppConstants.trueFlagSecond)));
                        for (int j = 0; j < files.size(); j++) {
                            if (files.get(j).getAbsolutePath() != null) {
                                uniquePathsSet.add(files.get(j).getAbsolutePath());
                            }
                        }
                    }
                }
                images.addAll(uniquePathsSet);
                uniquePathsSet.clear();
                int count = images.size();
            }
            folders.clear();
            // In-order mode resumes at the last shown reference if it is still in the list.
            // Otherwise it uses the saved position when that position plus one is within the list,
            // e.g. saved 3 with 10 images gives 3, while saved 7 with 5 images gives 0, because
            // index is -1 here and so becomes 0 or falls to 0.
            if (!hasImages) {
                index = images.indexOf(prefs.getString(AppConstants.key1576, "0"));
                if (index < 0) {
                    if ((prefs.getInt(AppConstants.key1577, 0) + 1 < images.size())) {
                        index = prefs.getInt(AppConstants.key1577, 0);
                    } else {
                        if ((index + 1 < images.size()) && (index + 1 >= 0)) {
                            index = index + 1;
                        } else {
                            index = 0;
                        }
                    }
                }
            } else {
                // Random mode with more than two images excludes both the current and the previous
                // position; with exactly two it excludes only the current one, so the two images
                // alternate; with one or none it uses 0.
                if (images.size() > 2) {
                    int oldIndex = index;
                    index = getRandomIndex(images.size(), index, previousIndex);
                    previousIndex = oldIndex;
                } else if (images.size() > 1) {
                    index = getRandomIndex(images.size(), index);
                } else {
                    index = 0;
                }
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            String msg = e.getMessage();
        }
    }

    /**
     * Draws a uniform value in [0, i) and, while it equals any value in args, moves it one step
     * and checks again; i of 0 or less returns 0. Example: i=3 and args {0,1}, a draw of 0 moves
     * to 1, which is also excluded, then to 2. When every position is excluded, as with i=2 and
     * args {0,1}, the walk stops at 0 even though 0 is excluded.
     */
    public static int getRandomIndex(int i, int... args) {
        //increment if true decrement if false
        boolean increment = true, movedFromStart = false;
        int toReturn = 0;
        if (i > 0) {
            toReturn = new Random().nextInt(i);
            boolean retry = true;
            // step away from every excluded position, rechecking after each step
            while (retry) {
                retry = false;
                for (int arg : args) {
                    if (toReturn == Integer.valueOf(arg)) {
                        //at the last position step back, or take 0 if already moved forward from the first
                        if (toReturn >= (i - 1)) {
                            if (movedFromStart) {
                                toReturn = 0;
                                break;
                            } else {
                                increment = false;
                            }
                        } //at the first position step forward
                        else if (toReturn <= 0) {
                            movedFromStart = true;
                            increment = true;
                        }
                        if (increment) {
                            toReturn = toReturn + 1;
                        } else {
                            toReturn = toReturn - 1;
                        }
                        retry = true;
                        break;
                    }
                }
            }
            // Keeps the result inside [0, i) whatever the stepping did.
            if (toReturn < 0 || toReturn >= i) {
                toReturn = 0;
            }
        }
        return toReturn;
    }


    public static void nextImage(Context context, SharedPreferences prefs) {

        try {
            // A scan is tried whenever the position is 0, so after each wrap-around; scanImages
            // often returns early under its 300-minute and size checks, and otherwise restores the
            // saved position before this method advances.
            if (images == null || images.size() == 0 || index == 0) {
                scanImages(context, false);
            }
            requestCount++;
            if (prefs != null && prefs.getBoolean(AppConstants.key1578, AppConstants.falseFlagNinth)) {
                if (images.size() > 2) {
                    int oldIndex = index;
                    index = getRandomIndex(images.size(), index, previousIndex);
                    previousIndex = oldIndex;
                } else if (images.size() > 1) {
                    index = getRandomIndex(images.size(), index);
                } else {
                    index = 0;
                }
            } else {
                // In-order mode advances by one; with 10 images, moving past position 9 gives 10,
                // which the check below wraps to 0.
                index = index + 1;
            }
            if (index >= images.size()) {
                index = 0;
            }
            // Saving the position and its reference lets a later in-order rescan resume at this
            // image. The fallback values are written only when the list is empty, because the
            // steps above keep index in range whenever the list has items.
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                if (index >= 0 && index < images.size()) {
                    editor.putInt(AppConstants.key1577, index);
                    editor.apply();
                    editor.putString(AppConstants.key1576, images.get(index));
                    editor.apply();
                } else {
                    editor.putInt(AppConstants.key1577, 0);
                    editor.apply();
                    editor.putString(AppConstants.key1576, "0");
                    editor.apply();
                }
            }
        } catch (Exception e) {
        }
    }

    // The names other files call: refreshImages / isActive = loadImages, showNext = nextImage,
    // pickRandomIndex / nextRandom = getRandomIndex.
    public static boolean refreshImages(Context context, SharedPreferences prefs) {
        return loadImages(context, prefs);
    }

    /**
     * Not a read-only check: it runs the same rescan and position update as loadImages.
     */
    public static boolean isActive(Context context, SharedPreferences prefs) {
        return loadImages(context, prefs);
    }

    public static void showNext(Context context, SharedPreferences prefs) {
        nextImage(context, prefs);
    }

    public static int pickRandomIndex(int i, int... args) {
        return getRandomIndex(i, args);
    }

    public static int nextRandom(int i, int... args) {
        return getRandomIndex(i, args);
    }
}
