package com.qualera.db;

import java.util.concurrent.Executors;

/**
 * How many times a key has been used, and when last; one row per key in usage_table.
 */
public class UsageTable {

    public long id;

    public String key;

    public int count;

    /**
     * Seconds since the epoch.
     */
    public long lastDate;

    public UsageTable() {
    }

    // Same as the no-argument constructor; the argument is ignored
    public UsageTable(int ignored) {
    }

    /**
     * Counts one more use of the key, off the calling thread.
     */
    public static void record(String key) {
        Executors.newSingleThreadExecutor().execute(new UsageIncrementTask(key));
    }
}
