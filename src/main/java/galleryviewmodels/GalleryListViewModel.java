package galleryviewmodels;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.f0_2;

import com.google.android.gms.internal.measurement.v5_2;

/**
 * A list of gallery images read from the database (app.observers.DispatchRunnable 12 / 13 fill
 * imagesLiveData from the gallery repository). viewstate.SimilarImagesViewModel is the image
 * viewer's one.
 */
public class GalleryListViewModel extends ViewModel {
    public final f0_2 imagesLiveData = new f0_2();
    public final v5_2 repository;

    public GalleryListViewModel(Application application) {
        this.repository = new v5_2(application, 26);
    }
}
