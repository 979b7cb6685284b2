// Stand-in for protobuf-lite's MessageInfo as TypeAdapterCache reads it: flags, default instance and syntax kind.
package unnamed;

public final class TypeInfo {
    public final int flags;
    public final Object defaultInstance;
    private final int kind;

    public TypeInfo(int flags, Object defaultInstance, int kind) {
        this.flags = flags;
        this.defaultInstance = defaultInstance;
        this.kind = kind;
    }

    // 1 for proto2, 2 for proto3.
    public int kind() {
        return kind;
    }
}
