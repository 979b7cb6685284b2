// Stand-in for media3's video sink listener call: a size change or a frame event for the sink's listener.
package unnamed;

public final class VideoSinkListenerCall implements Runnable {
    public final pl2 player;
    public final VideoSize size;
    public final int event;

    public VideoSinkListenerCall(pl2 player, VideoSize size) {
        this.player = player;
        this.size = size;
        this.event = -1;
    }

    public VideoSinkListenerCall(pl2 player, int event) {
        this.player = player;
        this.size = null;
        this.event = event;
    }

    @Override
    public void run() {
        VideoSink.Listener listener = ((VideoSink) player.f).e;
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
