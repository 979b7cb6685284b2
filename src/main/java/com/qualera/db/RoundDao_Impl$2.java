package com.qualera.db;

import unnamed.DbStatement;
import unnamed.UpdateAdapter;

/**
 * Update adapter for round_table: parameters 1 to 11 fill SET, 12 is the WHERE id.
 */
class RoundDao_Impl$2 extends UpdateAdapter {
    final RoundDao_Impl this$0;

    public RoundDao_Impl$2(RoundDao_Impl roundDao_Impl) {
        this.this$0 = roundDao_Impl;
    }

    // Binds the SET columns, then the id again for the WHERE clause.
    @Override
    public void bind(DbStatement statement, Object entity) {
        RoundTable roundTable = (RoundTable) entity;
        // id is rewritten with its own value, so the row keeps its key.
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
        statement.bindLong(12, roundTable.id);
    }

    @Override
    public String createQuery() {
        // OR ABORT: a constraint violation stops this statement and undoes its changes.
        return "UPDATE OR ABORT `round_table` SET `id` = ?,`result_id` = ?,`round` = ?,`total_score` = ?,`total_time_spent` = ?,`total_mark` = ?,`subjects` = ?,`started` = ?,`entry_date` = ?,`submit_date` = ?,`posted` = ? WHERE `id` = ?";
    }
}
