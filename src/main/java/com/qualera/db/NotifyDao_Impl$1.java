package com.qualera.db;

import unnamed.InsertAdapter;
import unnamed.DbStatement;

/**
 * Insert adapter for notify_table; bind fills the nine placeholders in the column order of
 * createQuery.
 */
class NotifyDao_Impl$1 extends InsertAdapter<NotifyTable> {

	public NotifyDao_Impl$1(NotifyDao_Impl dao) {
	}

	@Override
	public final void bind(DbStatement statement, NotifyTable notifyTable) {
		// An id of 0 becomes NULL through nullif, so the database assigns the key to a new
		// notification.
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

		// The read flag is stored as an integer, 1 for true and 0 for false.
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
	}

	@Override
	public final String createQuery() {
		// OR IGNORE means a row that breaks a table constraint is skipped, not reported as an
		// error.
		return "INSERT OR IGNORE INTO `notify_table` (`id`,`hash`,`title`,`category`,`body`,`action`,`read`,`deadline_date`,`entry_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
	}
}
