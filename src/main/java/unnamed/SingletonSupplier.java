/*
 * Hands out one SingletonValue, made when the class initializes, through a Guava instance
 * supplier, so every get() returns the same object. ensureLoaded only fetches that object to force
 * the initialization.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class SingletonSupplier implements Supplier {
    public static final SingletonSupplier INSTANCE = new SingletonSupplier();
    public final Supplier supplier = Suppliers.ofInstance(new SingletonValue());

    @Override
    public final SingletonValue get() {
        return (SingletonValue) this.supplier.get();
    }

    public static void ensureLoaded() {
        SingletonSupplier.INSTANCE.get().getClass();
    }
}
