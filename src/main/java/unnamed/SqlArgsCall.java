package unnamed;

import java.util.List;
import java.util.function.Function;

/**
 * Runs a statement built with one placeholder per id, binding the ids in order: kind 3 deletes
 * results.
 */
public final class SqlArgsCall implements Function {

    private final int kind;
    private final String sql;
    private final List args;

    public SqlArgsCall(int kind, String sql, List args) {
        this.kind = kind;
        this.sql = sql;
        this.args = args;
    }

    @Override
    public final Object apply(Object obj) {
        if (this.kind != 3) {
            throw new IllegalStateException("kind " + this.kind);
        }
        DbStatement statement = ((DbConnection) obj).prepare(this.sql);
        bindIds(statement, this.args);
        statement.step();
        statement.close();
        return null;
    }

    // Binds each id from index 1; a null id, or a null list, leaves SQL NULL.
    static void bindIds(DbStatement statement, List ids) {
        if (ids == null) {
            return;
        }
        for (int i = 0; i < ids.size(); i++) {
            Object id = ids.get(i);
            if (id == null) {
                statement.bindNull(i + 1);
            } else {
                statement.bindLong(i + 1, ((Number) id).longValue());
            }
        }
    }
}
