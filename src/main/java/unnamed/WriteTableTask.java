/*
 * Runs as a function of the transaction's DbConnection: kind 1 inserts the lecture test row
 * through the DAO and returns what insertTable gives back, while the update path returns null.
 */
package unnamed;

import com.qualera.db.LectureTestDao_Impl;
import com.qualera.db.LectureTestTable;

import java.util.function.Function;

/**
 * Writes one lecture test row on the transaction's connection: insert (1, gives the id) or
 * update (0).
 */
public final class WriteTableTask implements Function {

    private final LectureTestDao_Impl dao;
    private final LectureTestTable table;
    private final int kind;

    public WriteTableTask(LectureTestDao_Impl dao, LectureTestTable table, int kind) {
        this.dao = dao;
        this.table = table;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        DbConnection connection = (DbConnection) obj;
        // Any kind other than 1, not only 0, falls through to the update branch, so those callers
        // always get null.
        if (this.kind == 1) {
            return LectureTestDao_Impl.insertTable(this.dao, this.table, connection);
        }
        LectureTestDao_Impl.updateTable(this.dao, this.table, connection);
        return null;
    }
}
