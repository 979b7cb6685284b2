// Stand-in for Room's SupportSQLiteProgram: only the bind members the app calls.
package unnamed;

public interface SupportSQLiteProgram {
    void e(int index, long value);

    void c(int index, double value);

    void o(int index, String value);

    void z(byte[] value, int index);

    void g(int index);
}
