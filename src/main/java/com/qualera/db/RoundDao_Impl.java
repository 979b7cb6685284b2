/*
 * Reads and writes round_table. getAllRounds runs a read through NumberUtil.performBlocking, and
 * saveRound and saveRounds pass DaoWriteCall objects carrying this DAO through the same path with
 * the write flag pair false, true. The two static helpers run the adapters directly on a
 * connection the caller holds: insertRound inserts one row and returns its id, and updateRounds
 * updates a list. Both adapters bind eleven columns in the same order, with booleans stored as 1
 * or 0.
 */
package com.qualera.db;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDatabase;
import unnamed.DaoWriteCall;
import unnamed.DbConnection;
import unnamed.DbStatement;
import unnamed.InsertAdapter;
import unnamed.NoArgQuery;
import unnamed.NumberUtil;
import unnamed.UpdateAdapter;

public final class RoundDao_Impl implements RoundDao {
    private final BaseDatabase database;
    private final InsertAdapter insertAdapterOfRoundTable;
    private final UpdateAdapter updateAdapterOfRoundTable;

    public RoundDao_Impl(AppDB_Impl appDB_Impl) {
        this.database = appDB_Impl;
        this.insertAdapterOfRoundTable = new RoundInsertAdapter(this);
        this.updateAdapterOfRoundTable = new RoundUpdateAdapter(this);
    }

    // Updates the rows on an already opened connection.
    public static void updateRounds(RoundDao_Impl roundDao_Impl, ArrayList rounds, DbConnection connection) {
        // handleMultiple receives the whole list and the caller's connection, and this method
        // returns nothing.
        roundDao_Impl.updateAdapterOfRoundTable.handleMultiple(connection, rounds);
    }

    // Inserts the row on an already opened connection and returns the new row id.
    public static Long insertRound(RoundDao_Impl roundDao_Impl, RoundTable roundTable, DbConnection connection) {
        return roundDao_Impl.insertAdapterOfRoundTable.insertAndReturnId(connection, roundTable);
    }

    public final List getAllRounds() {
        return (List) NumberUtil.performBlocking(this.database, true, false, new NoArgQuery(13));
    }

    public final Long saveRound(final RoundTable roundTable) {
        // One entity goes to the write call here, while saveRounds passes a list; both use
        // DaoWriteCall with this DAO.
        return (Long) NumberUtil.performBlocking(this.database, false, true, new DaoWriteCall(this, 7, roundTable));
    }

    public final void saveRounds(final ArrayList rounds) {
        // The value performBlocking returns is dropped, so the caller gets no ids back.
        NumberUtil.performBlocking(this.database, false, true, new DaoWriteCall(this, 8, rounds));
    }

    private static class RoundInsertAdapter extends InsertAdapter {
        final RoundDao_Impl this$0;

        public RoundInsertAdapter(RoundDao_Impl roundDao_Impl) {
            this.this$0 = roundDao_Impl;
        }

        // Binds the columns in the order of the INSERT statement; booleans are stored as 1/0.
        @Override
        public void bind(DbStatement statement, Object entity) {
            RoundTable roundTable = (RoundTable) entity;
            // The id goes through nullif(?, 0) in the statement, so a round with id 0 stores NULL
            // in id.
            statement.bindLong(1, roundTable.id);
            // resultId is bound as a plain number; nothing here checks that a result_table row
            // with that id exists.
            statement.bindLong(2, roundTable.resultId);
            statement.bindLong(3, roundTable.round);
            statement.bindDouble(4, roundTable.totalScore);
            statement.bindLong(5, roundTable.totalTimeSpent);
            statement.bindDouble(6, roundTable.totalMark);
            String subjects = roundTable.subjects;
            if (subjects == null) {
                statement.bindNull(7);
            } else {
                statement.bindText(7, subjects);
            }
            // started is stored as 1 when true and 0 when false; posted at index 11 follows the
            // same rule.
            statement.bindLong(8, roundTable.started ? 1L : 0L);
            statement.bindLong(9, roundTable.entryDate);
            statement.bindLong(10, roundTable.submitDate);
            statement.bindLong(11, roundTable.posted ? 1L : 0L);
        }

        @Override
        public String createQuery() {
            // INSERT OR IGNORE skips a row that would break a constraint, with no error. Column
            // order must match the bind indexes above.
            return "INSERT OR IGNORE INTO `round_table` (`id`,`result_id`,`round`,`total_score`,`total_time_spent`,`total_mark`,`subjects`,`started`,`entry_date`,`submit_date`,`posted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
        }
    }

    private static class RoundUpdateAdapter extends UpdateAdapter {
        final RoundDao_Impl this$0;

        public RoundUpdateAdapter(RoundDao_Impl roundDao_Impl) {
            this.this$0 = roundDao_Impl;
        }

        // Binds the SET columns, then the id again for the WHERE clause.
        @Override
        public void bind(DbStatement statement, Object entity) {
            RoundTable roundTable = (RoundTable) entity;
            statement.bindLong(1, roundTable.id);
            statement.bindLong(2, roundTable.resultId);
            statement.bindLong(3, roundTable.round);
            statement.bindDouble(4, roundTable.totalScore);
            statement.bindLong(5, roundTable.totalTimeSpent);
            statement.bindDouble(6, roundTable.totalMark);
            String subjects = roundTable.subjects;
            if (subjects == null) {
                statement.bindNull(7);
            } else {
                statement.bindText(7, subjects);
            }
            statement.bindLong(8, roundTable.started ? 1L : 0L);
            statement.bindLong(9, roundTable.entryDate);
            statement.bindLong(10, roundTable.submitDate);
            statement.bindLong(11, roundTable.posted ? 1L : 0L);
            // Index 12 is the WHERE id = ? placeholder. SET id uses the same value, so the id
            // stays unchanged and only that row is touched.
            statement.bindLong(12, roundTable.id);
        }

        @Override
        public String createQuery() {
            // UPDATE OR ABORT stops this statement and undoes its own changes if a constraint
            // fails.
            return "UPDATE OR ABORT `round_table` SET `id` = ?,`result_id` = ?,`round` = ?,`total_score` = ?,`total_time_spent` = ?,`total_mark` = ?,`subjects` = ?,`started` = ?,`entry_date` = ?,`submit_date` = ?,`posted` = ? WHERE `id` = ?";
        }
    }
}
