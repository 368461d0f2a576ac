package b9;

import requests.QueryBody;

/** requests.QueryBody (SimpleSQLiteQuery) under another name. */
public final class a0_2 extends QueryBody {
    public a0_2(String sql) {
        super(sql);
    }
}
