// Stand-in for a library delegate's target: only the members the app calls.
package unnamed;

public class DelegateTarget {
    public final DelegateState state = new DelegateState();
}
