/*
 * Runs one prepared query on a database connection and turns every result row into a
 * LectureTestTable. apply is the entry point: it prepares sql, binds args as text placeholders in
 * list order, and hands the statement to readTests, which steps through the rows and then closes
 * the statement.
 */
package unnamed;

import com.qualera.db.LectureTestTable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * The lecture test rows of some material codes, one placeholder per code (kind 2). Also holds the
 * reader of lecture_test_table.
 */
public final class QueryTask implements Function {

    /**
     * Only kind 2 is accepted by apply.
     */
    private final int kind;
    private final String sql;
    private final List args;

    public QueryTask(int kind, String sql, List args) {
        this.kind = kind;
        this.sql = sql;
        this.args = args;
    }

    @Override
    public final Object apply(Object obj) {
        // Any other kind throws before the connection is used.
        if (this.kind != 2) {
            throw new IllegalStateException("kind " + this.kind);
        }
        DbStatement statement = ((DbConnection) obj).prepare(this.sql);
        if (this.args != null) {
            // Placeholders count from 1, so args.get(0) binds to placeholder 1; each element is
            // cast to String, so a non-String element throws ClassCastException.
            for (int i = 0; i < this.args.size(); i++) {
                StringArgQuery.bindText(statement, i + 1, (String) this.args.get(i));
            }
        }
        // With args null the sql runs with nothing bound.
        return readTests(statement);
    }

    static List<LectureTestTable> readTests(DbStatement statement) {
        ArrayList<LectureTestTable> rows = new ArrayList<>();
        // The finally block closes the statement even when stepping or a column read throws, so
        // the statement is released either way.
        try {
            while (statement.step()) {
                LectureTestTable row = new LectureTestTable();
                row.id = NumberUtil.columnLong(statement, "id");
                row.materialCode = NumberUtil.columnText(statement, "material_code");
                // Integer columns are read as long and narrowed with a cast; a stored value
                // outside the int range wraps instead of failing.
                row.firstScore = (int) NumberUtil.columnLong(statement, "first_score");
                row.bestScore = (int) NumberUtil.columnLong(statement, "best_score");
                row.attemptCount = (int) NumberUtil.columnLong(statement, "attempt_count");
                row.bestAttemptNumber = (int) NumberUtil.columnLong(statement, "best_attempt_number");
                row.firstResult = NumberUtil.columnText(statement, "first_result");
                row.bestResult = NumberUtil.columnText(statement, "best_result");
                row.firstTimeSpent = (int) NumberUtil.columnLong(statement, "first_time_spent");
                row.bestTimeSpent = (int) NumberUtil.columnLong(statement, "best_time_spent");
                // The four date columns stay long, unlike the counts and scores above.
                row.firstDate = NumberUtil.columnLong(statement, "first_date");
                row.bestDate = NumberUtil.columnLong(statement, "best_date");
                row.lastDate = NumberUtil.columnLong(statement, "last_date");
                row.entryDate = NumberUtil.columnLong(statement, "entry_date");
                rows.add(row);
            }
        } finally {
            statement.close();
        }
        return rows;
    }
}
