// Stand-in for kotlinx's concurrent linked-list node: the next link and its atomic updater.
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class SegmentNode {
    public static final AtomicReferenceFieldUpdater nextUpdater =
            AtomicReferenceFieldUpdater.newUpdater(SegmentNode.class, Object.class, "next");

    // The next node, null at the tail, or AppUtils2.closedState once the list is closed.
    public volatile Object next;
}
