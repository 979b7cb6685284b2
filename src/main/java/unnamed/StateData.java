package unnamed;

/**
 * A lecture activity's saved state, two numbers written "first,second"; a missing or unreadable
 * part reads as 0.
 */
public final class StateData {

    public int first;

    public int second;

    public StateData(String text) {
        String[] parts = text.split(",");
        this.first = parse(parts, 0);
        this.second = parse(parts, 1);
    }

    private static int parse(String[] parts, int index) {
        if (index >= parts.length) {
            return 0;
        }
        try {
            return Integer.parseInt(parts[index].trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
