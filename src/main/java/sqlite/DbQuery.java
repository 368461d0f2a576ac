package sqlite;

import androidx.sqlite.db.SupportSQLiteQuery;

/** SupportSQLiteQuery. */
public interface DbQuery extends SupportSQLiteQuery {
}
