/*
 * Immutable pixel width and height where each dimension is either non-negative or -1, as in
 * UNSPECIFIED. Equality, hashing and text form all use both values.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class PixelSize {
    public static final PixelSize UNSPECIFIED = new PixelSize(-1, -1);
    public final int width;
    public final int height;

    static {
        new PixelSize(0, 0);
        KeyUtil.keyOf(0);
        KeyUtil.keyOf(1);
    }

    public PixelSize(int w, int h) {
        boolean valid = false;
        // This test amounts to w >= -1 and h >= -1. For example, (-2, 5) fails and checkArgument
        // throws IllegalArgumentException.
        if ((w == -1 || w >= 0) && (h == -1 || h >= 0)) {
            valid = true;
        }
        Preconditions.checkArgument(valid);
        this.width = w;
        this.height = h;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PixelSize)) {
            return false;
        }
        PixelSize other = (PixelSize) obj;
        return this.width == other.width && this.height == other.height;
    }

    @Override
    public final int hashCode() {
        int i = this.width;
        // The width is rotated by 16 bits and then XORed with the height. For example, 100x200
        // gives 6553600 ^ 200 = 6553800.
        return ((i << 16) | (i >>> 16)) ^ this.height;
    }

    @Override
    public final String toString() {
        // For example, UNSPECIFIED prints as "-1x-1".
        return "" + this.width + "x" + this.height;
    }
}
