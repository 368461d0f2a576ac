package viewstate;

import android.app.Application;
import android.database.Cursor;

import androidx.lifecycle.f0_2;

import com.bumptech.glide.d_2;
import com.ralvaza.wallpaper.models.ImagesUnlocked;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cydenia.GalleryDao;
import database.AppDatabase;
import galleryviewmodels.GalleryListViewModel;

/**
 * The image viewer's related-images state: the related images (similarImages, filled on the
 * executor by queries.ViewModelTask 12 / 13), the current image's tag names, the sheet state kept
 * across view re-creation (4 collapsed at first), the related grid's ad slot (-1 until the adapter
 * picks one) and the index last loaded.
 */
public class SimilarImagesViewModel extends GalleryListViewModel {
    public final f0_2 similarImages = imagesLiveData;
    public final ArrayList tags = new ArrayList();
    public final ArrayList items = tags;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public int sheetState = 4;
    public int adPosition = -1;
    public int loadedIndex = -1;

    public SimilarImagesViewModel(Application application) {
        super(application);
    }

    /** The tag names the query (buildTagQueries' second one, over the tags table) returns. */
    public List queryTags(b9.a0_2 query) {
        ArrayList names = new ArrayList();
        AppDatabase db = (AppDatabase) ((GalleryDao) repository.b).database;
        Cursor cursor = d_2.K(db, query);
        try {
            int column = cursor.getColumnIndexOrThrow("tagName");
            while (cursor.moveToNext()) {
                String name = cursor.getString(column);
                if (name != null && name.length() > 0) {
                    names.add(name);
                }
            }
        } finally {
            cursor.close();
        }
        return names;
    }

    /** Records an image as unlocked (the images_unlocked table), off the main thread. */
    public void track(ImagesUnlocked item) {
        executor.submit(() -> ((GalleryDao) repository.b).insertUnlockedImage(item));
    }

    @Override
    protected void onCleared() {
        executor.shutdown();
    }
}
