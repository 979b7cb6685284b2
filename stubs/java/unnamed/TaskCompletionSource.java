// Stand-in for Play services' TaskCompletionSource: only the members the app calls.
package unnamed;

public final class TaskCompletionSource {
    // the task this source completes
    public final PendingTask a = new PendingTask();

    public void complete(Object result) {
        a.setResult(result);
    }

    public void fail(Exception exception) {
        a.setException(exception);
    }
}
