// Stand-in for a named, timed entry of a recorded trace: a copy is a new entry with the same values.
package unnamed;

public class cr2 implements Cloneable {
    public String a;
    public long b;
    public Object c;

    public cr2(String name, long time, Object value) {
        this.a = name;
        this.b = time;
        this.c = value;
    }

    @Override
    public cr2 clone() {
        return new cr2(a, b, c);
    }
}
