/*
 * Supplier that inserts its bookmark rows through the database's bookmark DAO when get is called,
 * returning the DAO's list; only kind 0 is handled.
 */
package unnamed;

import com.qualera.db.AppDB;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Writes bookmarks off the main thread (kind 0, gives their ids).
 */
public final class BookmarkInsertTask implements Supplier {

    private final int kind;
    private final List rows;

    public BookmarkInsertTask(int kind, List rows) {
        this.kind = kind;
        this.rows = rows;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return AppDB.getDatabase().bookmarkDao().insertAndReturnList(new ArrayList(this.rows));
            default:
                // Any other kind is accepted by the constructor and fails only here, when get
                // runs.
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
