// Stand-in for material's absolute corner size (p): only the members the app calls.
package unnamed;

public class AbsoluteCornerSize implements CornerExtent {
    public final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }
}
