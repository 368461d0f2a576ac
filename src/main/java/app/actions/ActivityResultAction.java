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
 * the screen).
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
            default:
        }
    }
}
