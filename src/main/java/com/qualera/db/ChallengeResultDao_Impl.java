/*
 * Implements ChallengeResultDao over challenge_result_table. One insert adapter binds a
 * ChallengeResultTable's twelve columns, and the public methods run insert, per-round read and
 * delete-all tasks through NumberUtil.runOnDatabase. Inserts reach the adapter through
 * DaoAdapterTask, which calls insertInTransaction with the task's connection. The read passes
 * true, false as the flags, while the writes pass false, true.
 */
package com.qualera.db;

import java.util.ArrayList;
import java.util.List;

import unnamed.DaoAdapterTask;
import unnamed.DaoQueryTask;
import unnamed.DatabaseBase;
import unnamed.DbConnection;
import unnamed.DbStatement;
import unnamed.InsertAdapter;
import unnamed.NumberUtil;
import unnamed.RoundQueryTask;

public final class ChallengeResultDao_Impl implements ChallengeResultDao {
   private final DatabaseBase db;
   private final InsertAdapter insertAdapter;

   public ChallengeResultDao_Impl(AppDB database) {
      this.db = database;
      this.insertAdapter = new InsertAdapter() {
         @Override
         public final void bind(DbStatement statement, Object item) {
            ChallengeResultTable entity = (ChallengeResultTable)item;
            // Positions follow the column order in createQuery, from 1 id to 12 total_time.
            statement.bindLong(1, entity.id);
            if (entity.hash == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, entity.hash);
            }

            statement.bindLong(3, entity.round);
            if (entity.name == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, entity.name);
            }

            if (entity.username == null) {
               statement.bindNull(5);
            } else {
               statement.bindText(5, entity.username);
            }

            if (entity.platform == null) {
               statement.bindNull(6);
            } else {
               statement.bindText(6, entity.platform);
            }

            if (entity.country == null) {
               statement.bindNull(7);
            } else {
               statement.bindText(7, entity.country);
            }

            if (entity.state == null) {
               statement.bindNull(8);
            } else {
               statement.bindText(8, entity.state);
            }

            if (entity.school == null) {
               statement.bindNull(9);
            } else {
               statement.bindText(9, entity.school);
            }

            if (entity.results == null) {
               statement.bindNull(10);
            } else {
               statement.bindText(10, entity.results);
            }

            // totalScore is a double and is bound with bindDouble; totalTime is an int widened to
            // long for bindLong. Neither can be NULL.
            statement.bindDouble(11, entity.totalScore);
            statement.bindLong(12, entity.totalTime);
         }

         @Override
         public final String createQuery() {
            // nullif maps an id of 0 to NULL, so entities still holding the default id are not
            // stored with id 0. OR IGNORE skips rows that violate a constraint instead of raising
            // an error.
            return "INSERT OR IGNORE INTO `challenge_result_table` (`id`,`hash`,`round`,`name`,`username`,`platform`,`country`,`state`,`school`,`results`,`total_score`,`total_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
         }
      };
   }

   public final List insertAndReturnList(final ArrayList results) {
      // Each result in the list is inserted by the adapter, and the returned List comes from
      // insertAndReturnIdsList.
      return (List)NumberUtil.runOnDatabase(this.db, false, true, new DaoAdapterTask(this, 1, results));
   }

   public final List getByRound(final int round) {
      // The round value is carried into RoundQueryTask, which performs the lookup; its result is
      // cast to a List.
      return (List)NumberUtil.runOnDatabase(this.db, true, false, new RoundQueryTask(round));
   }

   public final void deleteAll() {
      NumberUtil.runOnDatabase(this.db, false, true, new DaoQueryTask(2));
   }

   // Runs the insert adapter on the given connection; called from the transaction task.
   public static List insertInTransaction(ChallengeResultDao_Impl impl, ArrayList results, DbConnection _connection) {
      return impl.insertAdapter.insertAndReturnIdsList(_connection, results);
   }
}
