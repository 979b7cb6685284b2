package unnamed;

import android.net.Uri;

public final class SampledBitmapException extends ImageProcessingException {
    public SampledBitmapException(Uri uri, String details) {
        // The message holds the prefix and the uri, then a CRLF and the details; throws if uri is null.
        super("crop: Failed to load sampled bitmap: " + uri.toString() + "\r\n" + details);
    }

    public SampledBitmapException(String msg) {
        super(msg);
    }
}
