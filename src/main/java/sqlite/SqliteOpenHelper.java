/*
 * A wrapper that forwards every SupportSQLiteOpenHelper call to the helper made by the nested
 * Factory, which wraps whatever the given factory creates from a configuration.
 */
package sqlite;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** SupportSQLiteOpenHelper: forwards to the helper that the configured factory made. */
public final class SqliteOpenHelper implements SupportSQLiteOpenHelper {
    /**
     * Set once in the constructor; every method goes through it.
     */
    private final SupportSQLiteOpenHelper helper;

    public SqliteOpenHelper(SupportSQLiteOpenHelper helper) {
        this.helper = helper;
    }

    @Override
    public String getDatabaseName() {
        return helper.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        helper.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        // The first call may create or upgrade the database, so the configured callback runs here.
        return helper.getWritableDatabase();
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        // This usually returns the same writable database unless it cannot be opened for writing.
        return helper.getReadableDatabase();
    }

    @Override
    public void close() {
        // After close, the next get call opens the database again.
        helper.close();
    }

    /** SupportSQLiteOpenHelper.Factory. */
    public static final class Factory {
        private final SupportSQLiteOpenHelper.Factory factory;

        public Factory(SupportSQLiteOpenHelper.Factory factory) {
            this.factory = factory;
        }

        /**
         * Each call makes a new underlying helper, so two calls with one configuration give two
         * separate helpers.
         */
        public SqliteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
            return new SqliteOpenHelper(factory.create(configuration));
        }
    }
}
