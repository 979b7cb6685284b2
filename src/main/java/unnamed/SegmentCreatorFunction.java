package unnamed;

/**
 * Function reference to createSegment: it takes a segment id and the previous segment and returns
 * a new SemaphoreSegment.
 */
public final class SegmentCreatorFunction extends FunctionReferenceImpl implements Function2 {
    public static final SegmentCreatorFunction INSTANCE = new SegmentCreatorFunction(
            2, SemaphoreKt.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object i(Object p1, Object p2) {
        long id = ((Number) p1).longValue();
        SemaphoreSegment previous = (SemaphoreSegment) p2;
        // The value read is discarded. The new segment always gets 0 as its third argument.
        int ignored = SemaphoreKt.a;
        return new SemaphoreSegment(id, previous, 0);
    }

    public SegmentCreatorFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
