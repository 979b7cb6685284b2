// Stand-in for a retrying future's completion link: hands the chained future's outcome to the attempt.
package unnamed;

import com.google.common.util.concurrent.SettableFuture;

public final class CompletionRunnable implements Runnable {
    private final ResultReport owner;
    private final SettableFuture source;
    private final AttemptFuture target;
    private final int kind;
    private final boolean flag;

    public CompletionRunnable(ResultReport owner, SettableFuture source, AttemptFuture target, int kind, boolean flag) {
        this.owner = owner;
        this.source = source;
        this.target = target;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        target.setFuture(source);
    }
}
