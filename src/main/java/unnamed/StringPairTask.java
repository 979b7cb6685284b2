package unnamed;

import com.qualera.db.ScoreTable;

import java.util.function.Supplier;

/**
 * Looks up (kind 2) the score row of a tag and subject off the main thread, making it when missing.
 */
public final class StringPairTask implements Supplier {

    private final String first;
    private final int kind;
    private final String second;

    public StringPairTask(String first, int kind, String second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final Object get() {
        if (this.kind != 2) {
            throw new IllegalStateException("kind " + this.kind);
        }
        return ScoreTable.getOrCreate(this.first, this.second);
    }
}
