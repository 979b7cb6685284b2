// Stand-in for an action on an SVG node.
package unnamed;

public interface NodeAction {
    void applyFill();
}
