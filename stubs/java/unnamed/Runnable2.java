// Stand-in for a library's task interface (a Runnable under a new name): only the members the app calls.
package unnamed;

public interface Runnable2 extends Runnable {
}
