// Stand-in for Play Billing's product details result: the products found.
package unnamed;

import java.util.List;

public class hm1 {
    public final List a;

    public hm1(List productDetailsList) {
        this.a = productDetailsList;
    }
}
