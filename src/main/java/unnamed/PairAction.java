package unnamed;

/**
 * Writes through a DAO's adapters on the transaction's connection: chat messages (9), a new user
 * (10, gives the id), users (11). The writes are DaoWriteCall's.
 */
public final class PairAction extends DaoWriteCall {

    public PairAction(Object dao, int kind, Object arg) {
        super(dao, kind, arg);
    }
}
