/*
 * Provides the insert statement for score_table and binds a ScoreTable to its seven placeholders
 * in the statement's column order.
 */
package com.qualera.db;

import unnamed.DbStatement;
import unnamed.InsertAdapter;

class ScoreInsertAdapter extends InsertAdapter {
    final ScoreDao_Impl dao;

    public ScoreInsertAdapter(ScoreDao_Impl scoreDao_Impl) {
        this.dao = scoreDao_Impl;
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, and INSERT OR IGNORE skips a row that breaks a
        // constraint instead of raising an error.
        return "INSERT OR IGNORE INTO `score_table` (`id`,`tag`,`subject`,`score`,`percent`,`time`,`update_date`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override // unnamed.InsertAdapter
    public final void bind(DbStatement statement, Object entity) {
        ScoreTable scoreTable = (ScoreTable) entity;
        statement.bindLong(1, scoreTable.id);
        String tag = scoreTable.tag;
        // A null string is bound as SQL NULL rather than text, and subject below follows the same
        // pattern.
        if (tag == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, tag);
        }
        String subject = scoreTable.subject;
        if (subject == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, subject);
        }
        statement.bindDouble(4, scoreTable.score);
        statement.bindDouble(5, scoreTable.percent);
        statement.bindLong(6, scoreTable.time);
        statement.bindLong(7, scoreTable.updateDate);
    }
}
