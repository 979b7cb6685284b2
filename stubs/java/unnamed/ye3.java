// Stand-in for a protobuf-lite generated message: only its default instance.
package unnamed;

public final class ye3 {
    private static final ye3 DEFAULT_INSTANCE = new ye3();

    /** getDefaultInstance */
    public static ye3 u() {
        return DEFAULT_INSTANCE;
    }
}
