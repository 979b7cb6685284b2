// Stand-in for Room's EntityDeleteOrUpdateAdapter: binds an entity to the adapter's UPDATE and runs it.
package unnamed;

public abstract class UpdateAdapter<T> {

    public abstract String createQuery();

    public abstract void bind(DbStatement statement, T entity);

    /** Updates one row; the number of rows changed. */
    public final int handle(DbConnection connection, T entity) {
        if (entity == null) {
            return 0;
        }
        DbStatement statement = connection.prepare(createQuery());
        try {
            bind(statement, entity);
            return (int) statement.execute();
        } finally {
            statement.close();
        }
    }

    public final int updateEntity(DbConnection connection, T entity) {
        return handle(connection, entity);
    }

    /** Updates each row in turn; the total number of rows changed. */
    public final int handleMultiple(DbConnection connection, Iterable<? extends T> entities) {
        int total = 0;
        if (entities == null) {
            return total;
        }
        for (T entity : entities) {
            total += handle(connection, entity);
        }
        return total;
    }

    public final int updateEntities(DbConnection connection, Iterable<? extends T> entities) {
        return handleMultiple(connection, entities);
    }
}
