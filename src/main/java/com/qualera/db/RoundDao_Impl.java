package com.qualera.db;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDatabase;
import unnamed.DaoWriteCall;
import unnamed.DbConnection;
import unnamed.InsertAdapter;
import unnamed.NoArgQuery;
import unnamed.NumberUtil;
import unnamed.UpdateAdapter;

/**
 * Data access for round_table; reads use the (true, false) flag pair, writes (false, true).
 */
public final class RoundDao_Impl implements RoundDao {
    private final BaseDatabase database;
    private final InsertAdapter insertAdapterOfRoundTable;
    private final UpdateAdapter updateAdapterOfRoundTable;

    public RoundDao_Impl(AppDB_Impl appDB_Impl) {
        this.database = appDB_Impl;
        this.insertAdapterOfRoundTable = new RoundDao_Impl$1(this);
        this.updateAdapterOfRoundTable = new RoundDao_Impl$2(this);
    }

    // Updates the rows on an already opened connection.
    public static void updateRounds(RoundDao_Impl roundDao_Impl, ArrayList rounds, DbConnection connection) {
        // The UPDATE matches by id, so rounds without a stored row are left out, not inserted.
        roundDao_Impl.updateAdapterOfRoundTable.handleMultiple(connection, rounds);
    }

    // Inserts the row on an already opened connection and returns the new row id.
    public static Long insertRound(RoundDao_Impl roundDao_Impl, RoundTable roundTable, DbConnection connection) {
        // Rows whose id already exists are skipped by INSERT OR IGNORE.
        return roundDao_Impl.insertAdapterOfRoundTable.insertAndReturnId(connection, roundTable);
    }

    public final List getAllRounds() {
        return (List) NumberUtil.performBlocking(this.database, true, false, new NoArgQuery(13));
    }

    public final Long saveRound(final RoundTable roundTable) {
        return (Long) NumberUtil.performBlocking(this.database, false, true, new DaoWriteCall(this, 7, roundTable));
    }

    public final void saveRounds(final ArrayList rounds) {
        NumberUtil.performBlocking(this.database, false, true, new DaoWriteCall(this, 8, rounds));
    }
}
