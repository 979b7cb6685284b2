package com.qualera.db;

import unnamed.DbStatement;
import unnamed.UpdateAdapter;

/**
 * Update adapter for result_table, matching rows by id.
 */
class ResultDao_Impl$2 extends UpdateAdapter {
    final ResultDao_Impl this$0;

    public ResultDao_Impl$2(ResultDao_Impl resultDao_Impl) {
        this.this$0 = resultDao_Impl;
    }

    // Binds the SET columns, then the id again for the WHERE clause.
    @Override
    public void bind(DbStatement statement, Object entity) {
        // 17 parameters: 1 to 16 fill the SET list in column order and 17 is the WHERE id.
        ResultTable resultTable = (ResultTable) entity;
        // id is written back unchanged, keeping the row's key.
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
        String data = resultTable.data;
        if (data == null) {
            statement.bindNull(15);
        } else {
            statement.bindText(15, data);
        }
        statement.bindLong(16, resultTable.entryDate);
        // If no row has this id nothing changes; this statement never inserts.
        statement.bindLong(17, resultTable.id);
    }

    @Override
    public String createQuery() {
        // OR ABORT: a constraint violation stops this statement, undoes its changes and reports an
        // error.
        return "UPDATE OR ABORT `result_table` SET `id` = ?,`content_name` = ?,`exam_type` = ?,`total_score` = ?,`total_time_spent` = ?,`time_provided` = ?,`total_mark` = ?,`total_attempted` = ?,`exam_mode` = ?,`subjects` = ?,`scores` = ?,`marks` = ?,`time_spents` = ?,`number_questions` = ?,`data` = ?,`entry_date` = ? WHERE `id` = ?";
    }
}
