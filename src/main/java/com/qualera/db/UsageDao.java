/*
 * Declares usage storage: find by key or id, insert returning an id, and update.
 */
package com.qualera.db;

import java.util.List;

public interface UsageDao {

    List<UsageTable> getUsagesById(long id);

    UsageTable findByKey(String key);

    Long insertUsage(UsageTable usage);

    void updateUsage(UsageTable usage);
}
