package unnamed;

import android.net.Uri;

/** Reads values out of encoded texts. */
public final class TextCodec {

    private TextCodec() {
    }

    /** The gclid parameter of an install referrer such as "utm_source=google&gclid=abc"; null when there is none. */
    public static String parseClickId(String referrer) {
        if (referrer == null || referrer.isEmpty()) {
            return null;
        }
        return Uri.parse("?" + referrer).getQueryParameter("gclid");
    }
}
