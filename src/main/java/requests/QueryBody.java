package requests;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;

import sqlite.DbQuery;

/**
 * SimpleSQLiteQuery (a final class): a query with no arguments. b9.a0_2 and query.SearchRequest
 * extend it.
 */
public class QueryBody implements DbQuery {
    private final SimpleSQLiteQuery query;

    public QueryBody(String sql) {
        this.query = new SimpleSQLiteQuery(sql);
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
