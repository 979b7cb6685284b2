/*
 * Contract for reporting a selected item as a LinkedSegment and its row index.
 */
package unnamed;

public interface ItemCallback {
    void onItemSelected(LinkedSegment segment, int row);
}
