/*
 * Declares question attempt storage: lookups by code, content name, entry date, or exam type and
 * subject, plus an upsert returning an id.
 */
package com.qualera.db;

import java.util.List;

public interface QuestionAttemptDao {

    List getAll();

    QuestionAttemptTable getByCode(String code);

    List getByContentName(String contentName);

    List getByEntryDate(long entryDate);

    List getByExamTypeAndSubject(String examType, String subject);

    Long upsertQuestionAttempt(QuestionAttemptTable questionAttemptTable);
}
