package unnamed;

import com.qualera.db.BookmarkDao_Impl;
import com.qualera.db.ChallengeResultDao_Impl;

import java.util.ArrayList;
import java.util.function.Function;

/**
 * Writes through a DAO's adapters on the transaction's connection: bookmarks (0) and challenge
 * results (1), giving their ids; lecture activity updates (3) and one insert (4, gives the id).
 */
public final class DaoAdapterTask implements Function {

    private final Object dao;
    private final int kind;
    private final Object arg;

    public DaoAdapterTask(Object dao, int kind, Object arg) {
        this.dao = dao;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object apply(Object obj) {
        DbConnection connection = (DbConnection) obj;
        switch (this.kind) {
            case 0:
                return BookmarkDao_Impl.insertInTransaction((BookmarkDao_Impl) this.dao, (ArrayList) this.arg, connection);
            case 1:
                return ChallengeResultDao_Impl.insertInTransaction((ChallengeResultDao_Impl) this.dao, (ArrayList) this.arg, connection);
            case 3:
                // LectureActivityDao_Impl comes in with the core.
                NumberUtil.callDaoHelper(this.dao, "updateInTransaction", this.arg, connection);
                return null;
            case 4:
                return NumberUtil.callDaoHelper(this.dao, "insertInTransaction", this.arg, connection);
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
