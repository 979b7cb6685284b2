/*
 * Runs one argument-free statement on the connection passed to apply, picked by kind: 8 reads
 * every question attempt, 9 and 10 both read every result, 11 deletes every result, 12 reads
 * results newest first and 13 reads every round. The static readers are shared with LongArgQuery,
 * which prepares and binds its own statements and then delegates here. Each reader owns the
 * statement it receives: it steps until no row is left, builds one row object per step and closes
 * the statement in a finally block, returning an empty list when nothing matches.
 */
package unnamed;

import com.qualera.db.QuestionAttemptTable;
import com.qualera.db.ResultTable;
import com.qualera.db.RoundTable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * The DAOs' queries without arguments; kind picks the statement and how its rows are read.
 * Also holds the row readers of the result, round and question attempt tables.
 */
public final class NoArgQuery implements Function {

    /**
     * Fixed at construction; apply switches on it on each call, so one instance can be run again
     * on other connections.
     */
    private final int kind;

    public NoArgQuery(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        DbConnection connection = (DbConnection) obj;
        switch (this.kind) {
            case 8:
                return readAttempts(connection.prepare("SELECT * FROM question_attempt_table"));
            case 9:
            // Kinds 9 and 10 run the same query and return the same list of result rows.
            case 10:
                return readResults(connection.prepare("SELECT * FROM result_table"));
            case 11:
                DbStatement statement = connection.prepare("DELETE FROM result_table");
                try {
                    // A single step runs the DELETE, which yields no rows to read; the statement
                    // is closed in finally even if the step throws.
                    statement.step();
                } finally {
                    statement.close();
                }
                // Kind 11 has nothing to return, so the caller gets null rather than a list.
                return null;
            case 12:
                // Newest first.
                return readResults(connection.prepare("SELECT * FROM result_table ORDER BY entry_date DESC"));
            case 13:
                return readRounds(connection.prepare("SELECT * FROM round_table"));
            // Any kind outside 8 to 13 fails here without preparing a statement.
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }

    /**
     * Serves kinds 9, 10 and 12 here and LongArgQuery's entry date and id queries. The time spent,
     * time provided and attempted counts are read as longs and cast to int, keeping only the low
     * 32 bits.
     */
    static List readResults(DbStatement statement) {
        ArrayList<ResultTable> rows = new ArrayList<>();
        try {
            while (statement.step()) {
                ResultTable row = new ResultTable();
                row.id = NumberUtil.columnLong(statement, "id");
                row.contentName = NumberUtil.columnText(statement, "content_name");
                row.examType = NumberUtil.columnText(statement, "exam_type");
                row.totalScore = NumberUtil.columnDouble(statement, "total_score");
                row.totalTimeSpent = (int) NumberUtil.columnLong(statement, "total_time_spent");
                row.timeProvided = (int) NumberUtil.columnLong(statement, "time_provided");
                row.totalMark = NumberUtil.columnDouble(statement, "total_mark");
                row.totalAttempted = (int) NumberUtil.columnLong(statement, "total_attempted");
                row.examMode = NumberUtil.columnText(statement, "exam_mode");
                row.subjects = NumberUtil.columnText(statement, "subjects");
                row.scores = NumberUtil.columnText(statement, "scores");
                row.marks = NumberUtil.columnText(statement, "marks");
                row.timeSpents = NumberUtil.columnText(statement, "time_spents");
                row.numberQuestions = NumberUtil.columnText(statement, "number_questions");
                row.data = NumberUtil.columnText(statement, "data");
                row.entryDate = NumberUtil.columnLong(statement, "entry_date");
                rows.add(row);
            }
        } finally {
            statement.close();
        }
        return rows;
    }

    /**
     * Serves kind 8 and LongArgQuery's entry date query. Difficulty, the attempt and pass counts
     * and both times are read as longs and narrowed to int by plain casts.
     */
    static List readAttempts(DbStatement statement) {
        ArrayList<QuestionAttemptTable> rows = new ArrayList<>();
        try {
            while (statement.step()) {
                QuestionAttemptTable row = new QuestionAttemptTable();
                row.Id = NumberUtil.columnLong(statement, "id");
                row.Code = NumberUtil.columnText(statement, "code");
                row.ContentName = NumberUtil.columnText(statement, "content_name");
                row.ExamType = NumberUtil.columnText(statement, "exam_type");
                row.Subject = NumberUtil.columnText(statement, "subject");
                row.Season = NumberUtil.columnText(statement, "season");
                row.QuestionNumber = NumberUtil.columnText(statement, "question_number");
                row.Topic = NumberUtil.columnText(statement, "topic");
                row.DifficultyLevel = (int) NumberUtil.columnLong(statement, "difficulty_level");
                row.FirstAnswer = NumberUtil.columnText(statement, "first_answer");
                row.AttemptCount = (int) NumberUtil.columnLong(statement, "attempt_count");
                row.PassFirstAttempt = (int) NumberUtil.columnLong(statement, "pass_first_attempt");
                row.PassCount = (int) NumberUtil.columnLong(statement, "pass_count");
                row.FirstTime = (int) NumberUtil.columnLong(statement, "first_time");
                row.TotalTime = (int) NumberUtil.columnLong(statement, "total_time");
                row.EntryDate = NumberUtil.columnLong(statement, "entry_date");
                row.UpdateDate = NumberUtil.columnLong(statement, "update_date");
                rows.add(row);
            }
        } finally {
            statement.close();
        }
        return rows;
    }

    static List readRounds(DbStatement statement) {
        ArrayList<RoundTable> rows = new ArrayList<>();
        try {
            while (statement.step()) {
                RoundTable row = new RoundTable();
                row.id = NumberUtil.columnLong(statement, "id");
                row.resultId = NumberUtil.columnLong(statement, "result_id");
                row.round = (int) NumberUtil.columnLong(statement, "round");
                row.totalScore = NumberUtil.columnDouble(statement, "total_score");
                row.totalTimeSpent = (int) NumberUtil.columnLong(statement, "total_time_spent");
                row.totalMark = NumberUtil.columnDouble(statement, "total_mark");
                row.subjects = NumberUtil.columnText(statement, "subjects");
                // The table stores started and posted as numbers; any non-zero value, not only 1,
                // reads as true.
                row.started = NumberUtil.columnLong(statement, "started") != 0;
                row.entryDate = NumberUtil.columnLong(statement, "entry_date");
                row.submitDate = NumberUtil.columnLong(statement, "submit_date");
                row.posted = NumberUtil.columnLong(statement, "posted") != 0;
                rows.add(row);
            }
        } finally {
            statement.close();
        }
        return rows;
    }

    // The first row, or null when there is none.
    static Object first(List rows) {
        // Only the first row is kept; for LongArgQuery's id query at most one row comes back
        // anyway because of LIMIT 1.
        return rows.isEmpty() ? null : rows.get(0);
    }
}
