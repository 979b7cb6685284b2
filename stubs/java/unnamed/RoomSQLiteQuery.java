// Stand-in for Room's RoomSQLiteQuery: the SQL and its bound arguments, by slot.
package unnamed;

public final class RoomSQLiteQuery {
    public String d;
    /** Per-slot type: 1 long, 2 double, 3 string, 4 blob, 5 null. Slot 0 is unused. */
    public final int[] g;
    public final long[] i;
    public final double[] j;
    public final String[] o;
    public final byte[][] p;

    public RoomSQLiteQuery(String sql, int argumentCount) {
        int size = argumentCount + 1;
        this.d = sql;
        this.g = new int[size];
        this.i = new long[size];
        this.j = new double[size];
        this.o = new String[size];
        this.p = new byte[size][];
    }
}
