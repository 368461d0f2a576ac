/*
 * Tests the live-video preview end to end under Robolectric: the app is started, the Videos tab is
 * selected, and a grid cell is tapped. The tests then check decryption and playback, per-video
 * speed, the set-wallpaper flow, back navigation and the return from settings. setUp starts the
 * wallpaper server, declares live-wallpaper support, reports free space, and registers a video
 * track for each decrypted path. openPreview is the shared entry point: each test builds its own
 * MainActivity through it and then works on the returned fragment's fields. Every wait runs the
 * main looper through Wait.until and reads the NavController's current destination.
 */
package com.ralvaza.wallpaper.fragments.livescreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.media.MediaFormat;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.fragments.mainscreens.GridVideosFragment;
import com.ralvaza.wallpaper.liveservices.VideoLiveWallpaperService;
import com.ralvaza.wallpaper.utils.PrefKeys;
import com.ralvaza.wallpaper.main.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;

import player.VideoPlayer;
import storage.StorageDirs;
import stubs.server.WallpaperServer;

import support.Wait;

/** The live-video preview reached as the user does: Videos tab, tap a video. */
@RunWith(RobolectricTestRunner.class)
public class VideoPreviewTest {

    @Before
    public void setUp() throws Exception {
        // Started here, so it is running before openPreview builds the activity.
        WallpaperServer.start();
        // Marks the live-wallpaper system feature as present for the whole test, before any
        // activity exists.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER, true);
        // The host reports no free space unless told: 1 GB free.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 1 << 20, 1 << 18, 1 << 18);
        // The host's MediaExtractor reads no file: it is told the decrypted copies' video track.
        File decrypted = new File(RuntimeEnvironment.getApplication().getCacheDir(), "live_videos/decrypted");
        // The ids must match the names the pager gives its decrypted copies, and the tests use
        // positions 0 to 3 of this list.
        for (String id : new String[]{"v22_1", "v22_2", "v13_1", "v23_1", "v29_1", "v11_1"}) {
            // The track is keyed by the exact absolute path, so the pager's copy must land at
            // cacheDir/live_videos/decrypted/<id> to be found. The format is 720x1280 AVC with no
            // sample bytes.
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(new File(decrypted, id).getAbsolutePath()),
                    MediaFormat.createVideoFormat("video/avc", 720, 1280), new byte[0]);
        }
    }

    /**
     * Casting throws if the fragment in nav_fragment is not a NavHostFragment.
     */
    static NavHostFragment host(MainActivity activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_fragment);
    }

    /**
     * Returns Wait.until's result rather than asserting, so callers choose between assertTrue and
     * using it in a condition.
     */
    static boolean idle(java.util.function.BooleanSupplier done) throws InterruptedException {
        return Wait.until(done);
    }

    static boolean at(MainActivity activity, int id) {
        NavDestination d = host(activity).getNavController().getCurrentDestination();
        // Before the graph is set there is no current destination, which gives false instead of a
        // NullPointerException.
        return d != null && d.getId() == id;
    }

    static GridVideosFragment videosTab(MainActivity activity) {
        // Looks two managers deep: the host's primary navigation fragment is the main pager
        // destination, and its children are the tab pages. It returns null until the Videos page
        // exists.
        for (Fragment f : host(activity).getChildFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments()) {
            if (f instanceof GridVideosFragment) return (GridVideosFragment) f;
        }
        return null;
    }

    /** Starts the app, opens the Videos tab and taps the video at position. */
    static VideoDisplayUsingViewPager2Fragment openPreview(int position) throws InterruptedException {
        // setup() takes the activity through create, start, resume and visible in one call.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab layout lives in this destination's view, so the test waits for it before looking
        // for tabs.
        assertTrue(idle(() -> at(activity, R.id.mainViewPagerFragment)));
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        // Picks the tab by index 2, unlike TabsTestSupport.openTab, which matches titles.
        tabs.getTabAt(2).select();
        // Waits until the grid has laid out more than position children, so getChildAt(position)
        // exists. For example, position 1 needs at least 2 children.
        assertTrue(idle(() -> {
            GridVideosFragment grid = videosTab(activity);
            if (grid == null || grid.getView() == null) return false;
            RecyclerView list = grid.getView().findViewById(R.id.recycler_view_grid);
            return list.getChildCount() > position;
        }));
        // getChildAt uses the layout's child index, which equals the adapter position only while
        // the grid sits at its top.
        RecyclerView list = videosTab(activity).getView().findViewById(R.id.recycler_view_grid);
        // The click goes to grid_image_small inside the row rather than to the row view.
        list.getChildAt(position).findViewById(R.id.grid_image_small).performClick();
        assertTrue(idle(() -> at(activity, R.id.videoDisplayUsingViewPager2Fragment)));
        // The decrypted file is read right after openPreview returns, so this second of looper
        // time must cover the pager's first work.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The host's primary navigation fragment is the current destination's fragment. The cast
        // is safe because the wait above confirmed the destination.
        return (VideoDisplayUsingViewPager2Fragment) host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static TextureView surfaceOf(VideoDisplayUsingViewPager2Fragment preview) {
        ViewGroup container = preview.videoPagerAdapter.currentHolder.videoContainer;
        // Takes the container's last child as the surface. The cast fails if anything is added
        // after the TextureView.
        return (TextureView) container.getChildAt(container.getChildCount() - 1);
    }

    @Test
    public void previewDownloadsDecryptsAndPlaysTheTappedVideo() throws Exception {
        // Position 1 leaves a page on each side, and the speed test swipes to page 2 and back.
        VideoDisplayUsingViewPager2Fragment preview = openPreview(1);
        assertEquals(1, preview.viewPager.getCurrentItem());
        String id = preview.videoList.get(1).getId();

        // The encrypted download is decrypted into the pager's folder: an MP4 naming the video.
        File decrypted = new File(preview.videoPagerAdapter.videoDir, id);
        // An MP4 starts with a 4-byte box size followed by the type "ftyp". If the file is shorter
        // than 8 bytes, copyOf pads it with zeros and the check fails.
        byte[] head = Arrays.copyOf(Files.readAllBytes(decrypted.toPath()), 8);
        assertEquals("ftyp", new String(head, 4, 4, StandardCharsets.ISO_8859_1));
        // ISO-8859-1 maps each byte to one char, so any byte content decodes. A tail equal to the
        // id shows that the tapped video, and not a neighbour, was decrypted.
        assertTrue(new String(Files.readAllBytes(decrypted.toPath()), StandardCharsets.ISO_8859_1).endsWith(id));

        // The host's TextureView has no surface of its own: hand it one as the system would.
        TextureView texture = surfaceOf(preview);
        // Calling the listener directly runs whatever the adapter does when a surface appears. The
        // size matches the track registered in setUp.
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 1280);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        VideoPlayer player = preview.videoPagerAdapter.player;
        // The player was given the decrypted copy's file URI, not the encrypted download.
        assertEquals(Uri.fromFile(decrypted), player.getCurrentMediaItem().localConfiguration.uri);
        assertTrue(player.getPlayWhenReady());
        // A delta of 0 means the volume must be exactly 0.
        assertEquals(0f, player.getVolume(), 0f);
        assertEquals(Player.REPEAT_MODE_ONE, player.getRepeatMode());
    }

    /**
     * Replays a finger drag in the order a SeekBar reports it. The assertions fix the mapping as
     * 1.00 + (progress − 3) × 0.05, so 7 gives 1.20 and 3 gives 1.00.
     */
    private static void dragSpeedTo(VideoDisplayUsingViewPager2Fragment preview, int progress) {
        SeekBar bar = preview.requireView().findViewById(R.id.seekbar_live_speed);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        // setProgress may itself report the change with fromUser false. The explicit call below
        // with true is what a drag delivers.
        bar.setProgress(progress);
        listener.onProgressChanged(bar, progress, true);
        listener.onStopTrackingTouch(bar);
    }

    /**
     * The pager moves to page 2 and back to 1, so the label read afterwards reflects what the page
     * restores, not the drag just made.
     */
    private static String speedShownAfterSwipingAwayAndBack(VideoDisplayUsingViewPager2Fragment preview) {
        preview.viewPager.setCurrentItem(2);
        // Each move gets a second of looper time so the pager settles before the next one.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        preview.viewPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return ((TextView) preview.requireView().findViewById(R.id.view_video_speed_left_text)).getText().toString();
    }

    @Test
    public void speedIsAppliedStoredAndRestoredPerVideo() throws Exception {
        VideoDisplayUsingViewPager2Fragment preview = openPreview(1);
        // The speed seekbar is in speedContainer, which the speed button shows; the drags below
        // need it visible.
        preview.requireView().findViewById(R.id.view_pager_speed_btn).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, preview.speedContainer.getVisibility());

        dragSpeedTo(preview, 7);
        // The new speed reaches the player at once, before any swipe. 1e-4 absorbs float rounding.
        assertEquals(1.2f, preview.videoPagerAdapter.player.getPlaybackParameters().speed, 1e-4);
        assertEquals("1.20x", speedShownAfterSwipingAwayAndBack(preview));

        // A second choice replaces the first; 1.00x forgets it.
        dragSpeedTo(preview, 5);
        assertEquals("1.10x", speedShownAfterSwipingAwayAndBack(preview));
        dragSpeedTo(preview, 3);
        assertEquals("1.00x", speedShownAfterSwipingAwayAndBack(preview));
        // At 1.00x the player's speed is back to normal after the return to the page.
        assertEquals(1f, preview.videoPagerAdapter.player.getPlaybackParameters().speed, 1e-4);
    }

    /** Taps "set" on the page shown and lets the download (if any) finish. */
    private static Intent tapSet(VideoDisplayUsingViewPager2Fragment preview) throws InterruptedException {
        // ShadowActivity records intents started for result, which is how the picker launch is
        // observed.
        ShadowActivity activity = shadowOf(preview.requireActivity());
        preview.requireView().findViewById(R.id.view_pager_set_wallpaper).performClick();
        // peek leaves the intent queued. The wait ends once the set flow has started an activity
        // for result.
        assertTrue(idle(() -> activity.peekNextStartedActivityForResult() != null));
        // getNext consumes the intent, so a later tapSet waits for a fresh launch and not this
        // one.
        return activity.getNextStartedActivityForResult().intent;
    }

    @Test
    public void setDownloadsTheVideoUnderItsDialogAndOpensTheLiveWallpaperPicker() throws Exception {
        VideoDisplayUsingViewPager2Fragment preview = openPreview(1);
        String id = preview.videoList.get(1).getId();

        Intent picker = tapSet(preview);
        // The progress dialog showed while the video came and closed when it was in place (the
        // stand-in's file is so small that its percentages arrive together with the end).
        Dialog progress = ShadowDialog.getLatestDialog();
        // getLatestDialog is the last dialog shown, here the download dialog identified by its
        // title.
        assertEquals("Loading", ((TextView) progress.findViewById(R.id.download_dialog_title)).getText().toString());
        assertTrue(shadowOf(progress).hasBeenDismissed());
        // The picker is opened with the live-wallpaper change action, naming this app's service as
        // the component.
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        assertEquals(new ComponentName(preview.requireContext(), VideoLiveWallpaperService.class),
                picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        // The encrypted video is kept for the service, which plays the chosen id.
        File saved = new File(StorageDirs.videosDir(preview.requireContext()), id);
        // A non-zero length shows that the download completed into the videos directory.
        assertTrue(saved.length() > 0);
        SharedPreferences prefs = preview.mainActivity.prefs;
        // The chosen id is stored under KEY_CURRENT_VIDEO.
        assertEquals(id, prefs.getString(PrefKeys.KEY_CURRENT_VIDEO, null));

        // Another video is downloaded and chosen; then the first, already there, is chosen again.
        preview.viewPager.setCurrentItem(3);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tapSet(preview);
        // The newer choice replaces the stored id.
        assertEquals(preview.videoList.get(3).getId(), prefs.getString(PrefKeys.KEY_CURRENT_VIDEO, null));
        preview.viewPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Setting a video already on disk still reaches the picker.
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, tapSet(preview).getAction());
        assertEquals(id, prefs.getString(PrefKeys.KEY_CURRENT_VIDEO, null));
    }

    @Test
    public void backReleasesThePlayerAndReturnsToTheMainPager() throws Exception {
        // Position 0 is enough here, because this test does not swipe.
        VideoDisplayUsingViewPager2Fragment preview = openPreview(0);
        MainActivity activity = preview.mainActivity;
        // The back press goes through the dispatcher, so any callback the fragment registered runs
        // first.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(idle(() -> at(activity, R.id.mainViewPagerFragment)));
        // The old fragment reference stays readable after navigation and shows that the adapter
        // dropped its player.
        assertEquals(null, preview.videoPagerAdapter.player);
    }

    @Test
    public void returningFromTheDrawersSettingsShowsEachVideoOnce() throws Exception {
        VideoDisplayUsingViewPager2Fragment preview = openPreview(1);
        MainActivity activity = preview.mainActivity;
        int videos = preview.videoList.size();
        // The settings entry is a view in the activity, found by its id and clicked.
        activity.findViewById(R.id.menu_app_settings_frag).performClick();
        assertTrue(idle(() -> at(activity, R.id.settingsFragment)));
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Both conditions are needed: the destination returns before the fragment has recreated
        // its view.
        assertTrue(idle(() -> at(activity, R.id.videoDisplayUsingViewPager2Fragment) && preview.getView() != null));
        // The count must equal the count taken before leaving, so rebuilding the view does not add
        // the list to the adapter a second time.
        assertEquals(videos, preview.videoPagerAdapter.getItemCount());
    }
}
