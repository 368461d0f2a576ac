package viewstate;

import androidx.lifecycle.ViewModel;

import com.ralvaza.wallpaper.models.DownloadIDModel;

import java.util.ArrayList;

/**
 * The image viewer's download state, kept by the activity: the chosen action (1 download, 2
 * share, 3 set, 4 filters) and version (0 FHD, 1 UHD), the downloads started and not yet done,
 * and whether a back press may leave the screen.
 */
public class WallpaperDownloadStateViewModel extends ViewModel {
    public int action = 0;
    public int version = 0;
    public final ArrayList downloads = new ArrayList();
    public boolean backPressReady = true;

    /** The base of the saved files' names for an image id. */
    public String formatFileName(String id) {
        return id;
    }

    /** Forgets the tracked download of this action, version and file. */
    public void onDownloadComplete(int action, int version, String fileName) {
        String name = fileName.replace(".jpg", "");
        for (int i = downloads.size() - 1; i >= 0; i--) {
            DownloadIDModel model = (DownloadIDModel) downloads.get(i);
            if (model.getOnDownloadCompleteAction() == action && model.getVersion() == version
                    && model.getFileName().replace(".jpg", "").equals(name)) {
                downloads.remove(i);
            }
        }
    }

    /** A cancelled download is forgotten the same way as a finished one. */
    public void cancelDownload(int action, int version, String fileName) {
        onDownloadComplete(action, version, fileName);
    }
}
