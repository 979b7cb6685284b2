// Stand-in for a retrying future's task: the callable and executor attempts run; dropped once done.
package unnamed;

public final class TaskHolder implements Runnable {
    public volatile Object callable;
    public volatile Object executor;

    @Override
    public void run() {
        callable = null;
        executor = null;
    }
}
