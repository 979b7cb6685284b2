// Stand-in for a kotlinx coroutines flow collector wrapper: hands each value on to the wrapped collector.
package unnamed;

public final class FlowCollectorWrapper implements Function2 {
    public final Function2 collector;
    public final Object state;
    public final int label;

    public FlowCollectorWrapper(Function2 collector, Object state, int label) {
        this.collector = collector;
        this.state = state;
        this.label = label;
    }

    /** The collector's emit: Function2 is the two-argument block (value, continuation). */
    @Override
    public Object i(Object value, Object continuation) {
        return collector.i(value, continuation);
    }
}
