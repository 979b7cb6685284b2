// Stand-in for protobuf-lite's Internal: the charset, the empty byte array and the null check.
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ProtoInternal {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
    public static final byte[] EMPTY_BYTES = new byte[0];

    private ProtoInternal() {
    }

    /** Returns obj, or throws NullPointerException naming it when it is null. */
    public static Object checkNotNull(Object obj, String name) {
        if (obj == null) {
            throw new NullPointerException(name);
        }
        return obj;
    }
}
