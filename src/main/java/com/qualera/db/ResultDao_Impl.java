package com.qualera.db;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDatabase;
import unnamed.DaoWriteCall;
import unnamed.DbConnection;
import unnamed.EnumUtil;
import unnamed.InsertAdapter;
import unnamed.LongArgQuery;
import unnamed.NoArgQuery;
import unnamed.NumberUtil;
import unnamed.QueryFlow;
import unnamed.SqlArgsCall;
import unnamed.UpdateAdapter;

/**
 * Data access for result_table. Getters pass (true, false) to performBlocking; writes pass (false,
 * true).
 */
public final class ResultDao_Impl implements ResultDao {
    private final BaseDatabase database;
    private final InsertAdapter insertAdapterOfResultTable;
    private final UpdateAdapter updateAdapterOfResultTable;

    public ResultDao_Impl(AppDB_Impl appDB_Impl) {
        this.database = appDB_Impl;
        this.insertAdapterOfResultTable = new ResultDao_Impl$1(this);
        this.updateAdapterOfResultTable = new ResultDao_Impl$2(this);
    }

    // Inserts the rows on an already opened connection and returns their ids.
    public static List insertResults(ResultDao_Impl resultDao_Impl, ArrayList results, DbConnection connection) {
        // Each row goes through INSERT OR IGNORE, so rows whose id already exists are skipped.
        return resultDao_Impl.insertAdapterOfResultTable.insertAndReturnIdsList(connection, results);
    }

    public final void deleteAll() {
        NumberUtil.performBlocking(this.database, false, true, new NoArgQuery(11));
    }

    public final void deleteByIds(List list) {
        // The SQL is built per call because the IN list needs one placeholder per id, e.g. 3 ids
        // give 3 placeholders; SqlArgsCall receives the same list to bind them.
        StringBuilder builder = EnumUtil.newStringBuilder("DELETE FROM result_table WHERE id IN (");
        // One placeholder per id (a single one for a null list).
        NumberUtil.appendPlaceholders(list == null ? 1 : list.size(), builder);
        builder.append(")");
        String sql = builder.toString();
        NumberUtil.performBlocking(this.database, false, true, new SqlArgsCall(3, sql, list));
    }

    public final List getAllRecent() {
        return (List) NumberUtil.performBlocking(this.database, true, false, new NoArgQuery(12));
    }

    public final List getAllResults() {
        return (List) NumberUtil.performBlocking(this.database, true, false, new NoArgQuery(9));
    }

    public final ResultTable getById(long id) {
        return (ResultTable) NumberUtil.performBlocking(this.database, true, false, new LongArgQuery(5, id));
    }

    public final List getByEntryDate(long entryDate) {
        return (List) NumberUtil.performBlocking(this.database, true, false, new LongArgQuery(4, entryDate));
    }

    public final QueryFlow observeAll() {
        // Only result_table is named as a trigger, so the flow reacts only to changes in that
        // table.
        return this.database.getInvalidationTracker().createFlow(new String[]{"result_table"}, new NoArgQuery(10));
    }

    public final List updateResults(final ArrayList results) {
        return (List) NumberUtil.performBlocking(this.database, false, true, new DaoWriteCall(this, 6, results));
    }
}
