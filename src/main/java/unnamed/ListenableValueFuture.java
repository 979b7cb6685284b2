/*
 * Completes a BaseFuture at most once by compare-and-set on its value field through STATE_HELPER.
 * The field moves from null to a value, a FailureState, or a DelegateSetter that mirrors another
 * future. A direct set that wins calls BaseFuture.complete and returns true. Any attempt after the
 * field is non-null returns false.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class  ListenableValueFuture extends BaseFuture {
    public final boolean setValueResult(Object obj) {
        // A null value field means "not yet completed", so a real null result is stored as
        // NULL_MARKER instead.
        if (obj == null) {
            obj = BaseFuture.NULL_MARKER;
        }
        if (!BaseFuture.STATE_HELPER.casValue(this, null, obj)) {
            return false;
        }
        BaseFuture.complete(this);
        return true;
    }


    public final boolean setFailure(Throwable th) {
        FailureState failure = new FailureState(th);
        if (!BaseFuture.STATE_HELPER.casValue(this, null, failure)) {
            return false;
        }
        BaseFuture.complete(this);
        return true;
    }


    public final boolean setFutureResult(ListenableFuture listenableFuture) {
        // getClass throws NullPointerException on a null argument before any state is touched.
        listenableFuture.getClass();
        Object obj = this.value;
        if (obj == null) {
            // An input that is already done is copied right away through getFutureValue, with no
            // listener.
            if (listenableFuture.isDone()) {
                Object futureValue = BaseFuture.getFutureValue(listenableFuture);
                if (!BaseFuture.STATE_HELPER.casValue(this, null, futureValue)) {
                    return false;
                }
                BaseFuture.complete(this);
                return true;
            }
            DelegateSetter setter = new DelegateSetter(this, listenableFuture);
            // Installing the setter makes this future look set, so competing set calls fail. The
            // listener registered next fills in the real outcome when the input finishes.
            if (BaseFuture.STATE_HELPER.casValue(this, null, setter)) {
                try {
                    listenableFuture.addListener(setter, InlineExecutor.INSTANCE);
                    return true;
                } catch (Throwable th) {
                    FailureState failure;
                    try {
                        failure = new FailureState(th);
                    } catch (Throwable unused) {
                        failure = FailureState.FALLBACK;
                    }
                    // This CAS succeeds only while the setter is still in place, so an outcome
                    // already delivered is not overwritten. FALLBACK covers the case where even
                    // building a FailureState throws.
                    BaseFuture.STATE_HELPER.casValue(this, setter, failure);
                    return true;
                }
            } else {
                // Another caller won the race, so the field is read again to see what it holds.
                obj = this.value;
            }
        }
        // If this future was cancelled first, the cancellation is passed on to the input future
        // with the same interrupt flag, and the result is still false.
        if (obj instanceof CancelState) {
            listenableFuture.cancel(((CancelState) obj).mayInterrupt);
        }
        return false;
    }
}
