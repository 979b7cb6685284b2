/*
 * Process-wide singleton supplying one Config, created when the class loads and returned unchanged
 * by every get through a fixed-instance delegate.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class ConfigSupplier implements Supplier<Config> {

    public static final ConfigSupplier INSTANCE = new ConfigSupplier();

    public final Supplier<Config> delegate = Suppliers.ofInstance(new Config());

    @Override
    public final Config get() {
        return delegate.get();
    }
}
