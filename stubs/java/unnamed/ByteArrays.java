// Stand-in for media3 Util's shared empty byte array.
package unnamed;

public final class ByteArrays {
    public static final byte[] EMPTY = new byte[0];
}
