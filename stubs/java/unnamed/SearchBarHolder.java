// Stand-in for a search bar: its current query, applied on request, and the listener told of other query events.
package unnamed;

public class SearchBarHolder {
    public String query = "";
    public String appliedQuery;
    public QueryListener listener;

    public String getQuery() {
        return query;
    }

    /** Applies text as the query; previous is the query being replaced, or null. */
    public void applyQuery(String previous, String text) {
        appliedQuery = text;
    }
}
