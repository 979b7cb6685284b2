/*
 * Wraps one DAO write as a Function that takes the transaction's DbConnection. The constructor
 * fixes the DAO, a kind code and the argument, and apply casts the DAO and the argument to the
 * types that kind needs before calling the matching static DAO method. Cases that insert return
 * whatever that method returns, while update cases return null. Kind 2 and any unlisted code
 * throw.
 */
package unnamed;

import com.qualera.db.BookmarkDao_Impl;
import com.qualera.db.ChallengeResultDao_Impl;
import com.qualera.db.LectureActivityDao_Impl;
import com.qualera.db.LectureActivityTable;
import com.qualera.db.QuestionAttemptDao_Impl;
import com.qualera.db.QuestionAttemptTable;
import com.qualera.db.ResultDao_Impl;
import com.qualera.db.RoundDao_Impl;
import com.qualera.db.RoundTable;
import com.qualera.db.TutorChatDao_Impl;
import com.qualera.db.UserDao_Impl;
import com.qualera.db.UserTable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * The DAOs' writes, run on the transaction's connection: bookmarks (0) and challenge results (1),
 * giving their ids; lecture activity updates (3) and one insert (4, gives the id); insert an
 * attempt (5), insert results (6), insert a round (7), update rounds (8); chat messages (9), a new
 * user (10, gives the id), users (11). DaoAdapterTask and PairAction are this under the names
 * their DAOs use.
 */
public class DaoWriteCall implements Function {

    /**
     * Kept as Object so one class serves every DAO; a dao or arg that does not match the kind
     * fails with ClassCastException only when apply runs.
     */
    private final Object dao;
    private final int kind;
    private final Object arg;

    public DaoWriteCall(Object dao, int kind, Object arg) {
        this.dao = dao;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object apply(Object obj) {
        // apply's argument is the connection of the running transaction, and every case passes it
        // on so the DAO writes on that same connection.
        DbConnection connection = (DbConnection) obj;
        switch (this.kind) {
            case 0:
                return BookmarkDao_Impl.insertInTransaction((BookmarkDao_Impl) this.dao, (ArrayList) this.arg, connection);
            case 1:
                return ChallengeResultDao_Impl.insertInTransaction((ChallengeResultDao_Impl) this.dao, (ArrayList) this.arg, connection);
            // Updates produce no value, so this case and the other update cases return null to
            // satisfy Function.
            case 3:
                LectureActivityDao_Impl.updateInTransaction((LectureActivityDao_Impl) this.dao, (List) this.arg, connection);
                return null;
            case 4:
                return LectureActivityDao_Impl.insertInTransaction((LectureActivityDao_Impl) this.dao, (LectureActivityTable) this.arg, connection);
            case 5:
                return QuestionAttemptDao_Impl.insertQuestionAttempt((QuestionAttemptDao_Impl) this.dao, (QuestionAttemptTable) this.arg, connection);
            case 6:
                return ResultDao_Impl.insertResults((ResultDao_Impl) this.dao, (ArrayList) this.arg, connection);
            case 7:
                return RoundDao_Impl.insertRound((RoundDao_Impl) this.dao, (RoundTable) this.arg, connection);
            case 8:
                RoundDao_Impl.updateRounds((RoundDao_Impl) this.dao, (ArrayList) this.arg, connection);
                return null;
            case 9:
                return TutorChatDao_Impl.insertAllWithConnection((TutorChatDao_Impl) this.dao, (ArrayList) this.arg, connection);
            // Kind 10 takes a single UserTable while kind 11 takes a list of users; passing the
            // other shape for a kind throws at the cast.
            case 10:
                return UserDao_Impl.insertWithConnection((UserDao_Impl) this.dao, (UserTable) this.arg, connection);
            case 11:
                UserDao_Impl.updateAllWithConnection((UserDao_Impl) this.dao, (ArrayList) this.arg, connection);
                return null;
            // An unknown kind is reported with its code in the message, so a wrong constant shows
            // up on its first use.
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
