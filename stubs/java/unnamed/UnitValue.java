// Stand-in for Kotlin's Unit: the one value a block with no result returns.
package unnamed;

public enum UnitValue {
    INSTANCE
}
