package unnamed;

/**
 * A fill colour chosen for an SVG node, as the text the node's fill style takes.
 */
public class FillSource {
    public String fill = "";

    public FillSource(String fill) {
        this.fill = fill;
    }
}
