// Accessor for the package-private RecyclerView members that unnamed.PrefetchRegistry calls.
package androidx.recyclerview.widget;

public final class RecyclerAccess {
    private RecyclerAccess() {}

    public static boolean hasPendingUpdates(RecyclerView recyclerView) {
        return recyclerView.mAdapterHelper.hasPendingUpdates();
    }

    public static RecyclerView.State state(RecyclerView recyclerView) {
        return recyclerView.mState;
    }

    public static void updateViewCacheSize(RecyclerView recyclerView) {
        recyclerView.mRecycler.updateViewCacheSize();
    }

    public static int prefetchMaxCountObserved(RecyclerView.LayoutManager layoutManager) {
        return layoutManager.mPrefetchMaxCountObserved;
    }

    public static void setPrefetchMaxCountObserved(RecyclerView.LayoutManager layoutManager, int count) {
        layoutManager.mPrefetchMaxCountObserved = count;
    }

    public static void setPrefetchMaxObservedInInitialPrefetch(RecyclerView.LayoutManager layoutManager, boolean initial) {
        layoutManager.mPrefetchMaxObservedInInitialPrefetch = initial;
    }
}
