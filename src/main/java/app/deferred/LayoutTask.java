/*
 * Runnable acting on one VideoViewHolder of a VideoPagerAdapter, chosen by type. Type 0 and every
 * type other than 1 register a LayoutObserver (mode 5 or 6) on the view tree of videoContainer.
 * Type 1 shows the container, adds a new TextureView, and reads the video's width and height from
 * the first video track of the file in owner.videoDir named by the item's id. It then sets a
 * transform from StorageDirs.computeMatrix, built from a target size and that video size, and
 * attaches a VideoSurfaceListener.
 */
package app.deferred;

import android.graphics.Matrix;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.view.TextureView;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.models.live.GalleryVideosModel;

import helpers.StorageDirs;
import observers.LayoutObserver;

import java.io.File;
import java.io.IOException;

import p0.x_2;

public final class LayoutTask implements Runnable {
    public final int type;
    public final VideoPagerAdapter owner;
    public final VideoViewHolder holder;

    public LayoutTask(VideoPagerAdapter positionWrapper, VideoViewHolder tilingTask, int taskType) {
        type = taskType;
        owner = positionWrapper;
        holder = tilingTask;
    }

    public LayoutTask(VideoViewHolder holder, VideoPagerAdapter videoPagerAdapter1) {
        this.holder = holder;
        owner = videoPagerAdapter1;
        // Type 2 falls to the default branch and registers LayoutObserver mode 6.
        type = 2;
    }

    @Override
    public void run() {
        // Java matches cases by value, so case 1 is still reached for type 1 even though default
        // is written before it.
        switch (type) {
            case 0:
                holder.videoContainer.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutObserver(this, 5));
                break;
            default:
                holder.videoContainer.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutObserver(this, 6));
                break;
            case 1:
                holder.videoContainer.setAlpha(1);
                holder.videoContainer.setVisibility(View.VISIBLE);
                AppCompatActivity activity = owner.activity;
                float baseHeight = owner.screenHeight;
                float screenWidth = owner.screenWidth;
                // Each type-1 run adds a new TextureView to videoContainer.
                TextureView textureView = new TextureView(activity);
                holder.videoContainer.addView(textureView);
                if (!owner.delayEnabled) {
                    textureView.setAlpha(0.4f);
                }
                MediaExtractor extractor = new MediaExtractor();
                // Starts at 640 so that the failure paths still have a width when reading stops
                // early.
                int videoWidth = 640;
                int videoHeight;
                try {
                    // The item is the entry of owner.videos at index holder.c(); its id names the
                    // file.
                    File videoFile = new File(owner.videoDir, ((GalleryVideosModel) owner.videos.get(holder.c())).getId());
                    extractor.setDataSource(videoFile.getAbsolutePath());
                    int trackCount = extractor.getTrackCount();
                    int videoTrackIndex = -1;

                    // Takes the first track whose mime type starts with "video/", ignoring audio
                    // and any later video tracks.
                    for (int i = 0; i < trackCount; i++) {
                        MediaFormat format = extractor.getTrackFormat(i);
                        String mimeType = format.getString("mime");
                        if (mimeType.startsWith("video/")) {
                            videoTrackIndex = i;
                            break;
                        }
                    }

                    // A file with no video track is handled like an unreadable one, in the
                    // IOException branch.
                    if (videoTrackIndex < 0) {
                        throw new IOException("No video track in " + videoFile.getName());
                    }
                    MediaFormat format = extractor.getTrackFormat(videoTrackIndex);
                    videoWidth = format.getInteger("width");
                    videoHeight = format.getInteger("height");
                } catch (IOException e) {
                    Matrix matrix;
                    extractor.release();

                    // A zero in either loaded or retries makes the target the card size computed
                    // from the screen; otherwise the pair (loaded, retries) is the target size.
                    if (owner.loaded == 0 || owner.retries == 0) {
                        // For example, a 1080-pixel screen width with a 60-pixel horizontal margin
                        // gives 1080 - 120 = 960.
                        int cardWidth = (int) (screenWidth - activity.getResources().getDimensionPixelSize(R.dimen.viewpager_current_item_horizontal_margin) * 2);
                        int topSpace = activity.getResources().getDimensionPixelSize(R.dimen.viewpager_top_space);
                        int verticalSpace = activity.getResources().getDimensionPixelSize(R.dimen.card_view_margin_bottom) + topSpace;
                        verticalSpace += activity.getResources().getDimensionPixelSize(R.dimen.custom_relative_layout_view_pager_margin_bottom);
                        verticalSpace += activity.getResources().getDimensionPixelSize(R.dimen.set_wallpaper_text_view_height);
                        // For example, a screen height of 2000 with a top space of 100, card
                        // margin of 20, pager margin of 30, text height of 50 and 50dp view of 150
                        // gives 2000 - (200 + 150) = 1650.
                        int cardHeight = (int) (baseHeight - (verticalSpace + activity.getResources().getDimensionPixelSize(R.dimen.view_50dp_height)));
                        matrix = StorageDirs.computeMatrix(new x_2(cardWidth, cardHeight), new x_2(videoWidth, 1080));
                    } else {
                        matrix = StorageDirs.computeMatrix(new x_2(owner.loaded, owner.retries), new x_2(videoWidth, 1080));
                    }
                    textureView.setTransform(matrix);
                    textureView.setSurfaceTextureListener(new VideoSurfaceListener(this, textureView));
                    break;
                } catch (Throwable t) {
                    extractor.release();
                    if (owner.loaded == 0 || owner.retries == 0) {
                        int cardWidth = (int) (screenWidth - activity.getResources().getDimensionPixelSize(R.dimen.viewpager_current_item_horizontal_margin) * 2);
                        int topSpace = activity.getResources().getDimensionPixelSize(R.dimen.viewpager_top_space);
                        int verticalSpace = activity.getResources().getDimensionPixelSize(R.dimen.card_view_margin_bottom) + topSpace;
                        verticalSpace += activity.getResources().getDimensionPixelSize(R.dimen.custom_relative_layout_view_pager_margin_bottom);
                        verticalSpace += activity.getResources().getDimensionPixelSize(R.dimen.set_wallpaper_text_view_height);
                        int cardHeight = (int) (baseHeight - (verticalSpace + activity.getResources().getDimensionPixelSize(R.dimen.view_50dp_height)));
                        textureView.setTransform(StorageDirs.computeMatrix(new x_2(cardWidth, cardHeight), new x_2(videoWidth, 1080)));
                    } else {
                        textureView.setTransform(StorageDirs.computeMatrix(new x_2(owner.loaded, owner.retries), new x_2(videoWidth, 1080)));
                    }
                    throw t;
                }

                // On success the extractor is released only after both dimensions have been read,
                // and the real width and height go into the transform.
                extractor.release();
                Matrix matrix;
                if (owner.loaded == 0 || owner.retries == 0) {
                    int cardWidth = (int) (screenWidth - activity.getResources().getDimensionPixelSize(R.dimen.viewpager_current_item_horizontal_margin) * 2);
                    int topSpace = activity.getResources().getDimensionPixelSize(R.dimen.viewpager_top_space);
                    int verticalSpace = activity.getResources().getDimensionPixelSize(R.dimen.card_view_margin_bottom) + topSpace;
                    verticalSpace += activity.getResources().getDimensionPixelSize(R.dimen.custom_relative_layout_view_pager_margin_bottom);
                    verticalSpace += activity.getResources().getDimensionPixelSize(R.dimen.set_wallpaper_text_view_height);
                    int cardHeight = (int) (baseHeight - (verticalSpace + activity.getResources().getDimensionPixelSize(R.dimen.view_50dp_height)));
                    matrix = StorageDirs.computeMatrix(new x_2(cardWidth, cardHeight), new x_2(videoWidth, videoHeight));
                } else {
                    matrix = StorageDirs.computeMatrix(new x_2(owner.loaded, owner.retries), new x_2(videoWidth, videoHeight));
                }
                textureView.setTransform(matrix);

                // The listener is attached after the transform, so it sees the sized TextureView.
                textureView.setSurfaceTextureListener(new VideoSurfaceListener(this, textureView));
                break;
        }

    }
}
