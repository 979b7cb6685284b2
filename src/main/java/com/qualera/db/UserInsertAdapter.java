/*
 * Provides the insert statement for user_table and binds a UserTable to its fourteen placeholders
 * in column order: the id, eleven text fields, the updated flag and the entry date.
 */
package com.qualera.db;

import unnamed.DbStatement;
import unnamed.InsertAdapter;

class UserInsertAdapter extends InsertAdapter {
    final UserDao_Impl dao;

    public UserInsertAdapter(UserDao_Impl userDao_Impl) {
        this.dao = userDao_Impl;
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, and INSERT OR IGNORE skips a row that breaks a
        // constraint instead of raising an error.
        return "INSERT OR IGNORE INTO `user_table` (`id`,`hash`,`username`,`name`,`phone`,`country`,`state`,`email`,`photo`,`regno`,`subject_combo`,`school`,`updated`,`entry_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // unnamed.InsertAdapter
    public final void bind(DbStatement statement, Object entity) {
        UserTable userTable = (UserTable) entity;
        // A freshly built UserTable has id 0, which nullif then stores as NULL.
        statement.bindLong(1, userTable.id);
        String hash = userTable.hash;
        // Every text field from hash through school is bound as SQL NULL when null and as text
        // otherwise, so fields such as username that start as empty strings are stored as empty
        // text, not NULL.
        if (hash == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, hash);
        }
        String username = userTable.username;
        if (username == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, username);
        }
        String name = userTable.name;
        if (name == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, name);
        }
        String phone = userTable.phone;
        if (phone == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, phone);
        }
        String country = userTable.country;
        if (country == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, country);
        }
        String state = userTable.state;
        if (state == null) {
            statement.bindNull(7);
        } else {
            statement.bindText(7, state);
        }
        String email = userTable.email;
        if (email == null) {
            statement.bindNull(8);
        } else {
            statement.bindText(8, email);
        }
        String photo = userTable.photo;
        if (photo == null) {
            statement.bindNull(9);
        } else {
            statement.bindText(9, photo);
        }
        String regno = userTable.regno;
        if (regno == null) {
            statement.bindNull(10);
        } else {
            statement.bindText(10, regno);
        }
        String subjectCombo = userTable.subjectCombo;
        if (subjectCombo == null) {
            statement.bindNull(11);
        } else {
            statement.bindText(11, subjectCombo);
        }
        String school = userTable.school;
        if (school == null) {
            statement.bindNull(12);
        } else {
            statement.bindText(12, school);
        }
        // The boolean is stored as an integer: true becomes 1 and false becomes 0.
        statement.bindLong(13, userTable.updated ? 1 : 0);
        // The entry date goes in unchanged as a long.
        statement.bindLong(14, userTable.entryDate);
    }
}
