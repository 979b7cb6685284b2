// Stand-in for an obfuscated library class with two roles: a provider of a transport component, and a billing callback holding the values it was made with.
package unnamed;

public class nx1 {
    public final Object a, b, c, d;

    public nx1(Object first, Object second, Object third) {
        this(first, second, third, null);
    }

    public nx1(Object first, Object second, Object third, Object fourth) {
        this.a = first;
        this.b = second;
        this.c = third;
        this.d = fourth;
    }

    /** As a provider: the value it holds. */
    public Object get() {
        return a;
    }
}
