// Stand-in for androidx.sqlite's SQLiteStatement as the schema reader sees it: DbStatement implements it.
package unnamed;

public interface SqlStatement extends AutoCloseable {

    boolean step();

    long getLong(int index);

    String getText(int index);

    /** The index of the named result column, -1 when there is none. */
    int getColumnIndex(String name);

    @Override
    void close();
}
