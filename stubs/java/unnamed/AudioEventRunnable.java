// Stand-in for media3's audio event runnable: delivers one event to the dispatcher's listener.
package unnamed;

public final class AudioEventRunnable implements Runnable {
    public final AudioEventDispatcher dispatcher;
    public final Exception error;
    public final int kind;

    public AudioEventRunnable(AudioEventDispatcher dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 8 is the audio sink error event.
        if (kind == 8 && dispatcher.b != null) {
            dispatcher.b.accept(error);
        }
    }
}
