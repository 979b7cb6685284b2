/*
 * Wraps a notification write as a Function over a database connection. The DAO, rows and kind are
 * fixed when it is built, and apply, called with the DbConnection, picks the write.
 */
package unnamed;

import com.qualera.db.NotifyDao_Impl;

import java.util.ArrayList;
import java.util.function.Function;

/**
 * Writes notification rows on the transaction's connection: insert (0, gives the ids) or
 * update (1).
 */
public final class NotifyWriteTask implements Function {

    private final NotifyDao_Impl dao;
    private final ArrayList rows;
    private final int kind;

    public NotifyWriteTask(NotifyDao_Impl dao, ArrayList rows, int kind) {
        this.dao = dao;
        this.rows = rows;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        DbConnection connection = (DbConnection) obj;
        // Any kind other than 0 is treated as an update.
        if (this.kind == 0) {
            return NotifyDao_Impl.insertNotifications(this.dao, this.rows, connection);
        }
        NotifyDao_Impl.updateNotifications(this.dao, this.rows, connection);
        // An update returns null, so only an insert gives the caller a result.
        return null;
    }
}
