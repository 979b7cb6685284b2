// Stand-in for media3's VideoSize: width a and height b; d is the unknown size.
package unnamed;

public final class VideoSize {
    public static final VideoSize d = new VideoSize(0, 0);

    public final int a;
    public final int b;

    public VideoSize(int width, int height) {
        this.a = width;
        this.b = height;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof VideoSize)) {
            return false;
        }
        VideoSize size = (VideoSize) other;
        return a == size.a && b == size.b;
    }

    @Override
    public int hashCode() {
        return 31 * a + b;
    }
}
