// Stand-in for a search bar's query-change callback.
package unnamed;

public interface DialogListener {
    void onQueryChanged(QueryEvent event);
}
