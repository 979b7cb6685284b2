// Stand-in for the vector drawable's node base (groups and shapes): used only as a type.
package unnamed;

public abstract class VectorNode {
}
