/*
 * Provides the insert statement for tutor_chat_table and binds a TutorChatTable to its six
 * placeholders in column order.
 */
package com.qualera.db;

import unnamed.DbStatement;
import unnamed.InsertAdapter;

class TutorChatInsertAdapter extends InsertAdapter {
    final TutorChatDao_Impl dao;

    public TutorChatInsertAdapter(TutorChatDao_Impl tutorChatDao_Impl) {
        this.dao = tutorChatDao_Impl;
    }

    @Override
    public final String createQuery() {
        // An id of 0 becomes NULL through nullif, and INSERT OR IGNORE skips a row that breaks a
        // constraint rather than raising an error.
        return "INSERT OR IGNORE INTO `tutor_chat_table` (`id`,`thread_code`,`material_code`,`data`,`role`,`entry_date`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override // unnamed.InsertAdapter
    public final void bind(DbStatement statement, Object entity) {
        TutorChatTable tutorChatTable = (TutorChatTable) entity;
        statement.bindLong(1, tutorChatTable.id);
        String threadCode = tutorChatTable.threadCode;
        // Each of the four text fields is bound as SQL NULL when it is null and as text otherwise.
        if (threadCode == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, threadCode);
        }
        String materialCode = tutorChatTable.materialCode;
        if (materialCode == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, materialCode);
        }
        String data = tutorChatTable.data;
        if (data == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, data);
        }
        String role = tutorChatTable.role;
        if (role == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, role);
        }
        // The entry date is bound as a long with no conversion.
        statement.bindLong(6, tutorChatTable.entryDate);
    }
}
