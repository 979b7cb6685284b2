// Stand-in for kotlinx's thread-context fold operations: kind 6 counts the slots, 7 finds the slot, 8 installs each slot into a ContextStack.
package unnamed;

public final class ContextMarker implements SuspendBlock {
    public final int kind;

    public ContextMarker(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object acc, Object element) {
        if (!(element instanceof ContextSlot)) {
            return acc;
        }
        ContextSlot slot = (ContextSlot) element;
        switch (kind) {
            case 6:
                // A single slot stands for itself; more than one gives their count.
                if (acc instanceof ContextSlot) {
                    return 2;
                }
                int count = (Integer) acc;
                return count == 0 ? slot : count + 1;
            case 7:
                return acc != null ? acc : slot;
            default:
                ContextStack stack = (ContextStack) acc;
                Object previous = slot.threadLocal.get();
                slot.threadLocal.set(slot.value);
                stack.add(slot, previous);
                return stack;
        }
    }
}
