/*
 * Reads the lecture test of one material code: apply takes a DbConnection, prepares a one-row
 * select on material_code, binds the code as text and hands the rows that QueryTask.readTests
 * reads to NoArgQuery.first.
 */
package unnamed;

import java.util.function.Function;

/**
 * The lecture test row of one material code, or null (kind 0).
 */
public final class FindByCodeQuery implements Function {

    private final String materialCode;
    private final int kind;

    public FindByCodeQuery(String materialCode, int kind) {
        this.materialCode = materialCode;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        // Only kind 0 is served; any other kind throws IllegalStateException naming it, before any
        // query runs.
        if (this.kind != 0) {
            throw new IllegalStateException("kind " + this.kind);
        }
        DbStatement statement = ((DbConnection) obj).prepare("SELECT * FROM lecture_test_table WHERE material_code = ? LIMIT 1");
        // The code is bound as text to the single parameter.
        StringArgQuery.bindText(statement, 1, this.materialCode);
        return NoArgQuery.first(QueryTask.readTests(statement));
    }
}
