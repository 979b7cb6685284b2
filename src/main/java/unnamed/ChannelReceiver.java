/*
 * Pulls one element at a time from a BufferedChannel into state and reports with a Boolean whether
 * one was obtained. receive claims a slot by incrementing BufferedChannel.f, maps the counter to a
 * segment and cell, and asks channel.F for that cell. The marker F returns decides the next step:
 * retry with a new counter, stop with FALSE or a close exception, or suspend. When suspending, it
 * parks a CancellableContinuationImpl in waiter and passes itself to F as the callback, so
 * onItemSelected can forward later registrations to that continuation.
 */
package unnamed;

public final class ChannelReceiver implements ItemCallback {
    public final BufferedChannel channel;
    /**
     * Starts as BufferedChannelKt.p and becomes the received element after a successful receive,
     * or BufferedChannelKt.l once channel.u() ends receiving; receive only touches the channel
     * while state is p or l.
     */
    public Object state;
    /**
     * Set while receive suspends and cleared when the continuation is completed with an element or
     * by the channel.u() branch; onItemSelected does nothing while it is null.
     */
    public CancellableContinuationImpl waiter;

    public ChannelReceiver(BufferedChannel tjVar) {
        this.channel = tjVar;
        this.state = BufferedChannelKt.p;
    }

    @Override
    public final void onItemSelected(LinkedSegment segment, int i) {
        CancellableContinuationImpl current = this.waiter;
        if (current != null) {
            current.a(segment, i);
        }
    }

    /**
     * Returns TRUE or FALSE directly when no wait is needed, otherwise the value of
     * continuation.t() after registration. An element already in state makes it return TRUE
     * without claiming another slot.
     */
    public final Object receive(ResumeTarget frame) {
        Object result;
        BufferedChannel channel = this.channel;
        Object current = this.state;
        Symbol initial = BufferedChannelKt.p;
        if (current == initial || current == BufferedChannelKt.l) {
            ChannelSegment segment = (ChannelSegment) BufferedChannel.o.get(channel);
            while (true) {
                // Checked before each slot is claimed. When it holds, a non-null channel.o() is
                // rethrown and otherwise the result is FALSE; in both cases state becomes
                // BufferedChannelKt.l.
                if (channel.u()) {
                    this.state = BufferedChannelKt.l;
                    Throwable closeCause = channel.o();
                    if (closeCause != null) {
                        int ignored = StackTraceRecoverySetting.a;
                        // The throw keyword lets the compiler see that this branch ends; rethrow
                        // throws closeCause unchanged, even a checked throwable.
                        throw rethrow(closeCause);
                    }
                    result = Boolean.FALSE;
                    break;
                }
                long andIncrement = BufferedChannel.f.getAndIncrement(channel);
                long segmentSize = BufferedChannelKt.b;
                // Each loop pass claims a fresh counter. Example with a segment size of 32:
                // counter 70 gives segment 70 / 32 = 2 and cell 70 % 32 = 6.
                long segmentId = andIncrement / segmentSize;
                int index = (int) (andIncrement % segmentSize);
                ChannelSegment found;
                if (segment.c != segmentId) {
                    // The cached segment has a different id, so channel.n is asked for the
                    // matching one; a null answer restarts the loop with a newly claimed counter.
                    found = channel.n(segmentId, segment);
                    if (found == null) {
                        continue;
                    }
                } else {
                    found = segment;
                }
                // The first attempt passes null as the callback; an m result here leads to
                // failState("unreachable").
                Object element = channel.F(found, index, andIncrement, null);
                Symbol suspended = BufferedChannelKt.m;
                if (element != suspended) {
                    Symbol retry = BufferedChannelKt.o;
                    if (element == retry) {
                        // On BufferedChannelKt.o, found.a() runs only when the counter is below
                        // channel.r(); the loop then retries with found as the cached segment.
                        if (andIncrement < channel.r()) {
                            found.a();
                        }
                        segment = found;
                    } else if (element == BufferedChannelKt.n) {
                        // Nothing available yet: suspend until an element arrives or the channel closes
                        CancellableContinuationImpl continuation = ColorMatrices.s(CoroutineStarter.intercepted(frame));
                        try {
                            this.waiter = continuation;
                            // Retries the same cell, now with this receiver as the callback; an m
                            // result hands the segment and cell to the continuation through
                            // onItemSelected.
                            Object element2 = channel.F(found, index, andIncrement, this);
                            if (element2 == suspended) {
                                onItemSelected(found, index);
                            } else {
                                if (element2 == retry) {
                                    if (andIncrement < channel.r()) {
                                        found.a();
                                    }
                                    ChannelSegment retrySegment = (ChannelSegment) BufferedChannel.o.get(channel);
                                    // Mirrors the outer loop, but passes this as the callback and
                                    // completes the continuation instead of returning. When
                                    // channel.u() holds it uses e(FALSE) or e(ResultFailure); when
                                    // an element arrives it stores it in state and uses j(TRUE).
                                    while (true) {
                                        if (channel.u()) {
                                            CancellableContinuationImpl pending = this.waiter;
                                            this.waiter = null;
                                            this.state = BufferedChannelKt.l;
                                            Throwable closeCause = channel.o();
                                            if (closeCause == null) {
                                                pending.e(Boolean.FALSE);
                                            } else {
                                                pending.e(new ResultFailure(closeCause));
                                            }
                                            break;
                                        }
                                        long andIncrement2 = BufferedChannel.f.getAndIncrement(channel);
                                        long segmentSize2 = BufferedChannelKt.b;
                                        long segmentId2 = andIncrement2 / segmentSize2;
                                        int index2 = (int) (andIncrement2 % segmentSize2);
                                        ChannelSegment found2;
                                        if (retrySegment.c != segmentId2) {
                                            found2 = channel.n(segmentId2, retrySegment);
                                            if (found2 == null) {
                                                continue;
                                            }
                                        } else {
                                            found2 = retrySegment;
                                        }
                                        Object element3 = channel.F(found2, index2, andIncrement2, this);
                                        if (element3 == BufferedChannelKt.m) {
                                            onItemSelected(found2, index2);
                                            break;
                                        } else if (element3 == BufferedChannelKt.o) {
                                            if (andIncrement2 < channel.r()) {
                                                found2.a();
                                            }
                                            retrySegment = found2;
                                        } else {
                                            if (element3 == BufferedChannelKt.n) {
                                                throw new IllegalStateException("unexpected");
                                            }
                                            found2.a();
                                            this.state = element3;
                                            this.waiter = null;
                                            continuation.j(Boolean.TRUE, null);
                                            break;
                                        }
                                    }
                                } else {
                                    found.a();
                                    this.state = element2;
                                    this.waiter = null;
                                    continuation.j(Boolean.TRUE, null);
                                }
                            }
                        } catch (Throwable th) {
                            // A throwable raised after the continuation exists goes through
                            // continuation.A() before it is rethrown.
                            continuation.A();
                            throw th;
                        }
                        return continuation.t();
                    } else {
                        found.a();
                        this.state = element;
                        result = Boolean.TRUE;
                        break;
                    }
                } else {
                    DispatchAdapter.failState("unreachable");
                    return null;
                }
            }
        } else {
            // An element has already been received
            result = Boolean.TRUE;
        }
        return result;
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves as is and the RuntimeException
        // return type is never produced.
        throw (T) thrown;
    }
}
