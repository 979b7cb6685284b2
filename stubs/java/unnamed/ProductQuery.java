// Stand-in for Play Billing's QueryProductDetailsParams: only the members the app calls.
package unnamed;

import java.util.List;

public final class ProductQuery {
    public List products;
}
