/*
 * Data access for user rows: loading the current user, inserting one user and updating a list of
 * users go through NumberUtil.perform, reads with the flags true, false and writes with false,
 * true. The static helpers apply the insert adapter to one user and return its new id, or apply
 * the update adapter to a whole list, on a connection the caller supplies.
 */
package com.qualera.db;

import java.util.ArrayList;

import unnamed.BaseDatabase;
import unnamed.DbConnection;
import unnamed.IndexedAction;
import unnamed.InsertAdapter;
import unnamed.NumberUtil;
import unnamed.PairAction;
import unnamed.UpdateAdapter;

public final class UserDao_Impl implements UserDao {
  private final BaseDatabase __db;

  private final InsertAdapter __insertAdapterOfUserTable;

  private final UpdateAdapter __updateAdapterOfUserTable;

  public UserDao_Impl(final AppDB_Impl __db) {
    this.__db = __db;
    this.__insertAdapterOfUserTable = new UserInsertAdapter(this);
    this.__updateAdapterOfUserTable = new UserUpdateAdapter(this);
  }

  public static void updateAllWithConnection(UserDao_Impl dao, ArrayList list, DbConnection connection) {
    dao.__updateAdapterOfUserTable.handleMultiple(connection, list);
  }

  public static Long insertWithConnection(UserDao_Impl dao, UserTable user, DbConnection connection) {
    return dao.__insertAdapterOfUserTable.insertAndReturnId(connection, user);
  }

  /**
   * UserTable.getInstance treats a null result as no stored user and inserts a blank one.
   */
  public final UserTable getCurrentUser() {
    return (UserTable) NumberUtil.perform(__db, true, false, new IndexedAction(17));
  }

  public final Long insertUser(final UserTable user) {
    return (Long) NumberUtil.perform(__db, false, true, new PairAction(this, 10, user));
  }

  public final void updateUsers(final ArrayList list) {
    NumberUtil.perform(__db, false, true, new PairAction(this, 11, list));
  }
}
