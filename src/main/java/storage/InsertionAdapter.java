/*
 * Adds nothing to EntityInsertionAdapter. Subclasses still supply the insert SQL and bind each
 * entity's values.
 */
package storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

/** Room's EntityInsertionAdapter; database.InsertionAdapter extends it. */
public abstract class InsertionAdapter<T> extends EntityInsertionAdapter<T> {
    public InsertionAdapter(RoomDatabase database) {
        super(database);
    }
}
