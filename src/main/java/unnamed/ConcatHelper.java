/*
 * Joins strings with plain concatenation. builderOf starts a StringBuilder from text for longer
 * pages.
 */
package unnamed;

/**
 * String joins the question page is built from.
 */
public final class ConcatHelper {

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat5(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }
}
