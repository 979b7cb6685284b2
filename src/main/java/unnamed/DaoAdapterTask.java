package unnamed;

import com.qualera.db.BookmarkDao_Impl;
import com.qualera.db.ChallengeResultDao_Impl;
import com.qualera.db.LectureActivityDao_Impl;
import com.qualera.db.LectureActivityTable;

import java.util.ArrayList;
import java.util.List;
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
                LectureActivityDao_Impl.updateInTransaction((LectureActivityDao_Impl) this.dao, (List) this.arg, connection);
                return null;
            case 4:
                return LectureActivityDao_Impl.insertInTransaction((LectureActivityDao_Impl) this.dao, (LectureActivityTable) this.arg, connection);
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
