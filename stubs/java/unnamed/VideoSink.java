// Stand-in for media3's video sink: frames waiting for release, its listener, executor and frame metadata listener.
package unnamed;

import android.media.MediaFormat;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class VideoSink {
    public final ArrayDeque d = new ArrayDeque();
    public Listener e;
    public Executor i;
    public MetadataListener j;

    public interface Listener {
        void onVideoSizeChanged(VideoSize size);

        // 0: first frame rendered, 1: frame dropped.
        void onFrameEvent(int event);
    }

    public interface MetadataListener {
        void c(long presentationTimeUs, long releaseTimeNs, Media3Format format, MediaFormat mediaFormat);
    }
}
