package com.ralvaza.wallpaper.fragments;

import static com.ralvaza.wallpaper.fragments.SearchScreenTest.destination;
import static com.ralvaza.wallpaper.fragments.SearchScreenTest.gridIds;
import static com.ralvaza.wallpaper.fragments.SearchScreenTest.idleUntil;
import static com.ralvaza.wallpaper.fragments.SearchScreenTest.shown;
import static com.ralvaza.wallpaper.fragments.SearchScreenTest.startAtMainPager;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.main.MainActivity;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.WallpaperServer;

/** A category's grid: opened from the Categories tab, it shows that category's images, re-sorts and opens the viewer. */
@RunWith(RobolectricTestRunner.class)
public class CategoryGridScreenTest {

    /**
     * Measures and lays the list out at 1080x1920 first, because a RecyclerView binds no view
     * holders until it is laid out, and findViewHolderForAdapterPosition would return null without
     * it. A viewId of 0 clicks the whole row; any other id clicks that child of the row.
     */
    private static void clickRow(RecyclerView list, int position, int viewId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
    }

    /** The ids the stand-in server lists for a category under a sort. */
    private static List<String> serverIds(String base, String category, String sort) throws Exception {
        List<String> ids = new ArrayList<>();
        // The query is built by plain concatenation, so base must already end with the path
        // separator and the values go in unencoded; the reply is read as a JSON array whose
        // objects each carry an id.
        URL url = new URL(base + "list?cat=" + category + "&sort=" + sort);
        try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            for (JsonElement image : JsonParser.parseReader(reader).getAsJsonArray()) {
                ids.add(image.getAsJsonObject().get("id").getAsString());
            }
        }
        return ids;
    }

    @Test
    public void categoryFromTheTabShowsItsImagesSortsAndOpensTheViewer() throws Exception {
        String base = WallpaperServer.start();
        MainActivity activity = startAtMainPager();

        TabLayout tabs = activity.findViewById(R.id.tablayout);
        // Index 0 is the Categories tab, as the tab titles in MainScreenTest show.
        tabs.getTabAt(0).select();
        // The categories fill in after the tab is selected, so the wait polls until the adapter
        // holds at least one row before the first one is clicked.
        idleUntil(() -> {
            RecyclerView list = activity.findViewById(R.id.recycler_view_categories);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        // The first category the server lists is Abstract (id 1).
        clickRow(activity.findViewById(R.id.recycler_view_categories), 0, 0);
        idleUntil(() -> shown(activity) instanceof CategoryGridFragment && !gridIds(activity).isEmpty());
        assertEquals(R.id.categoryGridFragment, destination(activity));
        List<String> shownIds = gridIds(activity);
        assertFalse(shownIds.isEmpty());
        // Grid ids take the form category_number, so the prefix "1_" ties each image to category
        // 1; a bare "1" would also let "13_2" through.
        for (String id : shownIds) {
            assertTrue(id + " belongs to the category", id.startsWith("1_"));
        }

        SearchScreenTest.tapToolbarItem(activity, R.id.sort_menuid);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        clickRow(sheet.findViewById(R.id.recycler_sort_by), 0, 0); // "Views"
        List<String> byViews = serverIds(base, "1", "views");
        // This guards the test itself: if the server's views order already matched the default
        // order, the later wait would pass without any re-sort taking place.
        assertNotEquals("the server orders the category otherwise by views", shownIds, byViews);
        idleUntil(() -> gridIds(activity).equals(byViews));
        // Once the grid matches, the sort sheet must have dismissed itself.
        assertFalse(sheet.isShowing());
        assertEquals(byViews, gridIds(activity));

        // Passing grid_image_small clicks the image inside the first cell rather than the cell
        // itself, which is what opens the viewer.
        clickRow(shown(activity).getView().findViewById(R.id.recycler_view_grid), 0, R.id.grid_image_small);
        idleUntil(() -> destination(activity) == R.id.imageDisplayFragment);
        assertEquals(R.id.imageDisplayFragment, destination(activity));
    }
}
