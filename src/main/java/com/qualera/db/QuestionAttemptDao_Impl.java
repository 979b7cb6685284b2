package com.qualera.db;

import java.util.List;

import unnamed.BaseDatabase;
import unnamed.DaoWriteCall;
import unnamed.DbConnection;
import unnamed.InsertAdapter;
import unnamed.LongArgQuery;
import unnamed.NoArgQuery;
import unnamed.NumberUtil;
import unnamed.StringArgQuery;
import unnamed.TwoStringArgQuery;
import unnamed.UpdateAdapter;

/**
 * Getters pass (true, false) to performBlocking and the write passes (false, true); keep that
 * pairing when adding methods.
 */
public final class QuestionAttemptDao_Impl implements QuestionAttemptDao {
    private final BaseDatabase database;
    private final InsertAdapter insertAdapterOfQuestionAttemptTable;
    private final UpdateAdapter updateAdapterOfQuestionAttemptTable;

    /**
     * Both adapters are built once here and reused for every write; each keeps a reference back to
     * this DAO.
     */
    public QuestionAttemptDao_Impl(AppDB_Impl appDB_Impl) {
        this.database = appDB_Impl;
        this.insertAdapterOfQuestionAttemptTable = new QuestionAttemptDao_Impl$1(this);
        this.updateAdapterOfQuestionAttemptTable = new QuestionAttemptDao_Impl$2(this);
    }

    // Inserts the row on an already opened connection and returns the new row id.
    public static Long insertQuestionAttempt(QuestionAttemptDao_Impl questionAttemptDao_Impl, QuestionAttemptTable questionAttemptTable, DbConnection connection) {
        // Because the INSERT uses OR IGNORE, a row whose id already exists keeps its stored values
        // instead of being overwritten.
        return questionAttemptDao_Impl.insertAdapterOfQuestionAttemptTable.insertAndReturnId(connection, questionAttemptTable);
    }

    public final List getAll() {
        return (List) NumberUtil.performBlocking(this.database, true, false, new NoArgQuery(8));
    }

    public final QuestionAttemptTable getByCode(String code) {
        return (QuestionAttemptTable) NumberUtil.performBlocking(this.database, true, false, new StringArgQuery(code, 2));
    }

    public final List getByContentName(String contentName) {
        return (List) NumberUtil.performBlocking(this.database, true, false, new StringArgQuery(contentName, 1));
    }

    public final List getByEntryDate(long entryDate) {
        return (List) NumberUtil.performBlocking(this.database, true, false, new LongArgQuery(3, entryDate));
    }

    public final List getByExamTypeAndSubject(String examType, String subject) {
        return (List) NumberUtil.performBlocking(this.database, true, false, new TwoStringArgQuery(0, examType, subject));
    }

    public final Long upsertQuestionAttempt(final QuestionAttemptTable questionAttemptTable) {
        // Unlike the getters, this call uses the write flag pair (false, true).
        return (Long) NumberUtil.performBlocking(this.database, false, true, new DaoWriteCall(this, 5, questionAttemptTable));
    }
}
