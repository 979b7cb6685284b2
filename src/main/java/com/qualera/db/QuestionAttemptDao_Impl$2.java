package com.qualera.db;

import unnamed.DbStatement;
import unnamed.UpdateAdapter;

/**
 * Update adapter for question_attempt_table, matching rows by id.
 */
class QuestionAttemptDao_Impl$2 extends UpdateAdapter {
    final QuestionAttemptDao_Impl this$0;

    public QuestionAttemptDao_Impl$2(QuestionAttemptDao_Impl questionAttemptDao_Impl) {
        this.this$0 = questionAttemptDao_Impl;
    }

    // Binds the SET columns, then the id again for the WHERE clause.
    @Override
    public void bind(DbStatement statement, Object entity) {
        // 18 parameters: 1 to 17 fill the SET list in column order and 18 is the WHERE id, so
        // adding a column shifts the WHERE index.
        QuestionAttemptTable questionAttemptTable = (QuestionAttemptTable) entity;
        // id is set to its own value, so the row keeps its key.
        statement.bindLong(1, questionAttemptTable.Id);
        String code = questionAttemptTable.Code;
        if (code == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, code);
        }
        String contentName = questionAttemptTable.ContentName;
        if (contentName == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, contentName);
        }
        String examType = questionAttemptTable.ExamType;
        if (examType == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, examType);
        }
        String subject = questionAttemptTable.Subject;
        if (subject == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, subject);
        }
        String season = questionAttemptTable.Season;
        if (season == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, season);
        }
        String questionNumber = questionAttemptTable.QuestionNumber;
        if (questionNumber == null) {
            statement.bindNull(7);
        } else {
            statement.bindText(7, questionNumber);
        }
        String topic = questionAttemptTable.Topic;
        if (topic == null) {
            statement.bindNull(8);
        } else {
            statement.bindText(8, topic);
        }
        statement.bindLong(9, questionAttemptTable.DifficultyLevel);
        String firstAnswer = questionAttemptTable.FirstAnswer;
        if (firstAnswer == null) {
            statement.bindNull(10);
        } else {
            statement.bindText(10, firstAnswer);
        }
        statement.bindLong(11, questionAttemptTable.AttemptCount);
        statement.bindLong(12, questionAttemptTable.PassFirstAttempt);
        statement.bindLong(13, questionAttemptTable.PassCount);
        statement.bindLong(14, questionAttemptTable.FirstTime);
        statement.bindLong(15, questionAttemptTable.TotalTime);
        statement.bindLong(16, questionAttemptTable.EntryDate);
        statement.bindLong(17, questionAttemptTable.UpdateDate);
        // A row with no matching id changes nothing; this statement never inserts.
        statement.bindLong(18, questionAttemptTable.Id);
    }

    @Override
    public String createQuery() {
        // OR ABORT: a constraint violation stops this statement, undoes its changes and reports an
        // error.
        return "UPDATE OR ABORT `question_attempt_table` SET `id` = ?,`code` = ?,`content_name` = ?,`exam_type` = ?,`subject` = ?,`season` = ?,`question_number` = ?,`topic` = ?,`difficulty_level` = ?,`first_answer` = ?,`attempt_count` = ?,`pass_first_attempt` = ?,`pass_count` = ?,`first_time` = ?,`total_time` = ?,`entry_date` = ?,`update_date` = ? WHERE `id` = ?";
    }
}
