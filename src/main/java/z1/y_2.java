package z1;

import androidx.room.RoomSQLiteQuery;

/** storage.SqlQuery (RoomSQLiteQuery) under shrunk names: a acquire, L bindNull, h bindString, s release. */
public final class y_2 extends storage.SqlQuery {
    private y_2(RoomSQLiteQuery query) {
        super(query);
    }

    public static y_2 a(int argCount, String sql) {
        return new y_2(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public void L(int index) {
        bindNull(index);
    }

    public void h(int index, String value) {
        bindString(index, value);
    }

    public void s() {
        release();
    }
}
