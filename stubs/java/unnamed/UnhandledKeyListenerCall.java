// Stand-in for the call to an unhandled-key listener, which the app never registers.
package unnamed;

public final class UnhandledKeyListenerCall {

    private UnhandledKeyListenerCall() {
    }

    /** No listener class exists in the app, so a listener found in the tag cannot be called. */
    public static void p() {
        throw new UnsupportedOperationException("No unhandled key listener can be called");
    }
}
