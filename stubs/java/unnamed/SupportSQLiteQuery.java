// Stand-in for Room's SupportSQLiteQuery: only the members the app implements.
package unnamed;

public interface SupportSQLiteQuery {
    String E();

    void F(SupportSQLiteProgram program);
}
