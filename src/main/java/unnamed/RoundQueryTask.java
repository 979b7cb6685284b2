/*
 * Reads all challenge_result_table rows of one round over the connection passed to apply, copies
 * each row's columns into a new ChallengeResultTable and returns them in an ArrayList. The
 * statement is prepared, bound, stepped through and closed within that one call.
 */
package unnamed;

import com.qualera.db.ChallengeResultTable;

import java.util.ArrayList;
import java.util.function.Function;

/**
 * The challenge results of one round.
 */
public final class RoundQueryTask implements Function {

    private final int round;

    public RoundQueryTask(int round) {
        this.round = round;
    }

    @Override
    public final Object apply(Object obj) {
        DbStatement statement = ((DbConnection) obj).prepare("SELECT * FROM challenge_result_table WHERE round = ?");
        // The round fills the query's only placeholder, at index 1. A round with no rows gives an
        // empty list.
        statement.bindLong(1, this.round);
        ArrayList<ChallengeResultTable> rows = new ArrayList<>();
        try {
            while (statement.step()) {
                ChallengeResultTable row = new ChallengeResultTable();
                row.id = NumberUtil.columnLong(statement, "id");
                row.hash = NumberUtil.columnText(statement, "hash");
                // round here and total_time below are read as long and narrowed to int.
                row.round = (int) NumberUtil.columnLong(statement, "round");
                row.name = NumberUtil.columnText(statement, "name");
                row.username = NumberUtil.columnText(statement, "username");
                row.platform = NumberUtil.columnText(statement, "platform");
                row.country = NumberUtil.columnText(statement, "country");
                row.state = NumberUtil.columnText(statement, "state");
                row.school = NumberUtil.columnText(statement, "school");
                row.results = NumberUtil.columnText(statement, "results");
                row.totalScore = NumberUtil.columnDouble(statement, "total_score");
                row.totalTime = (int) NumberUtil.columnLong(statement, "total_time");
                rows.add(row);
            }
        } finally {
            // Closing in finally frees the statement even when stepping or a column read throws.
            statement.close();
        }
        return rows;
    }
}
