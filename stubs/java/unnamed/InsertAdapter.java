// Stand-in for Room's EntityInsertAdapter: binds an entity to the adapter's INSERT and runs it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class InsertAdapter<T> {
    public final DatabaseBase database;
    public final int kind;

    public InsertAdapter() {
        this(null, -1);
    }

    // The adapter WorkManager's DAO builds for one of its own tables (kind); the app inserts
    // only through its own subclasses, which give the query and the binding.
    public InsertAdapter(DatabaseBase database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    public String createQuery() {
        throw new UnsupportedOperationException("no insert query for WorkManager table " + kind);
    }

    public void bind(DbStatement statement, T entity) {
        throw new UnsupportedOperationException("no binding for WorkManager table " + kind);
    }

    /** Inserts one row; the new row id, or -1 when OR IGNORE skipped it. */
    public final Long insertAndReturnId(DbConnection connection, T entity) {
        if (entity == null) {
            return -1L;
        }
        DbStatement statement = connection.prepare(createQuery());
        try {
            bind(statement, entity);
            return statement.execute();
        } finally {
            statement.close();
        }
    }

    public final Long insertEntity(DbConnection connection, T entity) {
        return insertAndReturnId(connection, entity);
    }

    /** Inserts the rows in order; the row ids in the same order. */
    public final List<Long> insertAndReturnIdsList(DbConnection connection, Iterable<? extends T> entities) {
        ArrayList<Long> ids = new ArrayList<>();
        if (entities == null) {
            return ids;
        }
        for (T entity : entities) {
            ids.add(insertAndReturnId(connection, entity));
        }
        return ids;
    }

    public final List<Long> insertEntities(DbConnection connection, Iterable<? extends T> entities) {
        return insertAndReturnIdsList(connection, entities);
    }
}
