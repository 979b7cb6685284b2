/*
 * Data access for usage counters: lookup by id or by key, insert and update each go through
 * NumberUtil.perform with a query or action object, with reads passing the flags true, false and
 * writes false, true. The static helpers run the insert or update adapter directly on a connection
 * the caller supplies.
 */
package com.qualera.db;

import java.util.List;

import unnamed.BaseDatabase;
import unnamed.DbConnection;
import unnamed.InsertAdapter;
import unnamed.LongQuery;
import unnamed.NumberUtil;
import unnamed.StringArgAction;
import unnamed.UpdateAdapter;
import unnamed.UsageDaoAction;

public final class UsageDao_Impl implements UsageDao {
  private final BaseDatabase __db;

  private final InsertAdapter __insertAdapterOfUsageTable;

  private final UpdateAdapter __updateAdapterOfUsageTable;

  public UsageDao_Impl(final AppDB_Impl __db) {
    this.__db = __db;
    this.__insertAdapterOfUsageTable = new UsageInsertAdapter(this);
    this.__updateAdapterOfUsageTable = new UsageUpdateAdapter(this);
  }

  /**
   * Applies the update adapter on a connection the caller already holds, unlike the instance
   * methods, which go through perform.
   */
  public static void updateWithConnection(UsageDao_Impl dao, UsageTable usage, DbConnection connection) {
    dao.__updateAdapterOfUsageTable.handle(connection, usage);
  }

  public static Long insertWithConnection(UsageDao_Impl dao, UsageTable usage, DbConnection connection) {
    return dao.__insertAdapterOfUsageTable.insertAndReturnId(connection, usage);
  }

  public final List<UsageTable> getUsagesById(final long id) {
    return (List<UsageTable>) NumberUtil.perform(__db, true, false, new LongQuery(7, id));
  }

  public final UsageTable findByKey(final String key) {
    // Returns whatever perform yields cast to UsageTable; UsageIncrementTask treats null as no row
    // for the key.
    return (UsageTable) NumberUtil.perform(__db, true, false, new StringArgAction(key, 5));
  }

  public final Long insertUsage(final UsageTable usage) {
    return (Long) NumberUtil.perform(__db, false, true, new UsageDaoAction(this, usage, 0));
  }

  public final void updateUsage(final UsageTable usage) {
    NumberUtil.perform(__db, false, true, new UsageDaoAction(this, usage, 1));
  }
}
