/*
 * Holds whether an operation succeeded and its throwable. The shared SUCCESS and FAILURE
 * instances, both without a throwable, exist only when FutureSupport.disabled is false and are
 * null otherwise.
 */
package unnamed;

public final class Outcome {
    public static Outcome FAILURE;
    public static Outcome SUCCESS;
    public final boolean success;
    public final Throwable throwable;

    static {
        if (FutureSupport.disabled) {
            FAILURE = null;
            SUCCESS = null;
        } else {
            FAILURE = new Outcome(false, null);
            SUCCESS = new Outcome(true, null);
        }
    }

    public Outcome(boolean success, Throwable throwable) {
        this.success = success;
        this.throwable = throwable;
    }
}
