/*
 * Data access for score rows: each lookup or write is wrapped in a query or action object and
 * handed with the database to NumberUtil.perform, whose result is cast to the expected type. Reads
 * pass the flag pair true, false and writes pass false, true. The two static helpers instead run
 * the insert or update adapter directly on a connection the caller supplies, and the insert
 * returns the new id.
 */
package com.qualera.db;

import java.util.List;

import unnamed.BaseDatabase;
import unnamed.DbConnection;
import unnamed.InsertAdapter;
import unnamed.LongQuery;
import unnamed.NumberUtil;
import unnamed.ScoreDaoAction;
import unnamed.StringPairQuery;
import unnamed.UpdateAdapter;

public final class ScoreDao_Impl implements ScoreDao {
  private final BaseDatabase __db;

  private final InsertAdapter __insertAdapterOfScoreTable;

  private final UpdateAdapter __updateAdapterOfScoreTable;

  public ScoreDao_Impl(final AppDB_Impl __db) {
    this.__db = __db;
    // Both adapters are built once per DAO and reused for every write.
    this.__insertAdapterOfScoreTable = new ScoreInsertAdapter(this);
    this.__updateAdapterOfScoreTable = new ScoreUpdateAdapter(this);
  }

  public static void updateWithConnection(ScoreDao_Impl dao, ScoreTable score, DbConnection connection) {
    dao.__updateAdapterOfScoreTable.handle(connection, score);
  }

  public static Long insertWithConnection(ScoreDao_Impl dao, ScoreTable score, DbConnection connection) {
    return dao.__insertAdapterOfScoreTable.insertAndReturnId(connection, score);
  }

  public final List<ScoreTable> getScoresById(final long id) {
    return (List<ScoreTable>) NumberUtil.perform(__db, true, false, new LongQuery(6, id));
  }

  public final ScoreTable findByTagAndSubject(final String tag, final String subject) {
    return (ScoreTable) NumberUtil.perform(__db, true, false, new StringPairQuery(1, tag, subject));
  }

  public final Long insertScore(final ScoreTable score) {
    return (Long) NumberUtil.perform(__db, false, true, new ScoreDaoAction(this, score, 1));
  }

  public final void updateScore(final ScoreTable score) {
    NumberUtil.perform(__db, false, true, new ScoreDaoAction(this, score, 0));
  }
}
