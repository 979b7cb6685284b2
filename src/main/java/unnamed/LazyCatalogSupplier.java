/*
 * Supplies one shared Catalog. Suppliers.ofInstance wraps a Catalog built when the class
 * initialises, so every get returns that same object.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class LazyCatalogSupplier implements Supplier {
    public static final LazyCatalogSupplier INSTANCE = new LazyCatalogSupplier();
    public final Supplier delegate = Suppliers.ofInstance(new Catalog());

    @Override
    public final Object get() {
        return (Catalog) this.delegate.get();
    }
}
