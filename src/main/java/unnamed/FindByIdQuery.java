/*
 * Reads the lecture tests with one id: apply takes a DbConnection, binds the id as a long and
 * returns whatever QueryTask.readTests reads from the statement.
 */
package unnamed;

import java.util.function.Function;

/**
 * The lecture test rows with an id (kind 2).
 */
public final class FindByIdQuery implements Function {

    private final int kind;
    private final long id;

    public FindByIdQuery(int kind, long id) {
        this.kind = kind;
        this.id = id;
    }

    @Override
    public final Object apply(Object obj) {
        // Any kind but 2 throws IllegalStateException naming the kind, before any query runs.
        if (this.kind != 2) {
            throw new IllegalStateException("kind " + this.kind);
        }
        DbStatement statement = ((DbConnection) obj).prepare("SELECT * FROM lecture_test_table WHERE id = ?");
        // With no LIMIT here, every row with this id is read.
        statement.bindLong(1, this.id);
        return QueryTask.readTests(statement);
    }
}
