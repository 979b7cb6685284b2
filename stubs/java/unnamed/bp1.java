// Stand-in for material's RelativeCornerSize: a corner size given as a fraction of the shape's bounds.
package unnamed;

public final class bp1 implements xv {
    public final float percent;

    public bp1(float percent) {
        this.percent = percent;
    }
}
