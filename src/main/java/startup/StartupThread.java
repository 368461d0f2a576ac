package startup;

import com.ralvaza.wallpaper.main.MainActivity;

import java.io.File;

/**
 * Started last in MainActivity.onCreate: off the main thread, makes the folder the downloaded
 * images are written to (the path onCreate has just computed into shareFolderPath).
 */
public final class StartupThread extends Thread {
    public final MainActivity activity;

    public StartupThread(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String path = activity.shareFolderPath;
        if (path != null) {
            new File(path).mkdirs();
        }
    }
}
