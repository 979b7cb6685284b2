/*
 * Data access for tutor chat rows: deleting and listing by a thread code go through
 * NumberUtil.perform with a StringArgAction, and a bulk insert goes through it with a PairAction.
 * The static helper runs the insert adapter over a whole list on a connection the caller supplies
 * and returns the ids that insertAndReturnIdsList produces.
 */
package com.qualera.db;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDatabase;
import unnamed.DbConnection;
import unnamed.InsertAdapter;
import unnamed.NumberUtil;
import unnamed.PairAction;
import unnamed.StringArgAction;

public final class TutorChatDao_Impl implements TutorChatDao {
  private final BaseDatabase __db;

  private final InsertAdapter __insertAdapterOfTutorChatTable;

  public TutorChatDao_Impl(final AppDB __db) {
    this.__db = __db;
    this.__insertAdapterOfTutorChatTable = new TutorChatInsertAdapter(this);
  }

  public static List insertAllWithConnection(TutorChatDao_Impl dao, ArrayList tutorChatList, DbConnection connection) {
    return dao.__insertAdapterOfTutorChatTable.insertAndReturnIdsList(connection, tutorChatList);
  }

  public final void deleteByThreadCode(final String threadCode) {
    // Writes pass the flag pair false, true and reads pass true, false, as in the other DAOs here.
    NumberUtil.perform(__db, false, true, new StringArgAction(threadCode, 3));
  }

  public final List<TutorChatTable> getByThreadCode(final String materialCode) {
    return (List<TutorChatTable>) NumberUtil.perform(__db, true, false, new StringArgAction(materialCode, 4));
  }

  public final List<Long> insertAll(final ArrayList tutorChatList) {
    return (List<Long>) NumberUtil.perform(__db, false, true, new PairAction(this, 9, tutorChatList));
  }
}
