/*
 * Runs against the connection it is applied to. Kind 0 returns whatever insertWithConnection gives
 * back. Every other kind updates the row and returns null, so callers can only use the result for
 * inserts.
 */
package unnamed;

import com.qualera.db.UsageDao_Impl;
import com.qualera.db.UsageTable;

import java.util.function.Function;

/**
 * Writes one usage row on the transaction's connection: insert (0, gives the id) or update (1).
 */
public final class UsageDaoAction implements Function {

    private final UsageDao_Impl dao;
    private final UsageTable usage;
    private final int kind;

    public UsageDaoAction(UsageDao_Impl dao, UsageTable usage, int kind) {
        this.dao = dao;
        this.usage = usage;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        DbConnection connection = (DbConnection) obj;
        // Any kind other than 0 falls through to the update, not just 1.
        if (this.kind == 0) {
            return UsageDao_Impl.insertWithConnection(this.dao, this.usage, connection);
        }
        UsageDao_Impl.updateWithConnection(this.dao, this.usage, connection);
        return null;
    }
}
