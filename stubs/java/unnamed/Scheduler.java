// Stand-in for a library callback type (kotlinx.coroutines' scheduling handle, LiveData's observer): only the members the app calls.
package unnamed;

public interface Scheduler {
}
