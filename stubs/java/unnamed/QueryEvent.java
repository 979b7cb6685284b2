// Stand-in for a search bar's query event: its type (0 asks to reapply the current query) and text.
package unnamed;

public class QueryEvent {
    public final int type;
    public final String query;

    public QueryEvent(int type, String query) {
        this.type = type;
        this.query = query;
    }
}
