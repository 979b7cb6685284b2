/*
 * Holds a context and three Guava suppliers, plus state for asynchronous work: a volatile
 * generation counter, a copy-on-write listener list, a lock and a volatile pending future. The
 * constructor only stores the context and suppliers; generation starts at 0 and pendingFuture at
 * null.
 */
package unnamed;

import android.content.Context;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SupplierHolder {
    public volatile int generation = 0;
    /**
     * Copy-on-write lets the listeners be iterated while others are added or removed, without a
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final Object lock = new Object();
    public final Context context;
    public final Supplier cacheSupplier;
    public final Supplier loaderSupplier;
    public final Supplier executorSupplier;
    public volatile ListenableFuture pendingFuture = null;

    public SupplierHolder(Context context, Supplier supplier, Supplier supplier2, Supplier supplier3) {
        this.context = context;
        this.cacheSupplier = supplier;
        this.loaderSupplier = supplier2;
        this.executorSupplier = supplier3;
    }
}
