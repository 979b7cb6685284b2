// Stand-in for recyclerview's LayoutManager under its renamed name: hands on to the real LayoutManager; only the members the app calls.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class a extends RecyclerView.LayoutManager {
    /** Width and height of the laid-out area, kept up to date on each layout pass. */
    public int A;
    public int B;
    /** Whether item prefetch is enabled, the largest prefetch count seen, and whether it came from an initial pass. */
    public boolean v = true;
    public int w;
    public boolean x;

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        this.A = getWidth();
        this.B = getHeight();
    }

    public View F(int index) {
        return getChildAt(index);
    }

    /** Decorated bottom edge of a child, through its parent's layout manager. */
    public static int J(View child) {
        return manager(child).getDecoratedBottom(child);
    }

    /** Decorated left edge of a child. */
    public static int L(View child) {
        return manager(child).getDecoratedLeft(child);
    }

    /** Decorated right edge of a child. */
    public static int O(View child) {
        return manager(child).getDecoratedRight(child);
    }

    /** Decorated top edge of a child. */
    public static int P(View child) {
        return manager(child).getDecoratedTop(child);
    }

    private static RecyclerView.LayoutManager manager(View child) {
        return ((RecyclerView) child.getParent()).getLayoutManager();
    }
}
