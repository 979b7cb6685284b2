package unnamed;

/**
 * Binds an export button to the material it exports and the classroom subject screen that receives
 * the chosen document (ViewClickDispatcher type 18, request code 83).
 */
public final class ExportHolder {
    public final TagItem item;
    public final Object activity;

    public ExportHolder(TagItem item, Object activity) {
        this.item = item;
        this.activity = activity;
    }
}
