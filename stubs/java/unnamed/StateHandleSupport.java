// Stand-in for androidx lifecycle's SavedStateHandleSupport: only the members the app calls.
package unnamed;

public final class StateHandleSupport {
    public static final Object STATE_OWNER_KEY = new Object();
    public static final Object STORE_OWNER_KEY = new Object();
    public static final Object DEFAULT_ARGS_KEY = new Object();

    // lifecycle 2.3.1 serves no saved-state handles provider, so there is nothing to register.
    public static void enableStateHandles(Object owner) {
    }
}
