// Stand-in for a search bar's query listener.
package unnamed;

public interface QueryListener {
    void onQueryEvent(QueryEvent event);
}
