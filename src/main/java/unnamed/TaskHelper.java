package unnamed;

import java.util.concurrent.ExecutionException;

/**
 * Two roles. The app's series palette for graphs and charts. Firebase's task helpers (Tasks):
 * a failed task, and waiting for a task's outcome.
 */
public final class TaskHelper {
    private static final int[] SERIES_COLORS = {
            0xFF1E88E5, 0xFFE53935, 0xFF43A047, 0xFFFB8C00, 0xFF8E24AA,
            0xFF00ACC1, 0xFF6D4C41, 0xFFD81B60, 0xFF3949AB, 0xFF7CB342};

    /** The colour of the series at index; the palette repeats after ten. */
    public static int seriesColor(int index) {
        return SERIES_COLORS[Math.floorMod(index, SERIES_COLORS.length)];
    }

    public static PendingTask forException(Exception e) {
        PendingTask task = new PendingTask();
        task.setException(e);
        return task;
    }

    /** Blocks until the task completes; its exception comes back as an ExecutionException. */
    public static Object await(PendingTask task) throws ExecutionException, InterruptedException {
        synchronized (task) {
            while (!task.isComplete()) {
                task.wait();
            }
        }
        if (task.isCanceled()) {
            throw new InterruptedException("Task is already canceled");
        }
        if (task.getException() != null) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }
}
