package unnamed;

import android.widget.Toast;

/**
 * Work run once a task has ended: kind 12 tells the learner that the exam question given was
 * bookmarked (ExamPracticeFragment).
 */
public final class DeferredTask implements Runnable {

    private final Object owner;
    private final int kind;
    private final Object value;

    public DeferredTask(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 12: {
                ExamPracticeFragment fragment = (ExamPracticeFragment) this.owner;
                // The fragment may have left its activity while the insert ran.
                if (fragment.getContext() == null) return;
                Toast.makeText(fragment.getContext(), "Question " + ((ExamQuestion) this.value).number + " bookmarked.", Toast.LENGTH_SHORT).show();
                return;
            }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }

    /** Starts the deferred work now (LifecycleObserverAdapter calls this on ON_START). */
    public final void start() {
        run();
    }
}
