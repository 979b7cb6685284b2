// Stand-in for media3's FlagSet: the set flags, keyed by flag index.
package unnamed;

import android.util.SparseBooleanArray;

public final class FlagBits {
    public final SparseBooleanArray bits;

    public FlagBits(SparseBooleanArray bits) {
        this.bits = bits;
    }
}
