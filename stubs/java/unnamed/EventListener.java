// Stand-in for media3's event listener type that a listener list posts events to.
package unnamed;

public interface EventListener {
    void onEvent(EventPayload value, CompletionHandle completion);
}
