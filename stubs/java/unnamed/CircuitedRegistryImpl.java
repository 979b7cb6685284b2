// Stand-in for a library's argument-failure helper: only the member the component sorter calls.
package unnamed;

public final class CircuitedRegistryImpl {

    private CircuitedRegistryImpl() {
    }

    /** Throws IllegalArgumentException with the three parts as its message. */
    public static void illegalArgument(String prefix, Object subject, String suffix) {
        throw new IllegalArgumentException(prefix + subject + suffix);
    }
}
