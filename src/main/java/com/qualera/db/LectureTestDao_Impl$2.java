package com.qualera.db;

import unnamed.DbStatement;
import unnamed.UpdateAdapter;

/**
 * Update adapter for lecture_test_table; SET and WHERE together take fifteen placeholders, all
 * filled by bind.
 */
class LectureTestDao_Impl$2 extends UpdateAdapter<LectureTestTable> {

	public LectureTestDao_Impl$2(LectureTestDao_Impl dao) {
	}

	@Override
	public final String createQuery() {
		// OR ABORT makes a constraint conflict fail the statement. Only the row whose id matches
		// the WHERE clause changes, so an id absent from the table updates nothing.
		return "UPDATE OR ABORT `lecture_test_table` SET `id` = ?,`material_code` = ?,`first_score` = ?,`best_score` = ?,`attempt_count` = ?,`best_attempt_number` = ?,`first_result` = ?,`best_result` = ?,`first_time_spent` = ?,`best_time_spent` = ?,`first_date` = ?,`best_date` = ?,`last_date` = ?,`entry_date` = ? WHERE `id` = ?";
	}

	@Override
	public final void bind(DbStatement statement, LectureTestTable lectureTestTable) {
		byte keyIdx = 1;
		long id = lectureTestTable.id;
		// The id is written back into its own column here and used again as the key at index 15,
		// so an update never moves a row to another id.
		statement.bindLong(keyIdx, id);

		byte materialCodeIdx = 2;
		String materialCode = lectureTestTable.materialCode;
		if (materialCode == null) {
			statement.bindNull(materialCodeIdx);
		} else {
			statement.bindString(materialCodeIdx, materialCode);
		}

		byte firstScoreIdx = 3;
		int firstScore = lectureTestTable.firstScore;
		long longValue = (long)firstScore;
		statement.bindLong(firstScoreIdx, longValue);

		byte bestScoreIdx = 4;
		int bestScore = lectureTestTable.bestScore;
		longValue = (long)bestScore;
		statement.bindLong(bestScoreIdx, longValue);

		byte attemptCountIdx = 5;
		int attemptCount = lectureTestTable.attemptCount;
		longValue = (long)attemptCount;
		statement.bindLong(attemptCountIdx, longValue);

		byte bestAttemptNumberIdx = 6;
		int bestAttemptNumber = lectureTestTable.bestAttemptNumber;
		longValue = (long)bestAttemptNumber;
		statement.bindLong(bestAttemptNumberIdx, longValue);

		byte firstResultIdx = 7;
		String firstResult = lectureTestTable.firstResult;
		if (firstResult == null) {
			statement.bindNull(firstResultIdx);
		} else {
			statement.bindString(firstResultIdx, firstResult);
		}

		byte bestResultIdx = 8;
		String bestResult = lectureTestTable.bestResult;
		if (bestResult == null) {
			statement.bindNull(bestResultIdx);
		} else {
			statement.bindString(bestResultIdx, bestResult);
		}

		byte firstTimeSpentIdx = 9;
		int firstTimeSpent = lectureTestTable.firstTimeSpent;
		long timeSpentValue = (long)firstTimeSpent;
		statement.bindLong(firstTimeSpentIdx, timeSpentValue);

		byte bestTimeSpentIdx = 10;
		int bestTimeSpent = lectureTestTable.bestTimeSpent;
		timeSpentValue = (long)bestTimeSpent;
		statement.bindLong(bestTimeSpentIdx, timeSpentValue);

		byte firstDateIdx = 11;
		long firstDate = lectureTestTable.firstDate;
		statement.bindLong(firstDateIdx, firstDate);

		byte bestDateIdx = 12;
		long bestDate = lectureTestTable.bestDate;
		statement.bindLong(bestDateIdx, bestDate);

		byte lastDateIdx = 13;
		long lastDate = lectureTestTable.lastDate;
		statement.bindLong(lastDateIdx, lastDate);

		byte entryDateIdx = 14;
		long entryDate = lectureTestTable.entryDate;
		statement.bindLong(entryDateIdx, entryDate);

		// Index 15 is the WHERE key and must stay last to match the query text.
		byte idIdx = 15;
		id = lectureTestTable.id;
		statement.bindLong(idIdx, id);
	}
}
