// Stand-in for protobuf-lite's MapFieldSchemas: TypeAdapterCache only reads its mode.
package unnamed;

public final class MapFieldSupport {
    public static final int MODE = 0;
}
