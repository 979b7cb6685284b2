package unnamed;

import com.qualera.db.TutorChatDao_Impl;
import com.qualera.db.UserDao_Impl;
import com.qualera.db.UserTable;

import java.util.ArrayList;
import java.util.function.Function;

/**
 * Writes through a DAO's adapters on the transaction's connection: chat messages (9), a new user
 * (10, gives the id), users (11).
 */
public final class PairAction implements Function {

    private final Object dao;
    private final int kind;
    private final Object arg;

    public PairAction(Object dao, int kind, Object arg) {
        this.dao = dao;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object apply(Object obj) {
        DbConnection connection = (DbConnection) obj;
        switch (this.kind) {
            case 9:
                return TutorChatDao_Impl.insertAllWithConnection((TutorChatDao_Impl) this.dao, (ArrayList) this.arg, connection);
            case 10:
                return UserDao_Impl.insertWithConnection((UserDao_Impl) this.dao, (UserTable) this.arg, connection);
            case 11:
                UserDao_Impl.updateAllWithConnection((UserDao_Impl) this.dao, (ArrayList) this.arg, connection);
                return null;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
