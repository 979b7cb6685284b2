// Stand-in for material's AdjustedCornerSize: another corner size shifted by a fixed adjustment.
package unnamed;

public final class AdjustedCornerSize implements CornerSize {
    public final float adjustment;
    public final CornerSize other;

    public AdjustedCornerSize(float adjustment, CornerSize other) {
        this.adjustment = adjustment;
        this.other = other;
    }
}
