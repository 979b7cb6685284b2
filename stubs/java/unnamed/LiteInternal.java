// Stand-in for protobuf-lite's Internal charset as the lite schema factory reads it.
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class LiteInternal {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private LiteInternal() {
    }
}
