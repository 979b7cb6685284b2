package com.qualera.db;

import unnamed.DbStatement;
import unnamed.InsertAdapter;

/**
 * Insert adapter for result_table: bind() fills the 16 placeholders of createQuery() in column
 * order.
 */
class ResultDao_Impl$1 extends InsertAdapter {
    final ResultDao_Impl this$0;

    public ResultDao_Impl$1(ResultDao_Impl resultDao_Impl) {
        this.this$0 = resultDao_Impl;
    }

    // Binds the columns in the order of the INSERT statement; null strings become SQL NULL.
    @Override
    public void bind(DbStatement statement, Object entity) {
        ResultTable resultTable = (ResultTable) entity;
        // An id of 0 becomes NULL through nullif(?, 0); other ids are inserted as given.
        statement.bindLong(1, resultTable.id);
        String contentName = resultTable.contentName;
        if (contentName == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, contentName);
        }
        String examType = resultTable.examType;
        if (examType == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, examType);
        }
        // Scores and marks are bound as REAL; the int fields are widened to long.
        statement.bindDouble(4, resultTable.totalScore);
        statement.bindLong(5, resultTable.totalTimeSpent);
        statement.bindLong(6, resultTable.timeProvided);
        statement.bindDouble(7, resultTable.totalMark);
        statement.bindLong(8, resultTable.totalAttempted);
        String examMode = resultTable.examMode;
        if (examMode == null) {
            statement.bindNull(9);
        } else {
            statement.bindText(9, examMode);
        }
        // The per-subject fields hold comma-separated lists and are stored verbatim; splitting
        // happens in ResultTable.
        String subjects = resultTable.subjects;
        if (subjects == null) {
            statement.bindNull(10);
        } else {
            statement.bindText(10, subjects);
        }
        String scores = resultTable.scores;
        if (scores == null) {
            statement.bindNull(11);
        } else {
            statement.bindText(11, scores);
        }
        String marks = resultTable.marks;
        if (marks == null) {
            statement.bindNull(12);
        } else {
            statement.bindText(12, marks);
        }
        String timeSpents = resultTable.timeSpents;
        if (timeSpents == null) {
            statement.bindNull(13);
        } else {
            statement.bindText(13, timeSpents);
        }
        String numberQuestions = resultTable.numberQuestions;
        if (numberQuestions == null) {
            statement.bindNull(14);
        } else {
            statement.bindText(14, numberQuestions);
        }
        // data starts as "" in ResultTable, so it is NULL here only if set to null explicitly.
        String data = resultTable.data;
        if (data == null) {
            statement.bindNull(15);
        } else {
            statement.bindText(15, data);
        }
        statement.bindLong(16, resultTable.entryDate);
    }

    @Override
    public String createQuery() {
        // With OR IGNORE, a row that breaks a constraint, such as a duplicate id, is skipped
        // without an error.
        return "INSERT OR IGNORE INTO `result_table` (`id`,`content_name`,`exam_type`,`total_score`,`total_time_spent`,`time_provided`,`total_mark`,`total_attempted`,`exam_mode`,`subjects`,`scores`,`marks`,`time_spents`,`number_questions`,`data`,`entry_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
