// Stand-in for the vector drawable's group node: only the members the app calls.
package unnamed;

import android.graphics.Matrix;

import java.util.ArrayList;

public class GroupNode extends VectorNode {
    public final Matrix matrix = new Matrix();
    public final Matrix transform = new Matrix();
    public final ArrayList<VectorNode> children = new ArrayList<>();

    public GroupNode() {
    }

    /**
     * Copies the transform; child groups are copied in turn, shapes are shared.
     */
    public GroupNode(GroupNode copy, NodeMap names) {
        transform.set(copy.transform);
        for (VectorNode child : copy.children) {
            children.add(child instanceof GroupNode ? new GroupNode((GroupNode) child, names) : child);
        }
    }
}
