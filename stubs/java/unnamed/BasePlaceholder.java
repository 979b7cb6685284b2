// Stand-in for a library placeholder's base: no members are called on it.
package unnamed;

public abstract class BasePlaceholder {
}
