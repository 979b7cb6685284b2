/*
 * A coroutine context element for one data-store scope, linked to its enclosing scope through
 * parent. fold, plus, minusKey and get delegate to the invoked function or ContextOps, and the key
 * is ApiRequester.secondaryInstance.
 */
package unnamed;

public final class ScopedDataStore implements ContextElement {
    public final ScopedDataStore	        parent;
    public final DataUpdate	                 data;

    public ScopedDataStore(ScopedDataStore parent, DataUpdate data) {
        this.parent = parent;
        this.data = data;
    }

    @Override
    public final Object fold(Object r, SuspendBlock f) {
        return f.invoke(r, this);
    }

    @Override
    public final CoroutineContextHolder plus(CoroutineContextHolder context) {
        return ContextOps.plus(this, context);
    }

    @Override
    public final ContextElement minusKey(ContextKey key) {
        return ContextOps.minusKey(this, key);
    }

    /**
     * Walks up the parent chain comparing by reference. If any scope holds this same DataUpdate,
     * failState is called to reject the nested update; reaching the root with no match does
     * nothing.
     */
    public final void updateData(DataUpdate f) {
        if(f == data) {
            DispatchAdapter.failState("Calling updateData inside updateData on the same DataStore instance is not supported\n" + "since updates made in the parent updateData call will not be visible to the nested\n" + "updateData call. See https://issuetracker.google.com/issues/241760537 for details.");
        }else if(parent != null) {
            parent.updateData(f);
        }
    }

    @Override
    public final ContextKey getKey() {
        return ApiRequester.secondaryInstance;
    }

    @Override
    public final CoroutineContextHolder get(ContextKey key) {
        return ContextOps.get(this, key);
    }
}
