package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The literature books: book name to its chapters (chapter name to text), in file order.
 */
public class BookStore {
    public Map books = new LinkedHashMap();

    /** The book's chapters; an unknown book has none. */
    public final Map getChapters(String name) {
        Object chapters = name == null ? null : books.get(name);
        return chapters instanceof Map ? (Map) chapters : new LinkedHashMap();
    }

    public final String[] getBookNames() {
        return (String[]) books.keySet().toArray(new String[0]);
    }
}
