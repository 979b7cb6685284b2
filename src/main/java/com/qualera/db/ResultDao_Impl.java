/*
 * Gives access to result_table through blocking reads, deletes of all rows or of given ids, a
 * write call for a list of results, and an observable query. Reads and writes go through
 * NumberUtil.performBlocking with query objects. Reads use the flag pair true, false and writes
 * use false, true. observeAll instead hands its query to the database's invalidation tracker for
 * result_table and returns the flow it creates. The static insertResults runs the insert adapter
 * on a connection the caller holds, and both adapters bind sixteen columns in one fixed order.
 */
package com.qualera.db;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDatabase;
import unnamed.DaoWriteCall;
import unnamed.DbConnection;
import unnamed.DbStatement;
import unnamed.EnumUtil;
import unnamed.InsertAdapter;
import unnamed.LongArgQuery;
import unnamed.NoArgQuery;
import unnamed.NumberUtil;
import unnamed.QueryFlow;
import unnamed.SqlArgsCall;
import unnamed.UpdateAdapter;

public final class ResultDao_Impl implements ResultDao {
    private final BaseDatabase database;
    private final InsertAdapter insertAdapterOfResultTable;
    private final UpdateAdapter updateAdapterOfResultTable;

    public ResultDao_Impl(AppDB_Impl appDB_Impl) {
        this.database = appDB_Impl;
        this.insertAdapterOfResultTable = new ResultInsertAdapter(this);
        this.updateAdapterOfResultTable = new ResultUpdateAdapter(this);
    }

    // Inserts the rows on an already opened connection and returns their ids.
    public static List insertResults(ResultDao_Impl resultDao_Impl, ArrayList results, DbConnection connection) {
        // The whole list goes to the adapter in one call rather than one call per row, and the ids
        // come back as a list.
        return resultDao_Impl.insertAdapterOfResultTable.insertAndReturnIdsList(connection, results);
    }

    public final void deleteAll() {
        // The query object takes no argument, so nothing from the caller reaches this statement.
        NumberUtil.performBlocking(this.database, false, true, new NoArgQuery(11));
    }

    public final void deleteByIds(List list) {
        StringBuilder builder = EnumUtil.newStringBuilder("DELETE FROM result_table WHERE id IN (");
        // One placeholder per id (a single one for a null list).
        NumberUtil.appendPlaceholders(list == null ? 1 : list.size(), builder);
        // This closes the IN list. With three ids, appendPlaceholders is asked for three
        // placeholders, and this bracket ends the list they form.
        builder.append(")");
        String sql = builder.toString();
        // The SQL is built on each call because the placeholder count depends on the list size.
        // The same list whose size set that count is the one handed to SqlArgsCall, so the two
        // must stay paired.
        NumberUtil.performBlocking(this.database, false, true, new SqlArgsCall(3, sql, list));
    }

    public final List getAllRecent() {
        // This is a no-argument read like getAllResults, but it uses a different query object; the
        // cast requires a List result.
        return (List) NumberUtil.performBlocking(this.database, true, false, new NoArgQuery(12));
    }

    public final List getAllResults() {
        return (List) NumberUtil.performBlocking(this.database, true, false, new NoArgQuery(9));
    }

    public final ResultTable getById(long id) {
        // The cast means this query object must produce one ResultTable, not a list.
        return (ResultTable) NumberUtil.performBlocking(this.database, true, false, new LongArgQuery(5, id));
    }

    public final List getByEntryDate(long entryDate) {
        return (List) NumberUtil.performBlocking(this.database, true, false, new LongArgQuery(4, entryDate));
    }

    public final QueryFlow observeAll() {
        // result_table is the only table named, so the flow is tied to changes in that table
        // alone. A query that read other tables would need them listed here too.
        return this.database.getInvalidationTracker().createFlow(new String[]{"result_table"}, new NoArgQuery(10));
    }

    public final List updateResults(final ArrayList results) {
        // The list is passed whole in one write call, and the return value is cast to a List.
        return (List) NumberUtil.performBlocking(this.database, false, true, new DaoWriteCall(this, 6, results));
    }

    private static class ResultInsertAdapter extends InsertAdapter {
        final ResultDao_Impl this$0;

        public ResultInsertAdapter(ResultDao_Impl resultDao_Impl) {
            this.this$0 = resultDao_Impl;
        }

        // Binds the columns in the order of the INSERT statement; null strings become SQL NULL.
        @Override
        public void bind(DbStatement statement, Object entity) {
            ResultTable resultTable = (ResultTable) entity;
            // id goes into nullif(?, 0), so an id of 0 inserts as NULL and a nonzero id is kept as
            // given.
            statement.bindLong(1, resultTable.id);
            String contentName = resultTable.contentName;
            if (contentName == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, contentName);
            }
            String examType = resultTable.examType;
            if (examType == null) {
                statement.bindNull(3);
            } else {
                statement.bindText(3, examType);
            }
            // total_score and total_mark are bound as doubles. The time and count fields are int
            // in ResultTable and are widened to long here.
            statement.bindDouble(4, resultTable.totalScore);
            statement.bindLong(5, resultTable.totalTimeSpent);
            statement.bindLong(6, resultTable.timeProvided);
            statement.bindDouble(7, resultTable.totalMark);
            statement.bindLong(8, resultTable.totalAttempted);
            String examMode = resultTable.examMode;
            if (examMode == null) {
                statement.bindNull(9);
            } else {
                statement.bindText(9, examMode);
            }
            String subjects = resultTable.subjects;
            if (subjects == null) {
                statement.bindNull(10);
            } else {
                statement.bindText(10, subjects);
            }
            // scores, marks, time_spents and number_questions hold the comma separated texts that
            // ResultTable.saveResult builds, one value per subject.
            String scores = resultTable.scores;
            if (scores == null) {
                statement.bindNull(11);
            } else {
                statement.bindText(11, scores);
            }
            String marks = resultTable.marks;
            if (marks == null) {
                statement.bindNull(12);
            } else {
                statement.bindText(12, marks);
            }
            String timeSpents = resultTable.timeSpents;
            if (timeSpents == null) {
                statement.bindNull(13);
            } else {
                statement.bindText(13, timeSpents);
            }
            String numberQuestions = resultTable.numberQuestions;
            if (numberQuestions == null) {
                statement.bindNull(14);
            } else {
                statement.bindText(14, numberQuestions);
            }
            String data = resultTable.data;
            if (data == null) {
                statement.bindNull(15);
            } else {
                statement.bindText(15, data);
            }
            // entryDate fills placeholder 16, the last of the sixteen columns in the statement.
            statement.bindLong(16, resultTable.entryDate);
        }

        @Override
        public String createQuery() {
            // INSERT OR IGNORE skips a row that would break a constraint, with no error. Column
            // order here must match the bind indexes above.
            return "INSERT OR IGNORE INTO `result_table` (`id`,`content_name`,`exam_type`,`total_score`,`total_time_spent`,`time_provided`,`total_mark`,`total_attempted`,`exam_mode`,`subjects`,`scores`,`marks`,`time_spents`,`number_questions`,`data`,`entry_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    private static class ResultUpdateAdapter extends UpdateAdapter {
        final ResultDao_Impl this$0;

        public ResultUpdateAdapter(ResultDao_Impl resultDao_Impl) {
            this.this$0 = resultDao_Impl;
        }

        // Binds the SET columns, then the id again for the WHERE clause.
        @Override
        public void bind(DbStatement statement, Object entity) {
            ResultTable resultTable = (ResultTable) entity;
            // The id is bound plainly in SET, so it is rewritten with its own value.
            statement.bindLong(1, resultTable.id);
            String contentName = resultTable.contentName;
            if (contentName == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, contentName);
            }
            String examType = resultTable.examType;
            if (examType == null) {
                statement.bindNull(3);
            } else {
                statement.bindText(3, examType);
            }
            statement.bindDouble(4, resultTable.totalScore);
            statement.bindLong(5, resultTable.totalTimeSpent);
            statement.bindLong(6, resultTable.timeProvided);
            statement.bindDouble(7, resultTable.totalMark);
            statement.bindLong(8, resultTable.totalAttempted);
            String examMode = resultTable.examMode;
            if (examMode == null) {
                statement.bindNull(9);
            } else {
                statement.bindText(9, examMode);
            }
            String subjects = resultTable.subjects;
            if (subjects == null) {
                statement.bindNull(10);
            } else {
                statement.bindText(10, subjects);
            }
            String scores = resultTable.scores;
            if (scores == null) {
                statement.bindNull(11);
            } else {
                statement.bindText(11, scores);
            }
            String marks = resultTable.marks;
            if (marks == null) {
                statement.bindNull(12);
            } else {
                statement.bindText(12, marks);
            }
            String timeSpents = resultTable.timeSpents;
            if (timeSpents == null) {
                statement.bindNull(13);
            } else {
                statement.bindText(13, timeSpents);
            }
            String numberQuestions = resultTable.numberQuestions;
            if (numberQuestions == null) {
                statement.bindNull(14);
            } else {
                statement.bindText(14, numberQuestions);
            }
            String data = resultTable.data;
            if (data == null) {
                statement.bindNull(15);
            } else {
                statement.bindText(15, data);
            }
            statement.bindLong(16, resultTable.entryDate);
            // Index 17 is the WHERE id = ? placeholder. A ResultTable with id 5 rewrites only row
            // 5, and nothing if that row is absent.
            statement.bindLong(17, resultTable.id);
        }

        @Override
        public String createQuery() {
            // UPDATE OR ABORT stops this statement and undoes its own changes if a constraint
            // fails.
            return "UPDATE OR ABORT `result_table` SET `id` = ?,`content_name` = ?,`exam_type` = ?,`total_score` = ?,`total_time_spent` = ?,`time_provided` = ?,`total_mark` = ?,`total_attempted` = ?,`exam_mode` = ?,`subjects` = ?,`scores` = ?,`marks` = ?,`time_spents` = ?,`number_questions` = ?,`data` = ?,`entry_date` = ? WHERE `id` = ?";
        }
    }
}
