// Stand-in for protobuf-lite's AbstractProtobufList: a list field that knows whether it may change.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public class BaseMessageList extends ArrayList implements MessageList {
    public boolean mutable;

    public BaseMessageList(Collection items, boolean mutable) {
        super(items);
        this.mutable = mutable;
    }

    /**
     * Only add and addAll call this, so set, remove and clear still change a frozen list, unlike
     * protobuf-lite, which guards those as well.
     */
    private void ensureMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean add(Object item) {
        ensureMutable();
        return super.add(item);
    }

    @Override
    public void add(int index, Object item) {
        ensureMutable();
        super.add(index, item);
    }

    @Override
    public boolean addAll(Collection items) {
        ensureMutable();
        return super.addAll(items);
    }
}
