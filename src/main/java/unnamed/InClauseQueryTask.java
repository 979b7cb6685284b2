package unnamed;

import java.util.List;
import java.util.function.Function;

/**
 * Runs a statement built with one placeholder per value: delete bookmarks by id (0), the lecture
 * activity rows of some material codes (1).
 */
public final class InClauseQueryTask implements Function {

    private final int kind;
    private final String sql;
    private final List args;

    public InClauseQueryTask(int kind, String sql, List args) {
        this.kind = kind;
        this.sql = sql;
        this.args = args;
    }

    @Override
    public final Object apply(Object obj) {
        DbStatement statement = ((DbConnection) obj).prepare(this.sql);
        switch (this.kind) {
            case 0:
                SqlArgsCall.bindIds(statement, this.args);
                statement.step();
                statement.close();
                return null;
            case 1:
                if (this.args != null) {
                    for (int i = 0; i < this.args.size(); i++) {
                        StringArgQuery.bindText(statement, i + 1, (String) this.args.get(i));
                    }
                }
                return DaoQueryTask.readLectureActivities(statement);
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
