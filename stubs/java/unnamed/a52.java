// Stand-in for Room's SupportSQLiteQuery: only the members the app implements.
package unnamed;

public interface a52 {
    String E();

    void F(z42 program);
}
