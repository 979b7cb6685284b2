package unnamed;

/**
 * The producing side of a background result (a task completion source): whoever does the work
 * completes task, and the listeners added to task hear of it.
 */
public final class TaskSource {
    /** A task whose listeners are told once it completes. */
    public static class Task extends TaskResult {
        /** Adds a completion listener; it runs at once when the task has already completed. */
        public Task a(final TaskSuccessListener listener) {
            then(Runnable::run, completed -> {
                listener.onComplete(this);
                return null;
            });
            return this;
        }
    }

    public final Task task = new Task();

    public void setResult(Object result) {
        task.setResult(result);
    }

    public void setException(Exception error) {
        task.setException(error);
    }
}
