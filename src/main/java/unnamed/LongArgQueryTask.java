/*
 * Reads the lecture activity rows whose id equals arg from the connection given to apply; kind 1
 * is the only kind served.
 */
package unnamed;

import java.util.function.Function;

/**
 * The lecture activity rows with an id (kind 1).
 */
public final class LongArgQueryTask implements Function {

    private final int kind;
    private final long arg;

    public LongArgQueryTask(int kind, long arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object apply(Object obj) {
        // Any other kind fails here, before a statement is prepared, so nothing is left to close.
        if (this.kind != 1) {
            throw new IllegalStateException("kind " + this.kind);
        }
        DbStatement statement = ((DbConnection) obj).prepare("SELECT * FROM lecture_activity_table WHERE id = ?");
        statement.bindLong(1, this.arg);
        return DaoQueryTask.readLectureActivities(statement);
    }
}
