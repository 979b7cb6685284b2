// Stand-in for media3's video sink listener call: a size change or a frame event for the sink's listener.
package unnamed;

public final class f50 implements Runnable {
    public final pl2 player;
    public final hf2 size;
    public final int event;

    public f50(pl2 player, hf2 size) {
        this.player = player;
        this.size = size;
        this.event = -1;
    }

    public f50(pl2 player, int event) {
        this.player = player;
        this.size = null;
        this.event = event;
    }

    @Override
    public void run() {
        g50.Listener listener = ((g50) player.f).e;
        if (listener == null) {
            return;
        }
        if (size != null) {
            listener.onVideoSizeChanged(size);
        } else {
            listener.onFrameEvent(event);
        }
    }
}
