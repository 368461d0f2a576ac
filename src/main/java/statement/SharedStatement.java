/*
 * Adds no behaviour: it only passes the database through, so subclasses still give their SQL
 * through createSql.
 */
package statement;

import androidx.room.RoomDatabase;

import statements.SharedSqlStatement;

/** statements.SharedSqlStatement (SharedSQLiteStatement) under another name. */
public abstract class SharedStatement extends SharedSqlStatement {
    public SharedStatement(RoomDatabase database) {
        super(database);
    }
}
