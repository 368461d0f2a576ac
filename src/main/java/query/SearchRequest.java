package query;

import requests.QueryBody;

/** requests.QueryBody (SimpleSQLiteQuery) under another name. */
public final class SearchRequest extends QueryBody {
    public SearchRequest(String sql) {
        super(sql);
    }
}
