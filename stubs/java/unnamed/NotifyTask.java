// Stand-in for media3's posted listener notification: sends one event to one listener.
package unnamed;

public class NotifyTask implements Runnable {
    public final ListenerEvent event;
    public final int kind;
    public final EventListener listener;

    public NotifyTask(ListenerEvent event, int kind, EventListener listener) {
        this.event = event;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void run() {
        event.sendTo(listener);
    }
}
