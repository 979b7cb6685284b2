/*
 * Implements NotifyDao for notify_table and runs its work through NumberUtil.execute or the
 * database's invalidation tracker. Bulk inserts and updates go through NotifyWriteTask, while
 * deletes and observations go through NotifyQuery. The static insertNotifications and
 * updateNotifications helpers reach the private adapters of a given DAO instance and run a whole
 * list on one connection. Both adapters bind the same nine columns in the same order, and the
 * update adapter binds id once more for its WHERE clause.
 */
package com.qualera.db;

import java.util.ArrayList;
import java.util.List;

import unnamed.DbConnection;
import unnamed.DbStatement;
import unnamed.InsertAdapter;
import unnamed.NotifyFlow;
import unnamed.NotifyQuery;
import unnamed.NotifyWriteTask;
import unnamed.NumberUtil;
import unnamed.RoomDb;
import unnamed.UpdateAdapter;

public final class NotifyDao_Impl implements NotifyDao {
   private final RoomDb database;
   private final InsertAdapter insertAdapter;
   private final UpdateAdapter updateAdapter;

   public NotifyDao_Impl(AppDB __db) {
      this.database = __db;
	   this.insertAdapter = new NotifyInsertAdapter(this);
	   this.updateAdapter = new NotifyUpdateAdapter(this);
   }

	/**
	 * Runs the insert adapter over the whole list on the given connection and returns the
	 * adapter's List result unchanged.
	 */
	public static List insertNotifications(NotifyDao_Impl requesterParam, ArrayList notificationTablesParam, DbConnection dbParam) {
      return requesterParam.insertAdapter.insertEntities(dbParam, notificationTablesParam);
   }

	public static void updateNotifications(NotifyDao_Impl requesterParam, ArrayList notificationTablesParam, DbConnection dbParam) {
      requesterParam.updateAdapter.updateEntities(dbParam, notificationTablesParam);
   }

   /**
    * Both bulk writes queue a NotifyWriteTask that carries this DAO and the list. They differ only
    * in the number passed (0 here, 1 in updateAll).
    */
   public final List<Long> insertAll(ArrayList notificationTables) {
	  return (List)NumberUtil.execute(this.database, false, true, new NotifyWriteTask(this, notificationTables, 0));
   }

   public final NotifyFlow observeNotifications() {
      final String[] tables = new String[]{"notify_table"};
      // createLiveData ties the query to notify_table, so observers get a fresh result whenever a
      // write invalidates that table. The two observe methods differ only in the query number
      // passed.
      return this.database.getInvalidationTracker().createLiveData(tables, new NotifyQuery(6));
   }

   public final NotifyFlow observeNotificationChanges() {
      final String[] tables = new String[]{"notify_table"};
      return this.database.getInvalidationTracker().createLiveData(tables, new NotifyQuery(7));
   }

   public final void updateAll(ArrayList notificationTables) {
	  NumberUtil.execute(this.database, false, true, new NotifyWriteTask(this, notificationTables, 1));
   }

   public final void deleteAll() {
      NumberUtil.execute(this.database, false, true, new NotifyQuery(5));
   }

	private static class NotifyInsertAdapter extends InsertAdapter<NotifyTable> {

		public NotifyInsertAdapter(NotifyDao_Impl dao) {
		}

		@Override
		public final void bind(DbStatement statement, NotifyTable notifyTable) {
			byte keyIdx = 1;
			long id = notifyTable.id;
			statement.bindLong(keyIdx, id);

			byte hashIdx = 2;
			String hash = notifyTable.hash;
			if (hash == null) {
				statement.bindNull(hashIdx);
			} else {
				statement.bindString(hashIdx, hash);
			}

			byte titleIdx = 3;
			String title = notifyTable.title;
			if (title == null) {
				statement.bindNull(titleIdx);
			} else {
				statement.bindString(titleIdx, title);
			}

			byte categoryIdx = 4;
			String category = notifyTable.category;
			if (category == null) {
				statement.bindNull(categoryIdx);
			} else {
				statement.bindString(categoryIdx, category);
			}

			byte bodyIdx = 5;
			String body = notifyTable.body;
			if (body == null) {
				statement.bindNull(bodyIdx);
			} else {
				statement.bindString(bodyIdx, body);
			}

			byte actionIdx = 6;
			String action = notifyTable.action;
			if (action == null) {
				statement.bindNull(actionIdx);
			} else {
				statement.bindString(actionIdx, action);
			}

			byte readStatusIdx = 7;
			boolean read = notifyTable.read;
			// The boolean read flag is stored as 1 or 0 because SQLite has no boolean column type.
			long readValue = (long)(read ? 1 : 0);
			statement.bindLong(readStatusIdx, readValue);

			byte deadlineDateIdx = 8;
			long deadlineDate = notifyTable.deadlineDate;
			statement.bindLong(deadlineDateIdx, deadlineDate);

			byte entryDateIdx = 9;
			long entryDate = notifyTable.entryDate;
			statement.bindLong(entryDateIdx, entryDate);
		}

		@Override
		public final String createQuery() {
			// nullif(?, 0) stores a default id of 0 as NULL. OR IGNORE skips a row that conflicts
			// with an existing key instead of failing the batch.
			return "INSERT OR IGNORE INTO `notify_table` (`id`,`hash`,`title`,`category`,`body`,`action`,`read`,`deadline_date`,`entry_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
		}
	}

	private static class NotifyUpdateAdapter extends UpdateAdapter<NotifyTable> {

		public NotifyUpdateAdapter(NotifyDao_Impl dao) {
		}


		@Override
		public final String createQuery() {
			// Because id is both set and matched in WHERE, an update never moves a row to a new
			// id. OR ABORT stops the statement on a constraint violation.
			return "UPDATE OR ABORT `notify_table` SET `id` = ?,`hash` = ?,`title` = ?,`category` = ?,`body` = ?,`action` = ?,`read` = ?,`deadline_date` = ?,`entry_date` = ? WHERE `id` = ?";
		}

		@Override
		public final void bind(DbStatement statement, NotifyTable notifyTable) {
			byte keyIdx = 1;
			long id = notifyTable.id;
			statement.bindLong(keyIdx, id);

			byte hashIdx = 2;
			String hash = notifyTable.hash;
			if (hash == null) {
				statement.bindNull(hashIdx);
			} else {
				statement.bindString(hashIdx, hash);
			}

			byte titleIdx = 3;
			String title = notifyTable.title;
			if (title == null) {
				statement.bindNull(titleIdx);
			} else {
				statement.bindString(titleIdx, title);
			}

			byte categoryIdx = 4;
			String category = notifyTable.category;
			if (category == null) {
				statement.bindNull(categoryIdx);
			} else {
				statement.bindString(categoryIdx, category);
			}

			byte bodyIdx = 5;
			String body = notifyTable.body;
			if (body == null) {
				statement.bindNull(bodyIdx);
			} else {
				statement.bindString(bodyIdx, body);
			}

			byte actionIdx = 6;
			String action = notifyTable.action;
			if (action == null) {
				statement.bindNull(actionIdx);
			} else {
				statement.bindString(actionIdx, action);
			}

			byte readStatusIdx = 7;
			boolean read = notifyTable.read;
			long readValue = (long)(read ? 1 : 0);
			statement.bindLong(readStatusIdx, readValue);

			byte deadlineDateIdx = 8;
			long deadlineDate = notifyTable.deadlineDate;
			statement.bindLong(deadlineDateIdx, deadlineDate);

			byte entryDateIdx = 9;
			long entryDate = notifyTable.entryDate;
			statement.bindLong(entryDateIdx, entryDate);

			// Index 10 is the WHERE id and must stay last to match the query text.
			byte idIdx = 10;
			id = notifyTable.id;
			statement.bindLong(idIdx, id);
		}
	}
}
