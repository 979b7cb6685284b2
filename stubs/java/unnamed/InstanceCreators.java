// Stand-in for protobuf-lite's NewInstanceSchemas: TypeAdapterCache only reads its mode.
package unnamed;

public final class InstanceCreators {
    public static final int MODE = 0;
}
