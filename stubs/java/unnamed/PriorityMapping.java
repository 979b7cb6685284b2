// Stand-in for datatransport's PriorityMapping: priorities to the ints stored and scheduled, and back.
package unnamed;

public final class PriorityMapping {

    // The stored value of each priority is its position in UploadPriority.
    public static int toValue(UploadPriority priority) {
        return priority.ordinal();
    }

    public static UploadPriority valueOf(int value) {
        UploadPriority[] priorities = UploadPriority.values();
        if (value < 0 || value >= priorities.length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return priorities[value];
    }
}
