package unnamed;

import com.qualera.db.QuestionAttemptDao_Impl;
import com.qualera.db.QuestionAttemptTable;
import com.qualera.db.ResultDao_Impl;
import com.qualera.db.RoundDao_Impl;
import com.qualera.db.RoundTable;

import java.util.ArrayList;
import java.util.function.Function;

/**
 * The DAOs' writes, run on the transaction's connection: insert an attempt (5), insert results
 * (6), insert a round (7), update rounds (8).
 */
public final class DaoWriteCall implements Function {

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
        DbConnection connection = (DbConnection) obj;
        switch (this.kind) {
            case 5:
                return QuestionAttemptDao_Impl.insertQuestionAttempt((QuestionAttemptDao_Impl) this.dao, (QuestionAttemptTable) this.arg, connection);
            case 6:
                return ResultDao_Impl.insertResults((ResultDao_Impl) this.dao, (ArrayList) this.arg, connection);
            case 7:
                return RoundDao_Impl.insertRound((RoundDao_Impl) this.dao, (RoundTable) this.arg, connection);
            case 8:
                RoundDao_Impl.updateRounds((RoundDao_Impl) this.dao, (ArrayList) this.arg, connection);
                return null;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
