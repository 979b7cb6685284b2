package unnamed;

import java.util.List;

/**
 * The exam catalogue laid out as a table: one column per subject, with its name and whether it
 * is shown. Every subject of the catalogue is shown, as the game pickers offer them all.
 */
public class Catalog {

    /** One subject column of the table. */
    public static final class Column {
        public boolean visible = true;
    }

    public static final class Table {
        public int size;
        public Column[] columns = new Column[0];
        public String[] names = new String[0];
    }

    public final Table table = new Table();

    public Catalog() {
        this(ActionForm.getInstance().getSubjectNames());
    }

    public Catalog(List subjectNames) {
        table.size = subjectNames.size();
        table.columns = new Column[table.size];
        table.names = new String[table.size];
        for (int i = 0; i < table.size; i++) {
            table.columns[i] = new Column();
            table.names[i] = String.valueOf(subjectNames.get(i));
        }
    }
}
