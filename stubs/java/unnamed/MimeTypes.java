// Stand-in for media3's MIME type normalisation: lower case, with the common aliases mapped.
package unnamed;

import java.util.Locale;

public final class MimeTypes {

    private MimeTypes() {
    }

    public static String l(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        String normalized = mimeType.trim().toLowerCase(Locale.ROOT);
        switch (normalized) {
            case "audio/mp3":
                return "audio/mpeg";
            case "audio/x-flac":
                return "audio/flac";
            case "audio/x-wav":
                return "audio/wav";
            default:
                return normalized;
        }
    }
}
