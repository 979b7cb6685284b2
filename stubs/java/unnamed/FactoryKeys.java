// Stand-in for androidx lifecycle's ViewModelProvider factory keys: only the members the app calls.
package unnamed;

public final class FactoryKeys {
    public static final Object APPLICATION_KEY = new Object();
}
