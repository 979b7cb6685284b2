/*
 * A Comparable key that orders by order first and by index to break ties.
 */
package unnamed;

public final class SortOrder implements Comparable {
    public int index;
    public int order;

    @Override
    public final int compareTo(Object o) {
        SortOrder sortOrder2 = (SortOrder) o;
        int i = this.order;
        int i2 = sortOrder2.order;
        // The sign of the difference decides; e.g. equal orders of 2 with indexes 5 and 3 return
        // 2, so this one sorts after.
        return i != i2 ? i - i2 : this.index - sortOrder2.index;
    }

    @Override
    public final String toString() {
        return "Order{order=" + this.order + ", index=" + this.index + "}";
    }
}
