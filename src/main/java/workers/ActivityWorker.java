package workers;

import android.app.Activity;
import android.os.Environment;

import java.io.File;

/**
 * Clears, off the main thread, the viewer's temporary downloads (cache/Download/Pictures/temp),
 * which are only needed until they are shared, set or filtered.
 */
public final class ActivityWorker extends Thread {
    private final File tempFolder;

    public ActivityWorker(Activity activity) {
        this.tempFolder = new File(activity.getCacheDir() + File.separator + Environment.DIRECTORY_DOWNLOADS
                + File.separator + Environment.DIRECTORY_PICTURES, "temp");
    }

    @Override
    public void run() {
        File[] files = tempFolder.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
