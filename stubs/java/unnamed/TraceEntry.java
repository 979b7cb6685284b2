// Stand-in for a named, timed entry of a recorded trace: a copy is a new entry with the same values.
package unnamed;

public class TraceEntry implements Cloneable {
    public String a;
    public long b;
    public Object c;

    public TraceEntry(String name, long time, Object value) {
        this.a = name;
        this.b = time;
        this.c = value;
    }

    @Override
    public TraceEntry clone() {
        return new TraceEntry(a, b, c);
    }
}
