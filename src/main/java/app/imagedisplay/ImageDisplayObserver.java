/*
 * Serves three LiveData streams, chosen by type. Type 0 receives the related-image list and either
 * fills the similar-images grid or shows the empty state. Type 1 passes an Integer to a
 * DispatchRunnable after 200 ms. Any other type tracks a DownloadModel against the fragment's
 * pending download dialog. Progress acts as a code: -100 or below cancels, other negatives abort,
 * 1000 finishes, and anything else is shown as a percentage. On finish, a cached temp file may be
 * decoded with Glide at a screen-shaped size and handed to BitmapCacheTarget.
 */
package app.imagedisplay;

import android.app.Dialog;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.ralvaza.wallpaper.fragments.imagescreens.ImageDisplayFragment;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.models.DownloadIDModel;
import com.ralvaza.wallpaper.models.DownloadModel;
import com.ralvaza.wallpaper.models.GalleryModel;
import com.ralvaza.wallpaper.utils.AppConstants;
import com.ralvaza.wallpaper.utils.WallpaperUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import compat.ProgressCompat;
import app.runnables.DispatchRunnable;
import app.ads.BitmapCacheTarget;
import app.ui.SnackbarHelper;

public final class ImageDisplayObserver implements Observer {
    public final int type;
    public final ImageDisplayFragment fragment;

    public ImageDisplayObserver(ImageDisplayFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        ImageDisplayFragment imageDisplayFragment = this.fragment;
        switch (i) {
            case 0:
                // A null or empty list takes the empty-state branch, which reads the current image
                // from images at currentIndex.
                List<GalleryModel> list = (List) obj;
                imageDisplayFragment.progressBar.setVisibility(8);
                ArrayList arrayList = imageDisplayFragment.images;
                if (list == null || list.size() <= 0) {
                    if (((GalleryModel) arrayList.get(imageDisplayFragment.currentIndex)).getTg().length() > 0) {
                        // When the sheet is in state 3 the tags row appears at once; otherwise it
                        // starts transparent and the slide fade reveals it.
                        if (imageDisplayFragment.bottomSheet.getState() == 3) {
                            imageDisplayFragment.tagsLayout.setAlpha(1.0f);
                        } else {
                            imageDisplayFragment.tagsLayout.setAlpha(0.0f);
                        }
                        imageDisplayFragment.tagsLayout.setVisibility(0);
                    } else {
                        imageDisplayFragment.tagsLayout.setVisibility(8);
                    }
                    imageDisplayFragment.emptyView.setVisibility(0);
                    // With no view-model items, the handle is hidden and the tags are shown
                    // instead.
                    if (imageDisplayFragment.viewModel.items.size() == 0) {
                        imageDisplayFragment.sheetBinding.sheetHandle.setVisibility(8);
                        imageDisplayFragment.setTagsVisible(true);
                        int[] iArr = AppConstants.encodedArrayA;
                        return;
                    }
                    int[] iArr2 = AppConstants.encodedArrayA;
                    return;
                }
                // Kept so that ImageDisplayAdListener.onItemClick pages through these images.
                imageDisplayFragment.relatedImages = list;
                int[] iArr3 = AppConstants.encodedArrayA;
                ((GalleryModel) arrayList.get(imageDisplayFragment.currentIndex)).getTg();
                list.size();
                ArrayList arrayList2 = new ArrayList(list);
                // Inserts the placeholder item at regular intervals
                if (!WallpaperUtils.getBooleanSetting(imageDisplayFragment.mainActivity.prefs) && arrayList2.size() >= 60 && !((GalleryModel) arrayList2.get(54)).getId().equals(AppConstants.defaultGallery.getId())) {
                    // The loop bound is the original size. After 54, each step adds 54 and then 1
                    // to skip the item just inserted, giving 54, 109, 164; a 120-item list gets
                    // slots 54 and 109.
                    for (int i2 = 54; i2 < list.size(); i2 += 54) {
                        if (i2 != 54) {
                            i2++;
                        }
                        arrayList2.add(i2, AppConstants.defaultGallery);
                    }
                }
                imageDisplayFragment.galleryAdapter.setItems(arrayList2);
                imageDisplayFragment.tagsLayout.setVisibility(8);
                imageDisplayFragment.emptyView.setVisibility(8);
                return;
            case 1:
                Integer num = (Integer) obj;
                Looper mainLooper = Looper.getMainLooper();
                // The value reaches DispatchRunnable 200 ms later on the main thread.
                new Handler(mainLooper).postDelayed(new DispatchRunnable(18, this, num), 200L);
                return;
            default:
                DownloadModel downloadModel = (DownloadModel) obj;
                downloadModel.getProgress();
                ProgressBar progressBar = imageDisplayFragment.similarProgressBar;
                if (progressBar != null) {
                    // Every update switches the bar to determinate before the code is checked.
                    progressBar.setIndeterminate(false);
                }
                // -100 or below cancels through dismissPendingDownload(true).
                if (downloadModel.getProgress() <= -100) {
                    imageDisplayFragment.dismissPendingDownload(true);
                    return;
                }
                Dialog dialog = imageDisplayFragment.pendingDialog;
                if (dialog != null && dialog.isShowing()) {
                    // 1000 is the finished code; the dialog closes, and the rest runs only when a
                    // pending file base is set.
                    if (downloadModel.getProgress() == 1000) {
                        imageDisplayFragment.pendingDialog.dismiss();
                        if (imageDisplayFragment.pendingFileBase != null) {
                            MainActivity mainActivity = imageDisplayFragment.mainActivity;
                            // The id is -1 and the name is the base plus ".jpg"; action and
                            // version come from the fragment's download state.
                            DownloadIDModel downloadIDModel = new DownloadIDModel(-1L, imageDisplayFragment.pendingFileBase + ".jpg", imageDisplayFragment.downloadState.action, imageDisplayFragment.downloadState.version);
                            mainActivity.getClass();
                            String trim = downloadIDModel.getFileName().trim();
                            if (!trim.endsWith("-1")) {
                                imageDisplayFragment.downloadState.onDownloadComplete(downloadIDModel.getOnDownloadCompleteAction(), downloadIDModel.getVersion(), trim);
                                // Actions 2, 3 and 4 also decode the file from the cache
                                // Downloads/Pictures/temp folder, if it exists.
                                if (downloadIDModel.getOnDownloadCompleteAction() == 3 || downloadIDModel.getOnDownloadCompleteAction() == 2 || downloadIDModel.getOnDownloadCompleteAction() == 4) {
                                    String str = mainActivity.getCacheDir() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + Environment.DIRECTORY_PICTURES + File.separator + "temp" + File.separator + trim;
                                    File file = new File(str);
                                    if (file.exists()) {
                                        // Version 1 targets a width of 2160 and anything else
                                        // 1080; the height scales that width by screenHeight /
                                        // screenWidth.
                                        int version = downloadIDModel.getVersion() == 1 ? 2160 : 1080;
                                        int height = (int) (mainActivity.screenHeight / mainActivity.screenWidth * version);
                                        // The request skips the memory cache, runs at IMMEDIATE
                                        // priority, prefers ARGB_8888 and disallows hardware
                                        // bitmaps, so the target gets a software bitmap of the
                                        // override size.
                                        RequestBuilder request = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with((DrawerLayout) mainActivity.binding.root).asBitmap().load(file).centerCrop()).skipMemoryCache(true)).priority(Priority.IMMEDIATE)).diskCacheStrategy(k3.o_2.a)).override(version, height)).format(i3.b_2.PREFER_ARGB_8888)).disallowHardwareConfig();
                                        request.into(new BitmapCacheTarget(mainActivity, file, trim, downloadIDModel, 0));
                                    }
                                }
                            }
                            // Clearing the base means a repeated 1000 event skips this block.
                            imageDisplayFragment.pendingFileBase = null;
                            imageDisplayFragment.dismissPendingDownload(false);
                        }
                        return;
                    }
                    // Negatives between -99 and -1 clear the pending base and dismiss without the
                    // flag used for -100 and below.
                    if (downloadModel.getProgress() < 0) {
                        imageDisplayFragment.pendingFileBase = null;
                        imageDisplayFragment.dismissPendingDownload(false);
                        if (downloadModel.getProgress() != -999 || imageDisplayFragment.adHolder == null) {
                            return;
                        }
                        SnackbarHelper.make((CoordinatorLayout) imageDisplayFragment.adHolder.coordinator, "Download Failed!", -1).show();
                        return;
                    }
                    Dialog dialog2 = imageDisplayFragment.pendingDialog;
                    // The dialog and bar are checked again before the percentage is shown.
                    if (dialog2 == null || !dialog2.isShowing() || imageDisplayFragment.similarProgressBar == null) {
                        return;
                    }
                    TextView textView = imageDisplayFragment.infoText;
                    if (textView != null) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(downloadModel.getProgress());
                        sb.append("%");
                        textView.setText(sb.toString());
                    }
                    // From API 24, ProgressCompat sets the progress; older versions call
                    // setProgress directly.
                    if (Build.VERSION.SDK_INT >= 24) {
                        ProgressCompat.setProgress(imageDisplayFragment.similarProgressBar, downloadModel.getProgress());
                        return;
                    } else {
                        imageDisplayFragment.similarProgressBar.setProgress(downloadModel.getProgress());
                        return;
                    }
                }
                // An update that arrives with no dialog showing cancels the download.
                imageDisplayFragment.dismissPendingDownload(true);
                return;
        }
    }
}
