/*
 * Implements LectureActivityDao over lecture_activity_table, with an insert adapter and an update
 * adapter that each bind a LectureActivityTable's twelve columns. Single-row inserts and list
 * updates run as DaoAdapterTask instances, which call back into insertInTransaction and
 * updateInTransaction with the task's connection. Reads run DaoQueryTask, InClauseQueryTask or
 * LongArgQueryTask. Every call goes through NumberUtil.runOnDatabase, with reads passing true,
 * false and writes passing false, true.
 */
package com.qualera.db;

import java.util.List;

import unnamed.DaoAdapterTask;
import unnamed.DaoQueryTask;
import unnamed.DatabaseBase;
import unnamed.DbConnection;
import unnamed.DbStatement;
import unnamed.EnumUtil;
import unnamed.InClauseQueryTask;
import unnamed.InsertAdapter;
import unnamed.LongArgQueryTask;
import unnamed.NumberUtil;
import unnamed.UpdateAdapter;

public final class LectureActivityDao_Impl implements LectureActivityDao {
   private final DatabaseBase db;
   private final InsertAdapter insertAdapter;
   private final UpdateAdapter updateAdapter;

   public LectureActivityDao_Impl(AppDB_Impl __db) {
      this.db = __db;
      this.insertAdapter = new InsertAdapter() {
         @Override
         public final void bind(DbStatement statement, Object item) {
            LectureActivityTable entity = (LectureActivityTable)item;
            // Bind positions follow the column list in createQuery. The text columns subject,
            // material_code, material_type and state_data may be NULL, while the numeric counters
            // and dates are always bound as longs.
            statement.bindLong(1, entity.id);
            if (entity.subject == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, entity.subject);
            }

            if (entity.materialCode == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, entity.materialCode);
            }

            if (entity.materialType == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, entity.materialType);
            }

            statement.bindLong(5, entity.timeSpent);
            statement.bindLong(6, entity.activeTimeSpent);
            statement.bindLong(7, entity.attemptCount);
            statement.bindLong(8, entity.viewCount);
            if (entity.stateData == null) {
               statement.bindNull(9);
            } else {
               statement.bindText(9, entity.stateData);
            }

            statement.bindLong(10, entity.completionLevel);
            statement.bindLong(11, entity.updateDate);
            statement.bindLong(12, entity.entryDate);
         }

         @Override
         public final String createQuery() {
            // nullif binds an id of 0 as NULL, so a new entity left at id 0 is not inserted with
            // that value. OR IGNORE skips a conflicting row instead of raising an error, leaving
            // the existing row untouched.
            return "INSERT OR IGNORE INTO `lecture_activity_table` (`id`,`subject`,`material_code`,`material_type`,`time_spent`,`active_time_spent`,`attempt_count`,`view_count`,`state_data`,`completion_level`,`update_date`,`entry_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
         }
      };
      this.updateAdapter = new UpdateAdapter() {
         @Override
         public final void bind(DbStatement statement, Object item) {
            LectureActivityTable entity = (LectureActivityTable)item;
            statement.bindLong(1, entity.id);
            if (entity.subject == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, entity.subject);
            }

            if (entity.materialCode == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, entity.materialCode);
            }

            if (entity.materialType == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, entity.materialType);
            }

            statement.bindLong(5, entity.timeSpent);
            statement.bindLong(6, entity.activeTimeSpent);
            statement.bindLong(7, entity.attemptCount);
            statement.bindLong(8, entity.viewCount);
            if (entity.stateData == null) {
               statement.bindNull(9);
            } else {
               statement.bindText(9, entity.stateData);
            }

            statement.bindLong(10, entity.completionLevel);
            statement.bindLong(11, entity.updateDate);
            statement.bindLong(12, entity.entryDate);
            // The id appears twice: position 1 rewrites the id column to the same value, and
            // position 13 selects the row in the WHERE clause.
            statement.bindLong(13, entity.id);
         }

         @Override
         public final String createQuery() {
            // OR ABORT backs out the failing statement's changes when a constraint is violated.
            return "UPDATE OR ABORT `lecture_activity_table` SET `id` = ?,`subject` = ?,`material_code` = ?,`material_type` = ?,`time_spent` = ?,`active_time_spent` = ?,`attempt_count` = ?,`view_count` = ?,`state_data` = ?,`completion_level` = ?,`update_date` = ?,`entry_date` = ? WHERE `id` = ?";
         }
      };
   }

   public final Long insertAndReturnId(final LectureActivityTable activities) {
      // Takes a single entity. The task hands it to insertInTransaction, and the Long returned is
      // what insertAndReturnId gives for that row.
      return (Long)NumberUtil.runOnDatabase(this.db, false, true, new DaoAdapterTask(this, 4, activities));
   }

   public final void updateAll(final List activities) {
      // All entities in the list are written through the update adapter's handleMultiple within
      // the task, each matched by its id.
      NumberUtil.runOnDatabase(this.db, false, true, new DaoAdapterTask(this, 3, activities));
   }

   public final List getAll() {
      return (List)NumberUtil.runOnDatabase(this.db, true, false, new DaoQueryTask(4));
   }

   public final List getByMaterialCodes(final List codes) {
      final StringBuilder _stringBuilder = EnumUtil.newStringBuilder("SELECT * FROM lecture_activity_table WHERE material_code IN (");
      // This writes one placeholder per code; for example, two codes give two placeholders in the
      // IN list. A null list gets one placeholder rather than calling size on null.
      NumberUtil.appendPlaceholders(codes == null ? 1 : codes.size(), _stringBuilder);
      final String _sql = _stringBuilder.append(")").toString();
      return (List)NumberUtil.runOnDatabase(this.db, true, false, new InClauseQueryTask(1, _sql, codes));
   }

   public final List getById(final long id) {
      // Returns a List rather than a single entity; LongArgQueryTask carries the id as its
      // argument.
      return (List)NumberUtil.runOnDatabase(this.db, true, false, new LongArgQueryTask(1, id));
   }

   // Runs the update adapter on the given connection; called from the transaction task.
   public static void updateInTransaction(LectureActivityDao_Impl impl, List activities, DbConnection _connection) {
      impl.updateAdapter.handleMultiple(_connection, activities);
   }

   // Runs the insert adapter on the given connection; called from the transaction task.
   public static Long insertInTransaction(LectureActivityDao_Impl impl, LectureActivityTable activities, DbConnection _connection) {
      return impl.insertAdapter.insertAndReturnId(_connection, activities);
   }
}
