package storage;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import roomdb.PreferenceKeys;

/**
 * The app's Room database type. database.AppDatabase, roomdb.AppDatabase, z1.AppDatabase and
 * z1.v_2 extend this class, so a database typed under any of those names is this one.
 */
public abstract class AppDatabase extends RoomDatabase {

    /** The generated implementation builds its open helper from this view of the configuration. */
    protected abstract SupportSQLiteOpenHelper createOpenHelper(PreferenceKeys config);

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return createOpenHelper(new PreferenceKeys(config));
    }

    /** The app's database has no auto migrations; the generated implementation lists none. */
    public List<?> getAutoMigrations(LinkedHashMap<?, ?> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<Migration> getAutoMigrations(Map autoMigrationSpecs) {
        return (List<Migration>) getAutoMigrations(new LinkedHashMap<>(autoMigrationSpecs));
    }

    @Override
    @SuppressWarnings("rawtypes")
    public Set getRequiredAutoMigrationSpecs() {
        return super.getRequiredAutoMigrationSpecs();
    }

    @Override
    @SuppressWarnings("rawtypes")
    protected Map getRequiredTypeConverters() {
        return super.getRequiredTypeConverters();
    }

    @Override
    public void clearAllTables() {
        throw new UnsupportedOperationException("clearAllTables is not used by the app");
    }

    /** Blocking queries must not run inside a suspending transaction (Room's own check). */
    public void assertCanAccess() {
        assertNotSuspendingTransaction();
    }

    public void checkAccess() {
        assertNotSuspendingTransaction();
    }

    public void assertOpen() {
        assertNotSuspendingTransaction();
    }

    public void b() {
        assertNotSuspendingTransaction();
    }

    /** The open helper's delegate reports each step here, as Room's generated code does. */
    public final void onHelperCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
            for (Callback callback : mCallbacks) {
                callback.onCreate(db);
            }
        }
    }

    public final void onHelperOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
            for (Callback callback : mCallbacks) {
                callback.onOpen(db);
            }
        }
    }

    public final void onHelperDestructiveMigration(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
            for (Callback callback : mCallbacks) {
                callback.onDestructiveMigration(db);
            }
        }
    }
}
