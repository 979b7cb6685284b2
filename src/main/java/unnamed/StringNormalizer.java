package unnamed;

import android.text.Html;

/** Reduces question and option HTML to the plain text a game screen shows. */
public final class StringNormalizer {

    private StringNormalizer() {
    }

    /** The text without tags and with entities decoded, white space runs folded to one space. */
    public static String normalize(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().replaceAll("\\s+", " ");
    }
}
