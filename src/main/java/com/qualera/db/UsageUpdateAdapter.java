/*
 * Provides the update statement for usage_table, binding the four columns and then the id again
 * for the WHERE clause.
 */
package com.qualera.db;

import unnamed.DbStatement;
import unnamed.UpdateAdapter;

class UsageUpdateAdapter extends UpdateAdapter {
    final UsageDao_Impl dao;

    public UsageUpdateAdapter(UsageDao_Impl usageDao_Impl) {
        this.dao = usageDao_Impl;
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `usage_table` SET `id` = ?,`key` = ?,`count` = ?,`last_date` = ? WHERE `id` = ?";
    }

    @Override // unnamed.UpdateAdapter
    public final void bind(DbStatement statement, Object entity) {
        UsageTable usageTable = (UsageTable) entity;
        statement.bindLong(1, usageTable.id);
        String key = usageTable.key;
        if (key == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, key);
        }
        statement.bindLong(3, usageTable.count);
        statement.bindLong(4, usageTable.lastDate);
        // Placeholder 5 selects the row by id; with no matching row the update changes nothing,
        // and a constraint violation aborts it.
        statement.bindLong(5, usageTable.id);
    }
}
