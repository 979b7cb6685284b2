/*
 * Runs as the function that receives a database connection. Kind 1 inserts the score through
 * ScoreDao_Impl and returns the insert's result. Any other kind updates the score and returns
 * null.
 */
package unnamed;

import com.qualera.db.ScoreDao_Impl;
import com.qualera.db.ScoreTable;

import java.util.function.Function;

/**
 * Writes one score row on the transaction's connection: insert (1, gives the id) or update (0).
 */
public final class ScoreDaoAction implements Function {

    private final ScoreDao_Impl dao;
    private final ScoreTable score;
    private final int kind;

    public ScoreDaoAction(ScoreDao_Impl dao, ScoreTable score, int kind) {
        this.dao = dao;
        this.score = score;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        DbConnection connection = (DbConnection) obj;
        if (this.kind == 1) {
            return ScoreDao_Impl.insertWithConnection(this.dao, this.score, connection);
        }
        ScoreDao_Impl.updateWithConnection(this.dao, this.score, connection);
        return null;
    }
}
