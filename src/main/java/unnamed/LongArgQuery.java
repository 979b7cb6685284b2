/*
 * Runs one of three single-parameter SELECTs on the connection passed to apply, chosen by kind,
 * with arg bound as the only parameter. Reading the rows and closing the statement are left to
 * NoArgQuery's readers, so each call returns a fresh list, or for kind 5 a single row or null.
 */
package unnamed;

import java.util.function.Function;

/**
 * The DAOs' queries on one number: attempts (3) and results (4) of an entry date, a result by
 * id (5).
 */
public final class LongArgQuery implements Function {

    private final int kind;
    private final long arg;

    public LongArgQuery(int kind, long arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object apply(Object obj) {
        DbConnection connection = (DbConnection) obj;
        DbStatement statement;
        switch (this.kind) {
            case 3:
                statement = connection.prepare("SELECT * FROM question_attempt_table WHERE entry_date = ?");
                statement.bindLong(1, this.arg);
                return NoArgQuery.readAttempts(statement);
            case 4:
                statement = connection.prepare("SELECT * FROM result_table WHERE entry_date = ?");
                statement.bindLong(1, this.arg);
                return NoArgQuery.readResults(statement);
            // LIMIT 1 plus first gives the row with that id, or null when no row has it, so this
            // kind returns a row rather than a list.
            case 5:
                statement = connection.prepare("SELECT * FROM result_table WHERE id = ? LIMIT 1");
                statement.bindLong(1, this.arg);
                return NoArgQuery.first(NoArgQuery.readResults(statement));
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
