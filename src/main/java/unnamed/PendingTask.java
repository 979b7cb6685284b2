package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * A unit of pending work with an outcome. The app runs and cancels it as a job; library code
 * completes it with a result or an exception and chains continuations on it.
 */
public class PendingTask implements Runnable {
    private final Runnable job;
    private final ArrayList<Runnable> listeners = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private Object result;
    private Exception exception;

    public PendingTask() {
        this(null);
    }

    public PendingTask(Runnable job) {
        this.job = job;
    }

    /**
     * Runs the job unless it was cancelled first.
     */
    @Override
    public void run() {
        synchronized (this) {
            if (canceled || job == null) {
                return;
            }
        }
        job.run();
    }

    /**
     * A cancelled task no longer runs its job and completes with no result.
     */
    public void cancel() {
        synchronized (this) {
            if (complete) {
                return;
            }
            canceled = true;
            complete = true;
        }
        finish();
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isCanceled() {
        return canceled;
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public void setResult(Object value) {
        synchronized (this) {
            if (complete) {
                return;
            }
            result = value;
            complete = true;
        }
        finish();
    }

    public void setException(Exception error) {
        synchronized (this) {
            if (complete) {
                return;
            }
            exception = error;
            complete = true;
        }
        finish();
    }

    /**
     * Once this task completes, the continuation runs on the executor with this task, and its
     * return value (or the exception it throws) completes the returned task.
     */
    public PendingTask then(Executor executor, TaskContinuation continuation) {
        PendingTask next = new PendingTask();
        whenComplete(() -> executor.execute(() -> {
            try {
                next.setResult(continuation.then(this));
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        return next;
    }

    /**
     * Like then, but the continuation returns a task, whose outcome completes the returned task.
     */
    public PendingTask thenAsync(Executor executor, TaskContinuation continuation) {
        PendingTask next = new PendingTask();
        whenComplete(() -> executor.execute(() -> {
            try {
                PendingTask inner = (PendingTask) continuation.then(this);
                inner.whenComplete(() -> {
                    if (inner.getException() != null) {
                        next.setException(inner.getException());
                    } else {
                        next.setResult(inner.getResult());
                    }
                });
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        return next;
    }

    private void whenComplete(Runnable listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return;
            }
        }
        listener.run();
    }

    private void finish() {
        ArrayList<Runnable> pending;
        synchronized (this) {
            complete = true;
            notifyAll();
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : pending) {
            listener.run();
        }
    }
}
