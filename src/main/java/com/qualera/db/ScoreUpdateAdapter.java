/*
 * Provides the update statement for score_table and binds a ScoreTable's seven columns, then its
 * id again for the WHERE clause.
 */
package com.qualera.db;

import unnamed.DbStatement;
import unnamed.UpdateAdapter;

class ScoreUpdateAdapter extends UpdateAdapter {
    final ScoreDao_Impl dao;

    public ScoreUpdateAdapter(ScoreDao_Impl scoreDao_Impl) {
        this.dao = scoreDao_Impl;
    }

    @Override
    public final String createQuery() {
        // OR ABORT cancels this statement on a constraint violation, and an id that matches no row
        // updates nothing.
        return "UPDATE OR ABORT `score_table` SET `id` = ?,`tag` = ?,`subject` = ?,`score` = ?,`percent` = ?,`time` = ?,`update_date` = ? WHERE `id` = ?";
    }

    @Override // unnamed.UpdateAdapter
    public final void bind(DbStatement statement, Object entity) {
        ScoreTable scoreTable = (ScoreTable) entity;
        statement.bindLong(1, scoreTable.id);
        String tag = scoreTable.tag;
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
        // The id is bound a second time here to select the row, after placeholder 1 rewrote the id
        // column with that same value.
        statement.bindLong(8, scoreTable.id);
    }
}
