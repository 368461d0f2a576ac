/*
 * Room reuses one compiled statement for each instance and asks createQuery for its SQL. Because
 * createQuery is final and forwards here, subclasses give their SQL only through createSql.
 */
package statements;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** Room's SharedSQLiteStatement; subclasses give their SQL through createSql. */
public abstract class SharedSqlStatement extends SharedSQLiteStatement {
    public SharedSqlStatement(RoomDatabase database) {
        super(database);
    }

    /**
     * This SQL should be the same on every call, since it may be compiled once and reused.
     */
    public abstract String createSql();

    @Override
    protected final String createQuery() {
        return createSql();
    }
}
