package roomdb;

import androidx.room.RoomSQLiteQuery;

/** storage.SqlQuery (RoomSQLiteQuery); acquire takes the argument count first. */
public class SqlQuery extends storage.SqlQuery {
    protected SqlQuery(RoomSQLiteQuery query) {
        super(query);
    }

    public static SqlQuery acquire(int argCount, String sql) {
        return new SqlQuery(RoomSQLiteQuery.acquire(sql, argCount));
    }
}
