// Stand-in for media3's AudioRendererEventListener.EventDispatcher: only the members the app reads.
package unnamed;

import android.os.Handler;

import java.util.function.Consumer;

public final class AudioEventDispatcher {
    public final Handler a;
    /** Receives audio sink errors on the handler's thread. */
    public final Consumer<Exception> b;

    public AudioEventDispatcher(Handler handler, Consumer<Exception> listener) {
        this.a = handler;
        this.b = listener;
    }
}
