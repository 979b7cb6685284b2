package unnamed;

import com.qualera.db.AppDB;

import java.util.ArrayList;
import java.util.function.Supplier;

/**
 * Writes a list of rows off the main thread: new notifications (0), notifications whose read flag
 * or actions changed (1), new results (2, gives their ids).
 */
public final class ReadStatusRequest implements Supplier {

    private final int kind;
    private final ArrayList rows;

    public ReadStatusRequest(int kind, ArrayList rows) {
        this.kind = kind;
        this.rows = rows;
    }

    @Override
    public final Object get() {
        AppDB db = AppDB.getDatabase();
        switch (this.kind) {
            case 0:
                return db.notifyDao().insertAll(this.rows);
            case 1:
                db.notifyDao().updateAll(this.rows);
                return this.rows;
            case 2:
                return db.resultDao().updateResults(this.rows);
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
