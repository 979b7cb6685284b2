/*
 * Implements BookmarkDao over bookmark_table. Two statement adapters bind a BookmarkTable's nine
 * columns, one for INSERT OR IGNORE and one for UPDATE OR ABORT. Each public method hands a task
 * to NumberUtil.runOnDatabase. Inserts run through DaoAdapterTask, which reaches back into
 * insertInTransaction to use the insert adapter on the task's connection. observeBookmarks builds
 * a flow from the database's invalidation tracker for bookmark_table, and deleteByIds sizes its IN
 * clause from the number of ids.
 */
package com.qualera.db;

import java.util.ArrayList;
import java.util.List;

import unnamed.DaoAdapterTask;
import unnamed.DaoQueryTask;
import unnamed.DatabaseBase;
import unnamed.DbConnection;
import unnamed.DbStatement;
import unnamed.EnumUtil;
import unnamed.InClauseQueryTask;
import unnamed.InsertAdapter;
import unnamed.NumberUtil;
import unnamed.QueryFlow;
import unnamed.UpdateAdapter;

public final class BookmarkDao_Impl implements BookmarkDao {
   private final DatabaseBase db;
   private final InsertAdapter insertAdapter;
   private final UpdateAdapter updateAdapter;

   public BookmarkDao_Impl(AppDB db) {
      this.db = db;
      this.insertAdapter = new InsertAdapter() {
         @Override
         public final void bind(DbStatement statement, Object item) {
            BookmarkTable entity = (BookmarkTable)item;
            // Parameter positions follow the column order in createQuery, from 1 id through 9
            // entry_date; nullable String fields go through bindNull instead of bindText.
            statement.bindLong(1, entity.id);
            if (entity.hash == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, entity.hash);
            }

            if (entity.contentName == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, entity.contentName);
            }

            if (entity.examType == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, entity.examType);
            }

            if (entity.subject == null) {
               statement.bindNull(5);
            } else {
               statement.bindText(5, entity.subject);
            }

            if (entity.season == null) {
               statement.bindNull(6);
            } else {
               statement.bindText(6, entity.season);
            }

            if (entity.questionID == null) {
               statement.bindNull(7);
            } else {
               statement.bindText(7, entity.questionID);
            }

            if (entity.questionNo == null) {
               statement.bindNull(8);
            } else {
               statement.bindText(8, entity.questionNo);
            }

            statement.bindLong(9, entity.entryDate);
         }

         @Override
         public final String createQuery() {
            // nullif turns an id of 0 into NULL, so a new entity still holding the default id 0 is
            // not stored with id 0. OR IGNORE makes a row that breaks a constraint get skipped
            // rather than raising an error.
            return "INSERT OR IGNORE INTO `bookmark_table` (`id`,`hash`,`content_name`,`exam_type`,`subject`,`season`,`question_id`,`question_no`,`entry_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
         }
      };
      this.updateAdapter = new UpdateAdapter() {
         @Override
         public final void bind(DbStatement statement, Object item) {
            BookmarkTable entity = (BookmarkTable)item;
            statement.bindLong(1, entity.id);
            if (entity.hash == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, entity.hash);
            }

            if (entity.contentName == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, entity.contentName);
            }

            if (entity.examType == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, entity.examType);
            }

            if (entity.subject == null) {
               statement.bindNull(5);
            } else {
               statement.bindText(5, entity.subject);
            }

            if (entity.season == null) {
               statement.bindNull(6);
            } else {
               statement.bindText(6, entity.season);
            }

            if (entity.questionID == null) {
               statement.bindNull(7);
            } else {
               statement.bindText(7, entity.questionID);
            }

            if (entity.questionNo == null) {
               statement.bindNull(8);
            } else {
               statement.bindText(8, entity.questionNo);
            }

            statement.bindLong(9, entity.entryDate);
            // The id is bound twice: at 1 for the SET list and at 10 for the WHERE clause, so the
            // row is matched by the entity's own id.
            statement.bindLong(10, entity.id);
         }

         @Override
         public final String createQuery() {
            // OR ABORT makes a constraint violation abort the current statement and back out its
            // changes.
            return "UPDATE OR ABORT `bookmark_table` SET `id` = ?,`hash` = ?,`content_name` = ?,`exam_type` = ?,`subject` = ?,`season` = ?,`question_id` = ?,`question_no` = ?,`entry_date` = ? WHERE `id` = ?";
         }
      };
   }

   public final QueryFlow observeBookmarks() {
      return this.db.getInvalidationTracker().createFlow(new String[]{"bookmark_table"}, new DaoQueryTask(0));
   }

   public final List insertAndReturnList(final ArrayList bookmarks) {
      // The insert goes through DaoAdapterTask with this DAO and the list, ending in
      // insertInTransaction below. The returned List is what insertAndReturnIdsList produces for
      // that list.
      return (List)NumberUtil.runOnDatabase(this.db, false, true, new DaoAdapterTask(this, 0, bookmarks));
   }

   public final void deleteByIds(final List ids) {
      final StringBuilder _stringBuilder = EnumUtil.newStringBuilder("DELETE FROM bookmark_table WHERE id IN (");
      // This writes one placeholder per id; for example, three ids give three placeholders inside
      // the parentheses. A null list is given one placeholder rather than calling size on null.
      NumberUtil.appendPlaceholders(ids == null ? 1 : ids.size(), _stringBuilder);
      final String _sql = _stringBuilder.append(")").toString();
      NumberUtil.runOnDatabase(this.db, false, true, new InClauseQueryTask(0, _sql, ids));
   }

   public final void deleteAll() {
      NumberUtil.runOnDatabase(this.db, false, true, new DaoQueryTask(1));
   }

   // Runs the insert adapter on the given connection; called from the transaction task.
   public static List insertInTransaction(BookmarkDao_Impl impl, ArrayList bookmarks, DbConnection _connection) {
      return impl.insertAdapter.insertAndReturnIdsList(_connection, bookmarks);
   }
}
