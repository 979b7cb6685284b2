// Stand-in for androidx lifecycle's ClassesInfoCache.CallbackInfo: the handlers of a class, by event.
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.List;

public final class CallbackInfo {
    public final HashMap eventHandlers;

    public CallbackInfo(HashMap eventHandlers) {
        this.eventHandlers = eventHandlers;
    }

    /** Calls each handler of the list with the event; a null list has none. */
    public static void invokeCallbacks(List handlers, LifecycleOwner source, Lifecycle.Event event, Object component) {
        if (handlers == null) {
            return;
        }
        for (int i = handlers.size() - 1; i >= 0; i--) {
            ((Handler) handlers.get(i)).invoke(source, event, component);
        }
    }

    /** One annotated method of the observed class. */
    public interface Handler {
        void invoke(LifecycleOwner source, Lifecycle.Event event, Object component);
    }
}
