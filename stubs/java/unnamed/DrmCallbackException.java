// Stand-in for media3's MediaDrmCallbackException.
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

public final class DrmCallbackException extends IOException {
    public final SourceSpec spec;
    public final Uri uri;
    public final Map responseHeaders;
    public final long bytesLoaded;

    public DrmCallbackException(SourceSpec spec, Uri uri, Map responseHeaders, long bytesLoaded, Throwable cause) {
        super(cause);
        this.spec = spec;
        this.uri = uri;
        this.responseHeaders = responseHeaders;
        this.bytesLoaded = bytesLoaded;
    }
}
