/*
 * Implements LectureTestDao by binding LectureTestTable fields into SQL for lecture_test_table and
 * running reads and writes through NumberUtil.execute against the shared database. Writes are
 * queued as WriteTableTask objects that receive this DAO. The static insertTable and updateTable
 * helpers reach the private insert and update adapters of a given DAO instance. Reads use prebuilt
 * query objects or, for a list of codes, SQL built at call time. Both adapters share one column
 * order, and every bind index must match its column's position in the adapter's SQL text.
 */
package com.qualera.db;

import java.util.List;

import unnamed.DbConnection;
import unnamed.DbStatement;
import unnamed.EnumUtil;
import unnamed.FindByCodeQuery;
import unnamed.FindByIdQuery;
import unnamed.InsertAdapter;
import unnamed.NumberUtil;
import unnamed.QueryTask;
import unnamed.RoomDb;
import unnamed.UpdateAdapter;
import unnamed.WriteTableTask;

public final class LectureTestDao_Impl implements LectureTestDao {
   private final RoomDb database;
   private final InsertAdapter insertAdapter;
   private final UpdateAdapter updateAdapter;

   /**
    * Both adapters are built once here and reused for every write; neither keeps the dao argument.
    */
   public LectureTestDao_Impl(AppDB_Impl __db) {
      this.database = __db;
	   this.insertAdapter = new LectureTestInsertAdapter(this);
	   this.updateAdapter = new LectureTestUpdateAdapter(this);
   }

   /**
    * Runs a single insert of communicatorParam on the given connection with the DAO's insert
    * adapter and returns the adapter's Long result.
    */
   public static Long insertTable(LectureTestDao_Impl requesterParam, LectureTestTable communicatorParam, DbConnection dbParam) {
      return requesterParam.insertAdapter.insertEntity(dbParam, communicatorParam);
   }

   public static void updateTable(LectureTestDao_Impl requesterParam, LectureTestTable communicatorParam, DbConnection dbParam) {
      requesterParam.updateAdapter.updateEntity(dbParam, communicatorParam);
   }

   /**
    * insert and update both queue a WriteTableTask for this DAO and row. They differ only in the
    * number passed (1 here, 0 in update), and only insert casts the result to Long.
    */
   public final Long insert(LectureTestTable lectureTest) {
      return (Long)NumberUtil.execute(this.database, false, true, new WriteTableTask(this, lectureTest, 1));
   }

   public final void update(LectureTestTable lectureTest) {
	  NumberUtil.execute(this.database, false, true, new WriteTableTask(this, lectureTest, 0));
   }

   public final List<LectureTestTable> findById(long id) {
      // The query object carries the id, and the untyped List that execute returns is cast to
      // List<LectureTestTable>.
      final FindByIdQuery findByIdQuery = new FindByIdQuery(2, id);
      return (List)NumberUtil.execute(this.database, true, false, findByIdQuery);
   }

   public final LectureTestTable findByMaterialCode(String materialCode) {
      return (LectureTestTable)NumberUtil.execute(this.database, true, false, new FindByCodeQuery(materialCode, 0));
   }

   /**
    * Builds the IN clause with a placeholder count equal to the list size, or 1 when the list is
    * null. Example: three codes pass a count of 3 to appendPlaceholders before the closing
    * parenthesis, and the list itself goes to QueryTask for binding.
    */
   public final List<LectureTestTable> findByMaterialCodes(List<String> materialCodes) {
      StringBuilder _stringBuilder = EnumUtil.startBuilder("SELECT * FROM lecture_test_table WHERE material_code IN (");
      int _inputSize = materialCodes == null ? 1 : materialCodes.size();
      NumberUtil.appendPlaceholders(_inputSize, _stringBuilder);
      _stringBuilder.append(")");
      String _sql = _stringBuilder.toString();
      return (List)NumberUtil.execute(this.database, true, false, new QueryTask(2, _sql, materialCodes));
   }

	private static class LectureTestInsertAdapter extends InsertAdapter<LectureTestTable> {

		public LectureTestInsertAdapter(LectureTestDao_Impl dao) {
		}


		@Override
		public final String createQuery() {
			// OR IGNORE skips a row that breaks a key or uniqueness constraint instead of failing
			// the statement. nullif(?, 0) turns a bound id of 0 into NULL, so an entity still
			// holding the default id is stored without an explicit key.
			return "INSERT OR IGNORE INTO `lecture_test_table` (`id`,`material_code`,`first_score`,`best_score`,`attempt_count`,`best_attempt_number`,`first_result`,`best_result`,`first_time_spent`,`best_time_spent`,`first_date`,`best_date`,`last_date`,`entry_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
		}

		@Override
		public final void bind(DbStatement statement, LectureTestTable lectureTestTable) {
			// Indexes 1 to 14 follow the column list in createQuery; reordering one side without
			// the other writes values into the wrong columns.
			byte keyIdx = 1;
			long id = lectureTestTable.id;
			statement.bindLong(keyIdx, id);

			byte materialCodeIdx = 2;
			String materialCode = lectureTestTable.materialCode;
			// materialCode has no default on LectureTestTable, so a row built without one is
			// stored with a NULL code.
			if (materialCode == null) {
				statement.bindNull(materialCodeIdx);
			} else {
				statement.bindString(materialCodeIdx, materialCode);
			}

			byte firstScoreIdx = 3;
			int firstScore = lectureTestTable.firstScore;
			// Each int field is widened to long because the statement binds integers as long, and
			// widening keeps every int value exact.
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

	private static class LectureTestUpdateAdapter extends UpdateAdapter<LectureTestTable> {

		public LectureTestUpdateAdapter(LectureTestDao_Impl dao) {
		}

		@Override
		public final String createQuery() {
			// OR ABORT stops the statement on a constraint violation and undoes its changes.
			// Because id is both set and matched, this path never changes a row's id.
			return "UPDATE OR ABORT `lecture_test_table` SET `id` = ?,`material_code` = ?,`first_score` = ?,`best_score` = ?,`attempt_count` = ?,`best_attempt_number` = ?,`first_result` = ?,`best_result` = ?,`first_time_spent` = ?,`best_time_spent` = ?,`first_date` = ?,`best_date` = ?,`last_date` = ?,`entry_date` = ? WHERE `id` = ?";
		}

		@Override
		public final void bind(DbStatement statement, LectureTestTable lectureTestTable) {
			// The SET values use indexes 1 to 14 in the same order as the insert adapter, and
			// index 15 binds the WHERE id.
			byte keyIdx = 1;
			long id = lectureTestTable.id;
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

			// Binds id again for the WHERE clause. If the id matches no row, the update changes
			// nothing and raises no error.
			byte idIdx = 15;
			id = lectureTestTable.id;
			statement.bindLong(idIdx, id);
		}
	}
}
