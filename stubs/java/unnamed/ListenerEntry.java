// Stand-in for media3's listener-and-handler pair of an event dispatcher.
package unnamed;

import android.os.Handler;

public class ListenerEntry {
    public final Handler handler;
    public final EventListener listener;

    public ListenerEntry(Handler handler, EventListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
