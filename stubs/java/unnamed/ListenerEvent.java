// Stand-in for media3's listener event (ListenerSet.Event): only the members the app calls.
package unnamed;

public interface ListenerEvent {
    void sendTo(EventListener listener);
}
