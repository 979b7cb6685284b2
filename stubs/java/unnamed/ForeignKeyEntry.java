// Stand-in for Room's foreign-key row with its sequence: one row of PRAGMA foreign_key_list.
package unnamed;

public final class ForeignKeyEntry implements Comparable {
    public final String from;
    public final int id;
    public final int seq;
    public final String to;

    public ForeignKeyEntry(String from, int id, int seq, String to) {
        this.from = from;
        this.id = id;
        this.seq = seq;
        this.to = to;
    }

    /** Rows of one key (same id) stay together, in their column sequence. */
    @Override
    public int compareTo(Object other) {
        ForeignKeyEntry that = (ForeignKeyEntry) other;
        int result = Integer.compare(id, that.id);
        return result != 0 ? result : Integer.compare(seq, that.seq);
    }
}
