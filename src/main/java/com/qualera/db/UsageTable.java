package com.qualera.db;

import java.util.concurrent.ExecutorService;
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
        RECORD_EXECUTOR.execute(new UsageIncrementTask(key));
    }

    private static final ExecutorService RECORD_EXECUTOR = Executors.newSingleThreadExecutor();
}
