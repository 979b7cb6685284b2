// Stand-in for a library's change event raised by a session: only the members the app calls.
package unnamed;

public class ChangeEvent {
    public TestSessionHolder source;
}
