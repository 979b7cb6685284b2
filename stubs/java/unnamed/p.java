// Stand-in for material's absolute corner size (p): only the members the app calls.
package unnamed;

public class p implements CornerExtent {
    public final float size;

    public p(float size) {
        this.size = size;
    }
}
