// Stand-in for the protobuf encoder's Protobuf.IntEncoding: how an annotated int field is written.
package unnamed;

public enum IntEncoding {
    DEFAULT,
    SIGNED,
    FIXED
}
