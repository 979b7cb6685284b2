package unnamed;

import java.util.function.Function;

/**
 * The question attempt queries on one text: by content name (1), one attempt by code (2).
 */
public final class StringArgQuery implements Function {

    private final String arg;
    private final int kind;

    public StringArgQuery(String arg, int kind) {
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        DbConnection connection = (DbConnection) obj;
        DbStatement statement;
        switch (this.kind) {
            case 1:
                statement = connection.prepare("SELECT * FROM question_attempt_table WHERE content_name = ?");
                bindText(statement, 1, this.arg);
                return NoArgQuery.readAttempts(statement);
            case 2:
                statement = connection.prepare("SELECT * FROM question_attempt_table WHERE code = ? LIMIT 1");
                bindText(statement, 1, this.arg);
                return NoArgQuery.first(NoArgQuery.readAttempts(statement));
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }

    // A null text binds as SQL NULL.
    static void bindText(DbStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }
}
