// Stand-in for the vector drawable's shape node (the base of its path and clip-path nodes): only the members the app calls.
package unnamed;

public class VectorShapeNode extends VectorNode {
    public PathData[] pathData;
    /** 0 for non-zero winding, any other value for even-odd. */
    public int fillType = 0;
}
