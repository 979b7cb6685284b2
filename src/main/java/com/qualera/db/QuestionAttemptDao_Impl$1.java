package com.qualera.db;

import unnamed.DbStatement;
import unnamed.InsertAdapter;

/**
 * Insert adapter for question_attempt_table: bind() must fill exactly the 17 placeholders of
 * createQuery(), in column order, starting at index 1.
 */
class QuestionAttemptDao_Impl$1 extends InsertAdapter {
    final QuestionAttemptDao_Impl this$0;

    public QuestionAttemptDao_Impl$1(QuestionAttemptDao_Impl questionAttemptDao_Impl) {
        this.this$0 = questionAttemptDao_Impl;
    }

    // Binds the columns in the order of the INSERT statement; null strings become SQL NULL.
    @Override
    public void bind(DbStatement statement, Object entity) {
        QuestionAttemptTable questionAttemptTable = (QuestionAttemptTable) entity;
        // An Id of 0 is turned into NULL by nullif(?, 0) in the INSERT, so the stored id is left
        // to the database; any other Id is inserted as given.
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
        // DifficultyLevel and the counters and times below are primitives, so they are never bound
        // as NULL.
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
    }

    @Override
    public String createQuery() {
        // With OR IGNORE, a row that breaks a constraint, such as a duplicate id, is skipped
        // without an error.
        return "INSERT OR IGNORE INTO `question_attempt_table` (`id`,`code`,`content_name`,`exam_type`,`subject`,`season`,`question_number`,`topic`,`difficulty_level`,`first_answer`,`attempt_count`,`pass_first_attempt`,`pass_count`,`first_time`,`total_time`,`entry_date`,`update_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
