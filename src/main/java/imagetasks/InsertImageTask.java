package imagetasks;

import com.google.android.gms.internal.measurement.v5_2;

import cydenia.GalleryDao;

/** Sets the author and source of a stored image (the DAO's update statement 0). */
public final class InsertImageTask implements Runnable {
    public final v5_2 repository;
    public final String id;
    public final String author;
    public final String source;

    public InsertImageTask(v5_2 repository, String id, String author, String source) {
        this.repository = repository;
        this.id = id;
        this.author = author;
        this.source = source;
    }

    @Override
    public void run() {
        ((GalleryDao) repository.b).updateImage(id, author, source);
    }
}
