// Stand-in for the vector drawable's clip-path node: only the members the app calls.
package unnamed;

public class VectorClipNode extends VectorShapeNode {
}
