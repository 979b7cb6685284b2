package com.qualera.db;

import java.util.ArrayList;
import java.util.List;

import unnamed.DbConnection;
import unnamed.InsertAdapter;
import unnamed.NotifyFlow;
import unnamed.NotifyQuery;
import unnamed.NotifyWriteTask;
import unnamed.NumberUtil;
import unnamed.RoomDb;
import unnamed.UpdateAdapter;

/**
 * Data access for notify_table: batch insert and update, two observable queries, and a full
 * delete.
 */
public final class NotifyDao_Impl implements NotifyDao {
   private final RoomDb database;
   private final InsertAdapter insertAdapter;
   private final UpdateAdapter updateAdapter;

   public NotifyDao_Impl(AppDB __db) {
      this.database = __db;
	   this.insertAdapter = new NotifyDao_Impl$1(this);
	   this.updateAdapter = new NotifyDao_Impl$2(this);
   }

	/**
	 * Static so a task holding the DAO can reach its private adapters; returns the new row ids in
	 * list order.
	 */
	public static List insertNotifications(NotifyDao_Impl requesterParam, ArrayList notificationTablesParam, DbConnection dbParam) {
      return requesterParam.insertAdapter.insertEntities(dbParam, notificationTablesParam);
   }

	public static void updateNotifications(NotifyDao_Impl requesterParam, ArrayList notificationTablesParam, DbConnection dbParam) {
      requesterParam.updateAdapter.updateEntities(dbParam, notificationTablesParam);
   }

   public final List<Long> insertAll(ArrayList notificationTables) {
	  return (List)NumberUtil.execute(this.database, false, true, new NotifyWriteTask(this, notificationTables, 0));
   }

   /**
    * The query re-runs whenever notify_table changes, so observers see inserts, updates and
    * deletes without polling.
    */
   public final NotifyFlow observeNotifications() {
      final String[] tables = new String[]{"notify_table"};
      return this.database.getInvalidationTracker().createLiveData(tables, new NotifyQuery(6));
   }

   public final NotifyFlow observeNotificationChanges() {
      final String[] tables = new String[]{"notify_table"};
      return this.database.getInvalidationTracker().createLiveData(tables, new NotifyQuery(7));
   }

   public final void updateAll(ArrayList notificationTables) {
	  NumberUtil.execute(this.database, false, true, new NotifyWriteTask(this, notificationTables, 1));
   }

   /**
    * Removes every notification row.
    */
   public final void deleteAll() {
      NumberUtil.execute(this.database, false, true, new NotifyQuery(5));
   }
}
