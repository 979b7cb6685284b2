// Stand-in for material's AdjustedCornerSize: another corner size shifted by a fixed adjustment.
package unnamed;

public final class x3 implements xv {
    public final float adjustment;
    public final xv other;

    public x3(float adjustment, xv other) {
        this.adjustment = adjustment;
        this.other = other;
    }
}
