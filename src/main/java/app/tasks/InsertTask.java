package app.tasks;

import com.google.android.gms.internal.measurement.v5_2;

import java.util.List;

import cydenia.GalleryDao;

/**
 * Stores a list from the server through the repository's DAO. Kind 0 categories, 2 images,
 * 1 and 3 videos (the video grid's list and the splash screen's). dbtasks. and videotasks.InsertTask
 * and repository.RepositoryAction extend it.
 */
public class InsertTask implements Runnable {
    public final v5_2 repository;
    public final List list;
    public final int kind;

    public InsertTask(v5_2 repository, List list, int kind) {
        this.repository = repository;
        this.list = list;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        GalleryDao dao = (GalleryDao) repository.b;
        switch (kind) {
            case 0:
                dao.insertCategories(list);
                return;
            case 2:
                dao.insertImages(list);
                return;
            default:
                dao.insertVideos(list);
        }
    }
}
