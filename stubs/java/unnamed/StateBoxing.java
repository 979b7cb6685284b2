// Stand-in for kotlinx's unboxState: the value a completed job's state holds (no state is boxed here).
package unnamed;

public final class StateBoxing {
    public static Object unbox(Object state) {
        return state;
    }
}
