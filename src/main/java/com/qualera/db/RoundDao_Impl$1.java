package com.qualera.db;

import unnamed.DbStatement;
import unnamed.InsertAdapter;

/**
 * Insert adapter for round_table: 11 placeholders, bound in column order.
 */
class RoundDao_Impl$1 extends InsertAdapter {
    final RoundDao_Impl this$0;

    public RoundDao_Impl$1(RoundDao_Impl roundDao_Impl) {
        this.this$0 = roundDao_Impl;
    }

    // Binds the columns in the order of the INSERT statement; booleans are stored as 1/0.
    @Override
    public void bind(DbStatement statement, Object entity) {
        RoundTable roundTable = (RoundTable) entity;
        // An id of 0 becomes NULL through nullif(?, 0); other ids are inserted as given.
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
    }

    @Override
    public String createQuery() {
        // With OR IGNORE, a row that breaks a constraint is skipped without an error.
        return "INSERT OR IGNORE INTO `round_table` (`id`,`result_id`,`round`,`total_score`,`total_time_spent`,`total_mark`,`subjects`,`started`,`entry_date`,`submit_date`,`posted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }
}
