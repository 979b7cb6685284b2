// Stand-in for a kotlinx coroutines flow collector wrapper: hands each value on to the wrapped collector.
package unnamed;

public final class lj1 implements zl0 {
    public final zl0 collector;
    public final Object state;
    public final int label;

    public lj1(zl0 collector, Object state, int label) {
        this.collector = collector;
        this.state = state;
        this.label = label;
    }

    @Override
    public Object emit(Object value, f52 continuation) {
        return collector.emit(value, continuation);
    }
}
