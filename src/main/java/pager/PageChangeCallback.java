package pager;

import androidx.viewpager2.widget.ViewPager2;

import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.fragments.livescreens.VideoDisplayUsingViewPager2Fragment;
import com.ralvaza.wallpaper.models.live.GalleryVideosModel;

import app.deferred.VideoPagerAdapter;
import app.livevideo.listener.VideoDisplayArgs;

import cydenia.GalleryDao;

import java.util.Locale;

/**
 * The live-video pager's page callbacks. 1 (first = VideoPagerAdapter): the selected page becomes
 * the adapter's current one (ui.pager.ImageSetterOption 9 stops the player and rebinds both
 * pages). 2 (first = the fragment, second = its VideoDisplayArgs): the screen follows the page -
 * currentIndex, the position kept for the screen it came from, the favourite icon, the stored
 * speed, and the speed controls fade out.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final int id;
    public final Object first;
    public final Object second;

    public PageChangeCallback(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onPageSelected(int position) {
        switch (id) {
            case 1: {
                VideoPagerAdapter adapter = (VideoPagerAdapter) first;
                // Before any page is bound there is nothing to stop or rebind.
                if (adapter.currentHolder == null) {
                    adapter.currentPosition = position;
                    return;
                }
                new ui.pager.ImageSetterOption(position, 9, adapter.currentHolder).run();
                return;
            }
            default: {
                VideoDisplayUsingViewPager2Fragment fragment = (VideoDisplayUsingViewPager2Fragment) first;
                if (position < 0 || position >= fragment.videoList.size()) {
                    return;
                }
                fragment.currentIndex = position;
                try {
                    String key = ((VideoDisplayArgs) second).getWhichVideoDisplay() == 6 ? "6" : "7";
                    fragment.navController.l().b().c(position, key);
                } catch (Exception ignored) {
                }
                GalleryVideosModel video = fragment.videoList.get(position);
                fragment.binding.b.setImageResource(fragment.gridViewModel != null && fragment.gridViewModel.isFavorite(video)
                        ? R.drawable.ic_baseline_favorite_solid_color_primary_24 : R.drawable.ic_menu_favorite_empty_live);
                // No stored row reads 0: the video plays at 1.00x.
                float speed = 1f;
                try {
                    float stored = ((GalleryDao) fragment.downloadViewModel.repository.dao).getVideoSpeed(video.getId());
                    if (stored > 0f) {
                        speed = stored;
                    }
                } catch (Exception ignored) {
                }
                if (fragment.videoPagerAdapter != null) {
                    fragment.videoPagerAdapter.scale = speed;
                }
                fragment.binding.e.setProgress(Math.round((speed - 1f) * 20f) + 3);
                fragment.binding.o.setText(String.format(Locale.ENGLISH, "%.2f", speed) + "x");
                if (fragment.speedContainer != null) {
                    fragment.hideSpeedContainer();
                }
            }
        }
    }
}
