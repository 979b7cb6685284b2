// Stand-in for Play Billing's copy of the product details params into the flow params.
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class ProductListUtils {

    private ProductListUtils() {
    }

    /** An unmodifiable copy of the list, in its order. */
    public static ImmutableList toProductList(List products) {
        return ImmutableList.copyOf(products);
    }
}
