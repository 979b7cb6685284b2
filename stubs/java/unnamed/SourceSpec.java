// Stand-in for media3's DataSpec: only the members the app calls.
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class SourceSpec {
    public final Uri uri;
    public final int httpMethod;
    public final byte[] httpBody;
    public final Map headers;
    public final long position;
    public final long length;
    public final int flags;

    /**
     * Unlike media3's DataSpec, position and length go unchecked and headers are stored uncopied.
     */
    public SourceSpec(Uri uri, int httpMethod, byte[] httpBody, Map headers, long position, long length, int flags) {
        this.uri = uri;
        this.httpMethod = httpMethod;
        this.httpBody = httpBody;
        this.headers = headers;
        this.position = position;
        this.length = length;
        this.flags = flags;
    }
}
