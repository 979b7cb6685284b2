// Stand-in for a future-chaining library's collecting stage: only the members the app calls.
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;

public final class CollectStep implements AsyncFunction {
    public final ChainedFutureFunction owner;
    public final ArrayList results;
    public final int count;
    // true for the stage that collects one result, false for the stage that finishes the list
    public final boolean collect;

    public CollectStep(ChainedFutureFunction owner, ArrayList results, int count) {
        this.owner = owner;
        this.results = results;
        this.count = count;
        this.collect = true;
    }

    public CollectStep(ChainedFutureFunction owner, int count, ArrayList results) {
        this.owner = owner;
        this.results = results;
        this.count = count;
        this.collect = false;
    }

    @Override
    public ListenableFuture apply(Object input) {
        if (collect) {
            results.add(input);
            return Futures.immediateFuture(input);
        }
        return Futures.immediateFuture(ImmutableList.copyOf(results));
    }
}
