package unnamed;

import com.qualera.db.RoundTable;

import java.util.function.Consumer;

/**
 * Receives what a background task built. Kind 15 hands a started challenge round's exam to its
 * round screen.
 */
public final class CompletionTask implements Consumer {
    public final TaggedHolder holder;
    public final int kind;

    public CompletionTask(TaggedHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            default:
                ((RoundFragment) holder.secondary).startRound((RoundTable) holder.primary, (ExamResult) value);
        }
    }
}
