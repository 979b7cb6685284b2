// Stand-in for a library's result state whose target is read under its lock: only the members the app calls.
package unnamed;

public class ResultState {
    public final Object lock = new Object();
    public Object target;
}
