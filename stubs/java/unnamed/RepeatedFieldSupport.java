// Stand-in for protobuf-lite's ListFieldSchemas (repeated fields): TypeAdapterCache only reads its mode.
package unnamed;

public final class RepeatedFieldSupport {
    public static final int MODE = 0;
}
