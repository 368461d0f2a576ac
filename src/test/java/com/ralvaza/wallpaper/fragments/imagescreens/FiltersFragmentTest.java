/*
 * Drives the filters screen end to end under Robolectric: each test starts the stub server,
 * reaches the screen through openFromViewer, picks a preset with pickMood, then runs one sheet
 * action. The save test swaps the default MimeMap for one that knows image/jpg, and tearDown puts
 * the captured default back after every test, so the refusal test sees a map without that alias.
 * Results are read from Robolectric shadows: the content resolver's recorded inserts, the latest
 * toast, the snackbar text and the shadow WallpaperManager's bitmaps.
 */
package com.ralvaza.wallpaper.fragments.imagescreens;

import static com.ralvaza.wallpaper.fragments.imagescreens.ImageSetterTestSupport.*;
import static com.ralvaza.wallpaper.fragments.imagescreens.ImageViewerTest.destination;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ContentValues;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.main.MainActivity;

import java.io.File;

import libcore.content.type.MimeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The filters screen lists its presets, applies a pick (GPUImage's GL path falls back here), saves and sets it. */
@RunWith(RobolectricTestRunner.class)
public class FiltersFragmentTest {

    /**
     * Captured when the test instance is built, before any test replaces the supplier, so tearDown
     * has the untouched map to restore.
     */
    private final MimeMap defaultMimeMap = MimeMap.getDefault();

    @Before
    public void setUp() throws Exception {
        startServer();
    }

    @After
    public void tearDown() {
        // Runs after every test, including those that never changed the supplier, so no test's
        // mapping leaks into the next.
        MimeMap.setDefaultSupplier(() -> defaultMimeMap);
    }

    /** Opens the filters screen from the viewer and picks the "Mood" preset. */
    private static MainActivity pickMood() throws Exception {
        MainActivity activity = openFromViewer(R.id.img_filters, R.id.filtersFragment);
        RecyclerView list = activity.findViewById(R.id.filters_list);
        // The adapter is attached and rows laid out asynchronously, so the wait covers both before
        // the count is read.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // Exactly 31 presets are expected; a changed preset list fails here rather than at the
        // position lookup below.
        assertEquals(31, list.getAdapter().getItemCount());
        // Row 6 may lie off screen, and findViewHolderForAdapterPosition returns null for rows not
        // laid out, so the list is scrolled and the holder waited for.
        list.scrollToPosition(6);
        waitFor(() -> list.findViewHolderForAdapterPosition(6) != null);
        View mood = list.findViewHolderForAdapterPosition(6).itemView;
        // Confirms the list order still puts Mood at position 6 before it is tapped.
        assertEquals("Mood", ((TextView) mood.findViewById(R.id.filterTitle)).getText().toString());
        mood.performClick();
        // The filtered image view turning visible marks that the preset has been applied and the
        // actions can run.
        waitFor(() -> activity.findViewById(R.id.content_filter_image).getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void savePutsTheFilteredImageInTheGallery() throws Exception {
        // Robolectric's media provider rejects a MIME type its MIME map does not know; the screen saves as image/jpg.
        MimeMap.setDefaultSupplier(() -> defaultMimeMap.buildUpon().addMimeMapping("image/jpg", "jpg").build());
        MainActivity activity = pickMood();

        activity.findViewById(R.id.options_download).performClick();
        // The snackbar text view exists only once the save has reported, so its presence is the
        // wait condition.
        waitFor(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);

        assertEquals("Successfully Saved!",
                ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());

        // Only the first recorded insert is read; the save is expected to be the one insert in
        // this test.
        ContentValues row = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getUri());
        // Only the prefix of the display name is fixed, so any suffix the screen adds still
        // passes.
        assertTrue(row.getAsString("_display_name").startsWith("Filter_"));
        // The relative path must match exactly: Pictures/ followed by the app folder string.
        assertEquals("Pictures/" + activity.getString(R.string.app_folder), row.getAsString("relative_path"));
    }

    @Test
    public void aSaveTheGalleryRefusesHidesTheProgressAndSaysSo() throws Exception {
        // Without the image/jpg mapping the media provider refuses the row.
        MainActivity activity = pickMood();

        activity.findViewById(R.id.options_download).performClick();
        // The wait itself fails the test if the toast never shows this text.
        waitFor(() -> "Could not save the image".equals(ShadowToast.getTextOfLatestToast()));

        // The spinner must end GONE, so a refused save does not leave progress showing.
        waitFor(() -> activity.findViewById(R.id.progressBar_Spinner).getVisibility() == View.GONE);
    }

    @Test
    public void setAsHandsTheFilteredFileToTheSetterWhichSetsIt() throws Exception {
        MainActivity activity = pickMood();

        activity.findViewById(R.id.options_set_as).performClick();
        waitFor(() -> destination(activity) == R.id.imageSetterFragment);

        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_fragment);
        // The setter is the primary navigation fragment of the host's child manager, the one the
        // nav controller just showed.
        ImageSetterFragment setter = (ImageSetterFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // A path under a SetShare folder with the Filter_ prefix shows the setter got the filtered
        // file.
        assertTrue(setter.imagePath.contains("SetShare" + File.separator + "Filter_"));
        activity.findViewById(R.id.img_set_home_screen).performClick();
        // Tapping the home-screen button should set FLAG_SYSTEM; the shadow keeps a bitmap per
        // flag, so the wait ends once that one is stored.
        waitFor(() -> shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
    }
}
