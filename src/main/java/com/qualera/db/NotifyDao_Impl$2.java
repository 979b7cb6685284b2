package com.qualera.db;

import unnamed.DbStatement;
import unnamed.UpdateAdapter;

/**
 * Update adapter for notify_table; ten placeholders, the last being the WHERE key.
 */
class NotifyDao_Impl$2 extends UpdateAdapter<NotifyTable> {

	public NotifyDao_Impl$2(NotifyDao_Impl dao) {
	}


	@Override
	public final String createQuery() {
		// OR ABORT fails the statement on a constraint conflict; rows whose id matches nothing are
		// left unchanged.
		return "UPDATE OR ABORT `notify_table` SET `id` = ?,`hash` = ?,`title` = ?,`category` = ?,`body` = ?,`action` = ?,`read` = ?,`deadline_date` = ?,`entry_date` = ? WHERE `id` = ?";
	}

	@Override
	public final void bind(DbStatement statement, NotifyTable notifyTable) {
		byte keyIdx = 1;
		long id = notifyTable.id;
		// The id is bound both as a SET value and at index 10 as the key, so the row keeps its id.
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
		// Same 1 and 0 encoding of the read flag as on insert, so the stored form is the same
		// either way.
		long readValue = (long)(read ? 1 : 0);
		statement.bindLong(readStatusIdx, readValue);

		byte deadlineDateIdx = 8;
		long deadlineDate = notifyTable.deadlineDate;
		statement.bindLong(deadlineDateIdx, deadlineDate);

		byte entryDateIdx = 9;
		long entryDate = notifyTable.entryDate;
		statement.bindLong(entryDateIdx, entryDate);

		byte idIdx = 10;
		id = notifyTable.id;
		statement.bindLong(idIdx, id);
	}
}
