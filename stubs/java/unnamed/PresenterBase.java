// Stand-in for a library's presenter base with its guarded result state: only the members the app calls.
package unnamed;

public class PresenterBase {
    public final Object lock = new Object();
    /** Guarded by lock. */
    public ResultState resultState;
}
