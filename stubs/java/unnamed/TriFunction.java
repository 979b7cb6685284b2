// Stand-in for Kotlin's three-argument function type (Function3): only the member the app calls.
package unnamed;

public interface TriFunction {
    Object invoke(Object p1, Object p2, Object p3);
}
