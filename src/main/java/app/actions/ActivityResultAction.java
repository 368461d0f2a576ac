package app.actions;

import android.view.View;

import com.ralvaza.wallpaper.fragments.imagescreens.ImageSetterFragment;

import app.imagedisplay.WallpaperResultRunnable;
import app.imagedisplay.WallpaperResultTask;
import app.imagedisplay.WallpaperSetterTask;

/**
 * Merged click listener; the id picks what a click does with the owner. 10: "Try Again!" after a
 * failed lock (or both) set - the set runs again; 11: "Try Again!" after a failed home set - it runs
 * again; 12: "Go back" on the setter's error sheet - the sheet closes (its dismiss listener leaves
 * the screen). 13-16: "Retry" on a grid tab's error block (categories, live videos, home,
 * trending) - the tab loads again; 9 the same on a category's grid.
 */
public class ActivityResultAction implements View.OnClickListener {
    public final Object owner;
    public final int id;

    public ActivityResultAction(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 9:
                // "Retry" on the category grid's error block: the grid loads again.
                ((com.ralvaza.wallpaper.fragments.CategoryGridFragment) owner).loadCategoryImages(true);
                return;
            case 10: {
                WallpaperResultRunnable result = (WallpaperResultRunnable) owner;
                ImageSetterFragment.showResult((ImageSetterFragment) result.holder.first, (Boolean) result.holder.second);
                return;
            }
            case 11:
                ImageSetterFragment.showLoading(((WallpaperResultTask) owner).task.fragment);
                return;
            case 12:
                ((WallpaperSetterTask) owner).fragment.setterTask.dismiss();
                return;
            case 13:
                ((com.ralvaza.wallpaper.fragments.mainscreens.CategoriesFragment) owner).loadCategories();
                return;
            case 14:
                ((com.ralvaza.wallpaper.fragments.mainscreens.GridVideosFragment) owner).loadVideos(true);
                return;
            case 15:
                ((com.ralvaza.wallpaper.fragments.mainscreens.HomeGridFragment) owner).loadImages(true);
                return;
            case 16:
                ((com.ralvaza.wallpaper.fragments.mainscreens.TrendingFragment) owner).refreshContent(true);
                return;
            default:
        }
    }
}
