/*
 * Passes the Room database straight to storage.InsertionAdapter and adds nothing of its own.
 */
package database;

import androidx.room.RoomDatabase;

/** storage.InsertionAdapter (EntityInsertionAdapter) under another name. */
public abstract class InsertionAdapter<T> extends storage.InsertionAdapter<T> {
    public InsertionAdapter(RoomDatabase database) {
        super(database);
    }
}
