/*
 * Reads and writes rows of question_attempt_table through the database passed to the constructor.
 * Each public read wraps its arguments in a small query object and runs it through
 * NumberUtil.performBlocking, which returns the result straight back to the caller. Reads pass the
 * flag pair true, false, and the one write passes false, true. The insert adapter holds the INSERT
 * text and its binding, and the static insertQuestionAttempt runs it on a connection the caller
 * already holds. Both adapters bind the same seventeen column values in the same order, and the
 * update adapter binds the id once more for its WHERE clause.
 */
package com.qualera.db;

import java.util.List;

import unnamed.BaseDatabase;
import unnamed.DaoWriteCall;
import unnamed.DbConnection;
import unnamed.DbStatement;
import unnamed.InsertAdapter;
import unnamed.LongArgQuery;
import unnamed.NoArgQuery;
import unnamed.NumberUtil;
import unnamed.StringArgQuery;
import unnamed.TwoStringArgQuery;
import unnamed.UpdateAdapter;

public final class QuestionAttemptDao_Impl implements QuestionAttemptDao {
    /**
     * Every performBlocking call in this class runs against this database, which is the AppDB_Impl
     * given to the constructor.
     */
    private final BaseDatabase database;
    private final InsertAdapter insertAdapterOfQuestionAttemptTable;
    private final UpdateAdapter updateAdapterOfQuestionAttemptTable;

    public QuestionAttemptDao_Impl(AppDB_Impl appDB_Impl) {
        this.database = appDB_Impl;
        // The adapters are built once, kept in final fields and reused for every statement; each
        // one receives this DAO.
        this.insertAdapterOfQuestionAttemptTable = new QuestionAttemptInsertAdapter(this);
        this.updateAdapterOfQuestionAttemptTable = new QuestionAttemptUpdateAdapter(this);
    }

    // Inserts the row on an already opened connection and returns the new row id.
    public static Long insertQuestionAttempt(QuestionAttemptDao_Impl questionAttemptDao_Impl, QuestionAttemptTable questionAttemptTable, DbConnection connection) {
        // Unlike the instance methods, this does not go through performBlocking, so the caller
        // supplies the connection it runs on.
        return questionAttemptDao_Impl.insertAdapterOfQuestionAttemptTable.insertAndReturnId(connection, questionAttemptTable);
    }

    public final List getAll() {
        // The result comes back from performBlocking and is cast without a check, so the query
        // object must produce a List.
        return (List) NumberUtil.performBlocking(this.database, true, false, new NoArgQuery(8));
    }

    public final QuestionAttemptTable getByCode(String code) {
        // The cast means the query object must produce a single QuestionAttemptTable, not a list.
        return (QuestionAttemptTable) NumberUtil.performBlocking(this.database, true, false, new StringArgQuery(code, 2));
    }

    public final List getByContentName(String contentName) {
        return (List) NumberUtil.performBlocking(this.database, true, false, new StringArgQuery(contentName, 1));
    }

    public final List getByEntryDate(long entryDate) {
        // The long entry date is passed as given; only rows the query matches on that exact value
        // come back.
        return (List) NumberUtil.performBlocking(this.database, true, false, new LongArgQuery(3, entryDate));
    }

    public final List getByExamTypeAndSubject(String examType, String subject) {
        // Both strings go to the query object as given, with no null check in this method.
        return (List) NumberUtil.performBlocking(this.database, true, false, new TwoStringArgQuery(0, examType, subject));
    }

    public final Long upsertQuestionAttempt(final QuestionAttemptTable questionAttemptTable) {
        // This is the only write here, so its flag pair is false, true, the reverse of the reads.
        // DaoWriteCall carries this DAO and the entity, and the result is cast to Long.
        return (Long) NumberUtil.performBlocking(this.database, false, true, new DaoWriteCall(this, 5, questionAttemptTable));
    }

    private static class QuestionAttemptInsertAdapter extends InsertAdapter {
        final QuestionAttemptDao_Impl this$0;

        public QuestionAttemptInsertAdapter(QuestionAttemptDao_Impl questionAttemptDao_Impl) {
            this.this$0 = questionAttemptDao_Impl;
        }

        // Binds the columns in the order of the INSERT statement; null strings become SQL NULL.
        @Override
        public void bind(DbStatement statement, Object entity) {
            QuestionAttemptTable questionAttemptTable = (QuestionAttemptTable) entity;
            // The id feeds nullif(?, 0) in the statement, so an Id of 0 is stored as NULL. For
            // example, Id 0 gives NULL in column id, while Id 42 is inserted as 42.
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
            // DifficultyLevel is bound as a number at index 9, between topic and first_answer.
            statement.bindLong(9, questionAttemptTable.DifficultyLevel);
            String firstAnswer = questionAttemptTable.FirstAnswer;
            if (firstAnswer == null) {
                statement.bindNull(10);
            } else {
                statement.bindText(10, firstAnswer);
            }
            // Indexes 11 to 17 are all numeric and follow the column list: attempt_count,
            // pass_first_attempt, pass_count, first_time, total_time, entry_date, update_date.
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
            // INSERT OR IGNORE skips a row that would break a constraint, with no error, instead
            // of failing. Placeholder order here must match the bind indexes above, or values land
            // in the wrong columns.
            return "INSERT OR IGNORE INTO `question_attempt_table` (`id`,`code`,`content_name`,`exam_type`,`subject`,`season`,`question_number`,`topic`,`difficulty_level`,`first_answer`,`attempt_count`,`pass_first_attempt`,`pass_count`,`first_time`,`total_time`,`entry_date`,`update_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    private static class QuestionAttemptUpdateAdapter extends UpdateAdapter {
        final QuestionAttemptDao_Impl this$0;

        public QuestionAttemptUpdateAdapter(QuestionAttemptDao_Impl questionAttemptDao_Impl) {
            this.this$0 = questionAttemptDao_Impl;
        }

        // Binds the SET columns, then the id again for the WHERE clause.
        @Override
        public void bind(DbStatement statement, Object entity) {
            QuestionAttemptTable questionAttemptTable = (QuestionAttemptTable) entity;
            // Unlike the insert, the id is bound with no nullif. SET id = ? therefore writes back
            // the entity's own Id.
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
            // Index 18 is the WHERE placeholder and reuses Id, so the row is found by its id and
            // the id itself does not change. An entity with Id 7 updates only the row with id 7,
            // and none if that row is absent.
            statement.bindLong(18, questionAttemptTable.Id);
        }

        @Override
        public String createQuery() {
            // UPDATE OR ABORT stops the statement and undoes its own changes when a constraint
            // fails, so a failing row is not partly written.
            return "UPDATE OR ABORT `question_attempt_table` SET `id` = ?,`code` = ?,`content_name` = ?,`exam_type` = ?,`subject` = ?,`season` = ?,`question_number` = ?,`topic` = ?,`difficulty_level` = ?,`first_answer` = ?,`attempt_count` = ?,`pass_first_attempt` = ?,`pass_count` = ?,`first_time` = ?,`total_time` = ?,`entry_date` = ?,`update_date` = ? WHERE `id` = ?";
        }
    }
}
