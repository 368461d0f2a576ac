/*
 * Click handler for a VideoPagerAdapter cell, chosen by type: type 0 hides failedLoadingView and
 * calls preloadNext on the holder again. Any other type moves the viewPager to the holder's index
 * when it differs from currentPosition, and otherwise calls setWallpaper on the callback's
 * fragment.
 */
package app.deferred;

import android.view.View;

import com.ralvaza.wallpaper.fragments.livescreens.VideoDisplayUsingViewPager2Fragment;

public final class GalleryClickHandler implements View.OnClickListener {
    public final int type;
    public final VideoPagerAdapter owner;
    public final VideoViewHolder holder;

    public GalleryClickHandler(VideoPagerAdapter videoPagerAdapter1, VideoViewHolder videoViewHolder, int taskType) {
        type = taskType;
        owner = videoPagerAdapter1;
        holder = videoViewHolder;
    }

    @Override
    public void onClick(View v) {
        VideoPagerAdapter ownerAdapter = owner;
        VideoViewHolder videoHolder = holder;
        switch (type) {
            case 0: {
                videoHolder.failedLoadingView.setVisibility(View.GONE);
                ownerAdapter.preloadNext(videoHolder);
                break;
            }
            default: {
                // The first click on a cell that is not current only pages to it; a later click on
                // the current cell sets the wallpaper.
                if (videoHolder.c() != ownerAdapter.currentPosition) {
                    int targetPos = videoHolder.c();
                    ownerAdapter.viewPager.setCurrentItem(targetPos);
                    break;
                }
                videoHolder.c();
                VideoDisplayUsingViewPager2Fragment.setWallpaper((VideoDisplayUsingViewPager2Fragment) ownerAdapter.actionCallback.fragment);
                break;
            }
        }
    }
}
