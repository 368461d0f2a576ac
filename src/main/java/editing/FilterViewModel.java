package editing;

import androidx.lifecycle.ViewModel;

import com.ralvaza.wallpaper.utils.ImageFilterType;

/** The filters screen's pick and intensity, kept across view rebuilds (-1: no intensity stored). */
public class FilterViewModel extends ViewModel {
    public ImageFilterType selectedFilter = ImageFilterType.ORIGINAL;
    public Integer filterIntensity = -1;
}
