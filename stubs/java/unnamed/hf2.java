// Stand-in for media3's VideoSize: width a and height b; d is the unknown size.
package unnamed;

public final class hf2 {
    public static final hf2 d = new hf2(0, 0);

    public final int a;
    public final int b;

    public hf2(int width, int height) {
        this.a = width;
        this.b = height;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof hf2)) {
            return false;
        }
        hf2 size = (hf2) other;
        return a == size.a && b == size.b;
    }

    @Override
    public int hashCode() {
        return 31 * a + b;
    }
}
