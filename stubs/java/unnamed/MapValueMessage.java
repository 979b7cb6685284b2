// Stand-in for a protobuf-lite generated message: only its default instance.
package unnamed;

public final class MapValueMessage {
    private static final MapValueMessage DEFAULT_INSTANCE = new MapValueMessage();

    /** getDefaultInstance */
    public static MapValueMessage u() {
        return DEFAULT_INSTANCE;
    }
}
