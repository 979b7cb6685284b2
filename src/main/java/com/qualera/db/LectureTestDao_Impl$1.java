package com.qualera.db;

import unnamed.InsertAdapter;
import unnamed.DbStatement;

/**
 * Insert adapter for lecture_test_table; bind must fill the fourteen placeholders in the column
 * order of createQuery.
 */
class LectureTestDao_Impl$1 extends InsertAdapter<LectureTestTable> {

	public LectureTestDao_Impl$1(LectureTestDao_Impl dao) {
	}


	@Override
	public final String createQuery() {
		// OR IGNORE skips a row that breaks a table constraint instead of failing. nullif turns an
		// id of 0 into NULL, so an unsaved row gets a key from the database while id 42 is stored
		// as 42.
		return "INSERT OR IGNORE INTO `lecture_test_table` (`id`,`material_code`,`first_score`,`best_score`,`attempt_count`,`best_attempt_number`,`first_result`,`best_result`,`first_time_spent`,`best_time_spent`,`first_date`,`best_date`,`last_date`,`entry_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
	}

	@Override
	public final void bind(DbStatement statement, LectureTestTable lectureTestTable) {
		byte keyIdx = 1;
		long id = lectureTestTable.id;
		// Index 1 feeds the nullif placeholder, so binding 0 here means "no id yet".
		statement.bindLong(keyIdx, id);

		byte materialCodeIdx = 2;
		String materialCode = lectureTestTable.materialCode;
		// Null strings are bound as SQL NULL. The defaults on LectureTestTable are empty strings,
		// so NULL only appears when a caller sets null.
		if (materialCode == null) {
			statement.bindNull(materialCodeIdx);
		} else {
			statement.bindString(materialCodeIdx, materialCode);
		}

		byte firstScoreIdx = 3;
		int firstScore = lectureTestTable.firstScore;
		// The int columns are widened to long because the statement binds integers only as long.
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
	}
}
