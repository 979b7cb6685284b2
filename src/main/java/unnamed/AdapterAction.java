package unnamed;

/**
 * A row action of a list. Kind 1: a tapped download row redraws the list, so the row shows the
 * current state of its material.
 */
public final class AdapterAction implements Runnable {
    public final ItemList list;
    public final int kind;

    public AdapterAction(ItemList list, int kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                list.refresh();
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
