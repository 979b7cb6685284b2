// Stand-in for kotlinx's Deferred key: one shared instance.
package unnamed;

public final class DeferredKey {
    public static final DeferredKey INSTANCE = new DeferredKey();
}
