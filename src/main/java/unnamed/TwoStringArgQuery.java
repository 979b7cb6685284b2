/*
 * Runs against the DbConnection it is given and serves only kind 0; any other kind throws
 * IllegalStateException. It binds first to exam_type and second to subject, using 1-based
 * parameter positions, and returns the attempt rows read by NoArgQuery.readAttempts.
 */
package unnamed;

import java.util.function.Function;

/**
 * The question attempts of one exam type and subject (kind 0).
 */
public final class TwoStringArgQuery implements Function {

    private final int kind;
    private final String first;
    private final String second;

    public TwoStringArgQuery(int kind, String first, String second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object obj) {
        if (this.kind != 0) {
            throw new IllegalStateException("kind " + this.kind);
        }
        DbStatement statement = ((DbConnection) obj).prepare("SELECT * FROM question_attempt_table WHERE exam_type = ? AND subject = ?");
        StringArgQuery.bindText(statement, 1, this.first);
        StringArgQuery.bindText(statement, 2, this.second);
        return NoArgQuery.readAttempts(statement);
    }
}
