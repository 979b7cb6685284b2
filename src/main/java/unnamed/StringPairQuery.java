/*
 * Fetches at most one score row matching both a tag and a subject, using the DbConnection given to
 * apply.
 */
package unnamed;

import java.util.function.Function;

/**
 * The score row of one tag and subject, or null (kind 1).
 */
public final class StringPairQuery implements Function {

    private final int kind;
    private final String tag;
    private final String subject;

    public StringPairQuery(int kind, String tag, String subject) {
        this.kind = kind;
        this.tag = tag;
        this.subject = subject;
    }

    @Override
    public final Object apply(Object obj) {
        // Only kind 1 is handled; any other kind throws before the database is touched.
        if (this.kind != 1) {
            throw new IllegalStateException("kind " + this.kind);
        }
        // The tag binds to placeholder 1 and the subject to 2. A null in either binds SQL NULL,
        // which "=" never matches, so the result is null.
        DbStatement statement = ((DbConnection) obj).prepare("SELECT * FROM score_table WHERE tag = ? AND subject = ? LIMIT 1");
        StringArgQuery.bindText(statement, 1, this.tag);
        StringArgQuery.bindText(statement, 2, this.subject);
        return NoArgQuery.first(LongQuery.readScores(statement));
    }
}
