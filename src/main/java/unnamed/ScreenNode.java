package unnamed;

/**
 * A screen of a registered screen map: its name and the node it shows.
 */
public class ScreenNode {
    public final String name;
    public final Object node;

    public ScreenNode(String name, Object node) {
        this.name = name;
        this.node = node;
    }
}
