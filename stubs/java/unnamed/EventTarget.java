// Stand-in for the library's event target that ForwardingCallback forwards to: only the member it calls.
package unnamed;

public interface EventTarget {
    void dispatch(Object argument, EventPayload value, CompletionHandle completion);
}
