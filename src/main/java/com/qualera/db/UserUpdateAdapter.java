/*
 * Provides the update statement for user_table and binds all fourteen columns of a UserTable, then
 * its id once more for the WHERE clause.
 */
package com.qualera.db;

import unnamed.DbStatement;
import unnamed.UpdateAdapter;

class UserUpdateAdapter extends UpdateAdapter {
    final UserDao_Impl dao;

    public UserUpdateAdapter(UserDao_Impl userDao_Impl) {
        this.dao = userDao_Impl;
    }

    @Override
    public final String createQuery() {
        // OR ABORT cancels the statement on a constraint violation, and an id that matches no row
        // updates nothing.
        return "UPDATE OR ABORT `user_table` SET `id` = ?,`hash` = ?,`username` = ?,`name` = ?,`phone` = ?,`country` = ?,`state` = ?,`email` = ?,`photo` = ?,`regno` = ?,`subject_combo` = ?,`school` = ?,`updated` = ?,`entry_date` = ? WHERE `id` = ?";
    }

    @Override // unnamed.UpdateAdapter
    public final void bind(DbStatement statement, Object entity) {
        UserTable userTable = (UserTable) entity;
        // The id is written back to its own column here and bound again at the end to pick the
        // row.
        statement.bindLong(1, userTable.id);
        String hash = userTable.hash;
        // Text fields from hash through school are bound as SQL NULL when null and as text
        // otherwise, so empty-string defaults stay empty text.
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
        // updated is stored as 1 for true and 0 for false.
        statement.bindLong(13, userTable.updated ? 1 : 0);
        statement.bindLong(14, userTable.entryDate);
        // Placeholder 15 is the id in the WHERE clause.
        statement.bindLong(15, userTable.id);
    }
}
