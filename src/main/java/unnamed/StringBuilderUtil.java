package unnamed;

/**
 * Starts a builder with several parts already joined.
 */
public final class StringBuilderUtil {

    public static StringBuilder concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
