/*
 * Holds per-track state while samples are read: the track, its sample table, the output queue, the
 * current sample index and a pending sample.
 */
package unnamed;

public final class SampleStreamContext {

    public final MediaTrack track;
    public final SampleTable info;
    public final SampleOutput sampleQueue;
    public final TrueHdRechunker trueHdReader; // Only present for TRUEHD bitstream audio tracks.
    /**
     * Starts at 0.
     */
    public int sampleIndex;
    public PendingSample pending;

    public SampleStreamContext(
            MediaTrack track,
            SampleTable info,
            SampleOutput sampleQueue) {
        this.track = track;
        this.info = info;
        this.sampleQueue = sampleQueue;
        // The rechunker is created only when the MIME type equals "audio/true-hd" exactly; for
        // every other track it is null, so users must check before using it.
        this.trueHdReader = "audio/true-hd".equals(track.format.mimeType) ? new TrueHdRechunker() : null;
    }
}
