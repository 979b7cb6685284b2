// Stand-in for a library's event holder that names the session it was raised for: only the members the app calls.
package unnamed;

public class EventHolder {
    public TestSessionHolder session;
}
