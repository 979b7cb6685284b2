// Stand-in for Guava AbstractFuture's state as its compare-and-set helper sees it: value, waiter stack and listener stack.
package unnamed;

public abstract class CasTarget {
    public volatile Object value;
    public volatile TaskWaiter waiters;
    public volatile Task task;
}
