package unnamed;

/**
 * Writes through a DAO's adapters on the transaction's connection: bookmarks (0) and challenge
 * results (1), giving their ids; lecture activity updates (3) and one insert (4, gives the id).
 * The writes are DaoWriteCall's.
 */
public final class DaoAdapterTask extends DaoWriteCall {

    public DaoAdapterTask(Object dao, int kind, Object arg) {
        super(dao, kind, arg);
    }
}
