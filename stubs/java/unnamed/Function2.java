// Stand-in for Kotlin's Function2: a block of two arguments.
package unnamed;

public interface Function2 {
    Object i(Object p1, Object p2);
}
