/*
 * Exercises the viewer's download and set actions against Robolectric's DownloadManager,
 * notification and media store shadows. setUp resets the database and server through
 * ImageViewerTest.startFresh, grants free disk space, maps the image/jpg alias and empties
 * FileProvider's static root cache. chooseVersion taps an action and a version line in its dialog,
 * and completeDownload plays the system's side by copying the requested URL into the request's
 * destination and broadcasting ACTION_DOWNLOAD_COMPLETE. Tests then assert on the notification,
 * the gallery row, navigation to the setter, the review request seen in the PlayCore log, or the
 * chooser intent.
 */
package com.ralvaza.wallpaper.fragments.imagescreens;

import static com.ralvaza.wallpaper.fragments.imagescreens.ImageViewerTest.openOnList;
import static com.ralvaza.wallpaper.fragments.imagescreens.ImageViewerTest.viewer;
import static com.ralvaza.wallpaper.fragments.imagescreens.ImageViewerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.models.GalleryModel;
import com.ralvaza.wallpaper.utils.AppConstants;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import libcore.content.type.MimeMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;


/** The viewer's download (to the gallery, with its notification) and its "set" action. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerDownloadTest {

    @Before
    public void setUp() throws Exception {
        ImageViewerTest.startFresh();
        // Robolectric's disks report no free space unless told.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 1_000_000, 1_000_000, 1_000_000);
        // Robolectric's fake media store refuses a type its MIME map cannot name an extension for;
        // the app saves as "image/jpg", so that alias is mapped to "jpg" (".jpg" still reads image/jpeg).
        MimeMap jpgAlias = MimeMap.getDefault().buildUpon().addMimeMapping("image/jpg", Arrays.asList("?jpg")).build();
        MimeMap.setDefaultSupplier(() -> jpgAlias);
        // FileProvider keeps its roots in a static cache, which outlives each test's own storage folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, so setAccessible and get(null) reach the map itself;
        // clearing it makes the provider read its roots again.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Taps an action icon, then the FHD or UHD line of the version dialog it shows. */
    private static void chooseVersion(MainActivity activity, int icon, int option) {
        activity.findViewById(icon).performClick();
        // Idling lets the dialog show before it is fetched as the latest one.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Dialog versions = ShadowDialog.getLatestDialog();
        // Fails early if the icon opened no dialog or the latest dialog is an older, closed one.
        assertTrue(versions.isShowing());
        versions.findViewById(option).performClick();
        // A second idle runs the work the chosen option posts, such as enqueuing the download.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The system's part: DownloadManager fetches the address into the destination and reports it. */
    private static void completeDownload(MainActivity activity, long downloadId) throws Exception {
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The shadow keeps each enqueued request by id, so the viewer's downloadId leads to the
        // exact URI and destination it asked for.
        DownloadManager.Request request = shadowOf(manager).getRequest(downloadId);
        File destination = new File(shadowOf(request).getDestination().getPath());
        // The request's own URI is opened with java.net.URL, so the bytes come from wherever the
        // viewer pointed the download.
        try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
            // REPLACE_EXISTING keeps the copy from throwing if the destination file was already
            // created.
            Files.copy(in, destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // Status is set before the broadcast so that a query made on receiving it reports success.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, downloadId));
    }

    @Test
    public void downloadSavesTheImageAndNotifies() throws Exception {
        MainActivity activity = openOnList(Arrays.asList(new GalleryModel("1_1", "3,4", "00", "", "")), 0);
        ImageDisplayFragment viewer = viewer(activity);
        chooseVersion(activity, R.id.img_download, R.id.option_fhd_image);
        // downloadId is read after chooseVersion, so it holds the id of the download just
        // enqueued.
        completeDownload(activity, viewer.downloadId);

        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(notifications).getAllNotifications().size() > 0);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Download Completed", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // The notification title is the image id joined to the FHD resolution by an underscore.
        assertEquals("1_1_" + viewer.fhdResolution, String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        // The gallery holds the image under Pictures/<app folder>/.
        try (Cursor saved = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.RELATIVE_PATH}, null, null, null)) {
            assertTrue(saved.moveToFirst());
            // The message argument shows the actual name on failure; only the start of name and
            // path are fixed.
            assertTrue(saved.getString(0), saved.getString(0).startsWith("1_1_" + viewer.fhdResolution + ".jpg"));
            assertTrue(saved.getString(1), saved.getString(1).startsWith("Pictures/" + activity.getString(R.string.app_folder)));
        }
    }

    @Test
    public void twoCompletedDownloadsLetLeavingTheViewerAskForAReview() throws Exception {
        MainActivity activity = openOnList(Arrays.asList(new GalleryModel("1_1", "3,4", "00", "", ""),
                new GalleryModel("3_2", "11,12", "00", "", "")), 0);
        ImageDisplayFragment viewer = viewer(activity);
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int image = 0; image < 2; image++) {
            // Each pass moves to its own image, so the two downloads count as two separate
            // actions.
            viewer.imagePager.setCurrentItem(image);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            chooseVersion(activity, R.id.img_download, R.id.option_fhd_image);
            // downloadId is read again each pass, after that pass's enqueue has replaced it.
            completeDownload(activity, viewer.downloadId);
            // done is copied into an effectively final local so the lambda can capture it; the
            // wait needs one notification per finished download.
            int done = image + 1;
            waitFor(() -> shadowOf(notifications).getAllNotifications().size() == done);
        }

        // What leaving the viewer calls asks for a review by chance (1 in 35 from 2 actions on).
        for (int i = 0; i < 600 && !reviewRequested(); i++) {
            activity.maybeShowInterstitial();
            // Each idle lets posted work run so a review request can reach the log before the next
            // check.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        assertTrue(reviewRequested());
    }

    private static boolean reviewRequested() {
        // The review request is seen only through log lines tagged PlayCore that contain
        // requestInAppReview, which ShadowLog keeps for the test.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PlayCore")) {
            if (item.msg.contains("requestInAppReview")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void setDownloadsTheImageAndOpensTheSetter() throws Exception {
        MainActivity activity = openOnList(Arrays.asList(new GalleryModel("1_1", "3,4", "00", "", "")), 0);
        chooseVersion(activity, R.id.img_set, R.id.option_uhd_image);

        // The UHD file fetched in the app lands in the setter screen.
        waitFor(() -> ImageViewerTest.destination(activity) == R.id.imageSetterFragment);
        // The image_uri argument holds a file path here, so it is checked with endsWith and opened
        // as a File.
        String path = ImageViewerTest.host(activity).getChildFragmentManager().getPrimaryNavigationFragment()
                .requireArguments().getString("image_uri");
        // A non-zero length shows the UHD file was written, not just named.
        assertTrue(path, path.endsWith("/SetShare/1_1.jpg") && new File(path).length() > 0);
    }

    @Test
    public void setWithoutTheSetterScreenSendsTheSystemSetAs() throws Exception {
        MainActivity activity = openOnList(Arrays.asList(new GalleryModel("1_1", "3,4", "00", "", "")), 0);
        // commit() writes at once, so the viewer reads false when the set action runs and hands
        // the image to the system instead of its setter screen.
        activity.prefs.edit().putBoolean(AppConstants.downloadActionPrefKey, false).commit();
        chooseVersion(activity, R.id.img_set, R.id.option_fhd_image);

        // peek leaves the intent in place for the get on the next line, which consumes it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The started intent is a chooser wrapping the real set-as intent in EXTRA_INTENT.
        Intent setAs = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
        assertEquals("image/jpeg", setAs.getType());
        // The file handed over is readable through the app's FileProvider.
        try (InputStream in = activity.getContentResolver().openInputStream(setAs.getData())) {
            // read() returns -1 on an empty stream, so a value of 0 or more proves at least one
            // byte came through the provider.
            assertTrue(in.read() >= 0);
        }
    }
}
