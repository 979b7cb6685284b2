/*
 * Reads score rows (kind 6) or usage rows (kind 7) whose id equals the stored id, from the
 * connection given to apply. apply prepares and binds the statement, then hands it to the matching
 * static reader, which steps through every row, copies each column into a new row object and
 * closes the statement. An unknown kind throws before anything is prepared.
 */
package unnamed;

import com.qualera.db.ScoreTable;
import com.qualera.db.UsageTable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * The score (6) and usage (7) rows with an id. Also holds the readers of those two tables.
 */
public final class LongQuery implements Function {

    private final int kind;
    private final long id;

    public LongQuery(int kind, long id) {
        this.kind = kind;
        this.id = id;
    }

    @Override
    public final Object apply(Object obj) {
        DbConnection connection = (DbConnection) obj;
        DbStatement statement;
        switch (this.kind) {
            case 6:
                statement = connection.prepare("SELECT * FROM score_table WHERE id = ?");
                statement.bindLong(1, this.id);
                return readScores(statement);
            case 7:
                statement = connection.prepare("SELECT * FROM usage_table WHERE id = ?");
                statement.bindLong(1, this.id);
                return readUsages(statement);
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }

    /**
     * Returns an empty list when the query yields no rows. The finally block closes the statement
     * even when reading a column throws, so the caller never closes it itself.
     */
    static List readScores(DbStatement statement) {
        ArrayList<ScoreTable> rows = new ArrayList<>();
        try {
            while (statement.step()) {
                ScoreTable row = new ScoreTable();
                row.id = NumberUtil.columnLong(statement, "id");
                row.tag = NumberUtil.columnText(statement, "tag");
                row.subject = NumberUtil.columnText(statement, "subject");
                row.score = NumberUtil.columnDouble(statement, "score");
                row.percent = NumberUtil.columnDouble(statement, "percent");
                // The time column is read as a long and cast to int, which keeps only its low 32
                // bits.
                row.time = (int) NumberUtil.columnLong(statement, "time");
                row.updateDate = NumberUtil.columnLong(statement, "update_date");
                rows.add(row);
            }
        } finally {
            statement.close();
        }
        return rows;
    }

    static List readUsages(DbStatement statement) {
        ArrayList<UsageTable> rows = new ArrayList<>();
        try {
            while (statement.step()) {
                UsageTable row = new UsageTable();
                row.id = NumberUtil.columnLong(statement, "id");
                row.key = NumberUtil.columnText(statement, "key");
                // As with the score time, count is narrowed to int by a plain cast.
                row.count = (int) NumberUtil.columnLong(statement, "count");
                row.lastDate = NumberUtil.columnLong(statement, "last_date");
                rows.add(row);
            }
        } finally {
            statement.close();
        }
        return rows;
    }
}
