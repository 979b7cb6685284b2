// Stand-in for RecyclerView's ItemAnimator.ItemHolderInfo: the bounds of an item view.
package unnamed;

public class ItemBounds {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
