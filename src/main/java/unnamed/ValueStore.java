package unnamed;

/**
 * A single value kept by a supplier (ModuleAdapter variant 26 hands it out through get()), starting
 * from the given number.
 */
public final class ValueStore {
    public Object value;

    public ValueStore(int initial) {
        this.value = Integer.valueOf(initial);
    }
}
