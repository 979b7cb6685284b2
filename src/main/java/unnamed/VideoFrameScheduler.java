/*
 * Decides, one queued frame at a time, whether video frames are released or dropped, using a
 * release control and an output sink. render peeks at the oldest timestamp in timestampQueue,
 * applies any sync timestamp and format queued for it, and asks the renderer for a result code,
 * with timing written into outputBuffer. Codes 0 and 1 release the frame and 2 and 3 drop it. Code
 * 4 only updates lastDroppedUs, 5 stops the loop, and any other code fails. Each release or drop
 * also removes one PendingOutputFrame from the sink, so that queue must stay in step with
 * timestampQueue.
 */
package unnamed;

import android.os.SystemClock;
import android.os.Trace;

import com.google.common.base.Preconditions;

public final class VideoFrameScheduler {
    public final pl2 player;
    public final VideoFrameReleaseControl renderer;
    public final FrameTimingListener frameSink;

    public final FrameReleaseInfo outputBuffer;

    public final TimedValueQueue formats;
    public final TimedValueQueue syncTimestamps;
    public final LongArrayQueue timestampQueue;

    public long lastRenderTimeUs;
    public VideoSize currentFormat;
    public long lastReleaseTimeUs;
    public long lastDroppedUs;
    public long pendingUs;

    public VideoFrameScheduler(pl2 player, VideoFrameReleaseControl renderer, FrameTimingListener frameSink) {
        this.player = player;
        this.renderer = renderer;
        this.frameSink = frameSink;
        outputBuffer = new FrameReleaseInfo();
        formats = new TimedValueQueue(7, false);
        syncTimestamps = new TimedValueQueue(7, false);
        LongArrayQueue queue = new LongArrayQueue(1);
        Preconditions.checkArgument(true);
        // Capacity must be a power of two.
        int capacity = 16;
        // 16 has a single set bit, so this branch is skipped; if it ran, highestOneBit(15) << 1
        // would also give 16.
        if (Integer.bitCount(16) != 1) {
            capacity = Integer.highestOneBit(15) << 1;
        }
        // render reads b as the index of the oldest entry and d as the entry count, so both start
        // at 0. e is capacity minus one, which is 15 here.
        queue.b = 0;
        queue.c = -1;
        queue.d = 0;
        queue.f = new long[capacity];
        queue.e = capacity - 1;
        timestampQueue = queue;
        // These time fields start at Long.MIN_VALUE + 1, while lastReleaseTimeUs starts at 0.
        lastRenderTimeUs = -9223372036854775807L;
        currentFormat = VideoSize.d;
        lastDroppedUs = -9223372036854775807L;
        pendingUs = -9223372036854775807L;
    }

    // Releases or drops queued frames until the queue is empty or the renderer asks to stop.
    public final void render(long positionUs, long elapsedRealtimeUs) {
        pl2 player = this.player;
        VideoSink sinkHolder = (VideoSink) player.f;
        while (true) {
            LongArrayQueue queue = this.timestampQueue;
            // An empty queue ends the call normally.
            int size = queue.d;
            if (size == 0) {
                break;
            }
            if (size == 0) {
                ObjectCleaner.i();
                return;
            }
            // Peeks at the oldest buffer timestamp at read index b without removing it.
            long bufferTimeUs = ((long[]) queue.f)[queue.b];
            Long nextSynchronizationTimestampUs = (Long) syncTimestamps.m(bufferTimeUs);
            VideoFrameReleaseControl mediaCodecVideoRenderer = this.renderer;
            // The renderer's e(2) is called only when a new sync timestamp differs from the stored
            // one; the same value again is ignored.
            if (nextSynchronizationTimestampUs != null
                    && nextSynchronizationTimestampUs.longValue() != this.lastReleaseTimeUs) {
                this.lastReleaseTimeUs = nextSynchronizationTimestampUs.longValue();
                mediaCodecVideoRenderer.e(2);
            }
            long syncTimestampUs = this.lastReleaseTimeUs;
            VideoFrameReleaseControl renderer1 = this.renderer;
            FrameReleaseInfo buffer = this.outputBuffer;
            // The call writes timing into buffer: buffer.a goes to frameSink, and buffer.b is the
            // release time used when a frame is released.
            int result = renderer1.a(bufferTimeUs, positionUs, elapsedRealtimeUs, syncTimestampUs, false, false, buffer);
            // Codes 4 and 5 report no timing to frameSink.
            if (result != 5 && result != 4) {
                frameSink.a(bufferTimeUs, buffer.a);
            }
            if (result == 0 || result == 1) {
                lastDroppedUs = bufferTimeUs;
                boolean renderImmediately = result == 0;
                // The value from queue.i() is the presentation time used both for the format
                // lookup and for the sink below.
                long bufferPresentationTimeUs = queue.i();
                VideoSize bufferFormat = (VideoSize) formats.m(bufferPresentationTimeUs);
                // A format is published only if it is neither VideoSize.d nor equal to currentFormat, so
                // a repeated format causes no rebuild.
                if (bufferFormat != null && !bufferFormat.equals(VideoSize.d) && !bufferFormat.equals(currentFormat)) {
                    currentFormat = bufferFormat;
                    Media3FormatBuilder builder = new Media3FormatBuilder();
                    // The new format copies a and b from bufferFormat into the builder's u and v
                    // with a raw video MIME type. Listeners then hear of it on sinkHolder's
                    // executor i.
                    builder.u = bufferFormat.a;
                    builder.v = bufferFormat.b;
                    builder.n = MimeTypes.l("video/raw");
                    player.d = new Media3Format(builder);
                    sinkHolder.i.execute(new VideoSinkListenerCall(player, currentFormat));
                }

                // Frames released immediately use the current time instead of the renderer's release time.
                long releaseTimeNs = renderImmediately ? System.nanoTime() : buffer.b;
                // True only for the first release after e was set to something other than 3.
                // Setting e to 3 keeps later frames from repeating the listener call below.
                boolean renderedFirstFrameAfterRelease = mediaCodecVideoRenderer.e != 3;
                mediaCodecVideoRenderer.e = 3;

                mediaCodecVideoRenderer.l.getClass();
                // g is set to the current elapsed-realtime clock, converted by MediaTimeUtil.G.
                mediaCodecVideoRenderer.g =
                        MediaTimeUtil.G(SystemClock.elapsedRealtime());
                // The first-frame notification is sent only when sinkHolder.e is non-null.
                if (renderedFirstFrameAfterRelease && sinkHolder.e != null) {
                    sinkHolder.i.execute(new VideoSinkListenerCall(player, 0));
                }
                Media3Format outputFormat = (Media3Format) player.d;
                // When no format has been published yet, an empty Media3Format is passed instead
                // of null.
                if (outputFormat == null) {
                    Media3FormatBuilder outputFormatBuilder = new Media3FormatBuilder();
                    outputFormat = new Media3Format(outputFormatBuilder);
                }
                // The sink records the presentation time, release time and format. The oldest
                // pending output frame is then removed and gets the same release time through Q0.
                sinkHolder.j.c(bufferPresentationTimeUs, releaseTimeNs, outputFormat, null);
                PendingOutputFrame outputFrame = (PendingOutputFrame) sinkHolder.d.remove();
                outputFrame.c.Q0(outputFrame.a, outputFrame.b, releaseTimeNs);
            } else if (result == 2 || result == 3) {
                lastDroppedUs = bufferTimeUs;
                // droppedPendingFrames stays 0 and is passed to V0 together with 1.
                int droppedPendingFrames = 0;
                queue.i();
                sinkHolder.i.execute(new VideoSinkListenerCall(player, 1));
                PendingOutputFrame outputFrame = (PendingOutputFrame) sinkHolder.d.remove();
                GlFrameProcessorInput nextGlInputFrameProcessor = outputFrame.c;
                GlShaderProgram nextGlShaderProgram = outputFrame.a;
                int nextInputIndex = outputFrame.b;
                // The trace section wraps the drop call, so it shows as dropVideoBuffer in system
                // traces.
                Trace.beginSection("dropVideoBuffer");
                nextGlShaderProgram.f(nextInputIndex);
                Trace.endSection();
                nextGlInputFrameProcessor.V0(droppedPendingFrames, 1);
            } else if (result == 4) {
                // Code 4 takes nothing from the queue, so the next pass sees the same timestamp
                // again.
                lastDroppedUs = bufferTimeUs;
            } else if (result == 5) {
                return;
            } else {
                // The code is passed to DispatchAdapter.failState as text, and the call ends.
                DispatchAdapter.failState(String.valueOf(result));
                return;
            }
        }
    }
}
