/*
 * Provides the insert statement for usage_table and binds a UsageTable's id, key, count and last
 * date to its four placeholders.
 */
package com.qualera.db;

import unnamed.DbStatement;
import unnamed.InsertAdapter;

class UsageInsertAdapter extends InsertAdapter {
    final UsageDao_Impl dao;

    public UsageInsertAdapter(UsageDao_Impl usageDao_Impl) {
        this.dao = usageDao_Impl;
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, and INSERT OR IGNORE skips a row that breaks a
        // constraint.
        return "INSERT OR IGNORE INTO `usage_table` (`id`,`key`,`count`,`last_date`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override // unnamed.InsertAdapter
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
    }
}
