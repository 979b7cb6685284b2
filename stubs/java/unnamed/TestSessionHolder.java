// Stand-in for a library's session that tracks its active event holder and presenter: only the members the app calls.
package unnamed;

public class TestSessionHolder {
    /** The holder whose events still count; events of older holders are ignored. */
    public EventHolder activeHolder;
    public PresenterHolder presenterHolder;
    public boolean notifyEnabled;
    public boolean awaitingEvent;
    public boolean eventReceived;
}
