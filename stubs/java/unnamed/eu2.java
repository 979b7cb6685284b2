// Stand-in for protobuf-lite's MapEntryLite metadata: the key type, the value type and the default value.
package unnamed;

public final class eu2 {
    public final nv2 keyType;
    public final nv2 valueType;
    public final Object defaultValue;

    public eu2(nv2 keyType, nv2 valueType, Object defaultValue) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }
}
