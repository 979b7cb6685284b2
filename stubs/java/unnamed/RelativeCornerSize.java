// Stand-in for material's RelativeCornerSize: a corner size given as a fraction of the shape's bounds.
package unnamed;

public final class RelativeCornerSize implements CornerSize {
    public final float percent;

    public RelativeCornerSize(float percent) {
        this.percent = percent;
    }
}
