package unnamed;

/**
 * Builders started with several parts already joined, for the result sheet's HTML.
 */
public final class StringConcat {

    public static StringBuilder start(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static StringBuilder pair(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
