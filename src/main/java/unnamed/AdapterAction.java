package unnamed;

/**
 * A row action of a list. Kind 1: a tapped download row asks the server for its material (the
 * row's download state is held in download; the reply goes to ModuleAdapter variant 1) and redraws
 * the list, so the row shows the current state of its material.
 */
public final class AdapterAction {
    public final ItemList list;
    public final int kind;
    public final DownloadViewModel download = new DownloadViewModel();

    public AdapterAction(ItemList list, int kind) {
        this.list = list;
        this.kind = kind;
    }

    public void open(AnswerItem row) {
        switch (kind) {
            case 1:
                download.request(row.tag);
                list.refresh();
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
