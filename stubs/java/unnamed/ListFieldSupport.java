// Stand-in for protobuf-lite's ListFieldSchemas: TypeAdapterCache only reads its mode.
package unnamed;

public final class ListFieldSupport {
    public static final int MODE = 0;
}
