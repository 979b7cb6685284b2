// Stand-in for a material shape appearance whose offset adjusts corner sizes: only the member the app calls.
package unnamed;

public class CornerOffsetShape {
    public float offset;

    public float f() {
        return offset;
    }
}
