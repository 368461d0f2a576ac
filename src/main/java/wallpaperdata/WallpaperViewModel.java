package wallpaperdata;

import java.util.ArrayList;
import java.util.List;

import viewstate.WallpaperDownloadStateViewModel;

/**
 * The main activity's shared view model (MainActivity.wallpaperViewModel): the download state the
 * image viewer tracks (onDownloadComplete) and the list of items handed to the next screen.
 */
public class WallpaperViewModel extends WallpaperDownloadStateViewModel {
    public List items = new ArrayList();
}
