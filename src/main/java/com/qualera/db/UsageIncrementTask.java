/*
 * Bumps the usage counter for one key: it finds the row or inserts a zero-count one stamped in
 * seconds, then increments the count, restamps the time and updates the row, so a key's first call
 * leaves count 1.
 */
package com.qualera.db;

class UsageIncrementTask implements Runnable {
    final String key;

    public UsageIncrementTask(String key) {
        this.key = key;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String key = this.key;
        AppDB database = AppDB.getDatabase();
        UsageTable usage = ((UsageDao_Impl) database.usageDao()).findByKey(key);
        if (usage == null) {
            usage = new UsageTable(0);
            usage.key = key;
            usage.count = 0;
            usage.lastDate = System.currentTimeMillis() / 1000;
            // The new id is kept so the update below matches this row.
            usage.id = ((UsageDao_Impl) database.usageDao()).insertUsage(usage);
        }
        usage.count++;
        usage.lastDate = System.currentTimeMillis() / 1000;
        ((UsageDao_Impl) AppDB.getDatabase().usageDao()).updateUsage(usage);
    }
}
