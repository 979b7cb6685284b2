/*
 * Declares a period that, beyond SequenceableSource, takes a loading callback, exposes track
 * groups, and maps track selections onto sample streams. It also seeks, reads discontinuities and
 * discards buffers at microsecond positions.
 */
package unnamed;

public interface MediaPeriod extends SequenceableSource {
    void discardBuffer(long positionUs);

    long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters);

    void maybeThrowPrepareError();

    long readDiscontinuity();

    long seekToUs(long positionUs);

    long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs);

    void startLoading(Parser callback, long positionUs);

    FlagKey getTrackGroups();
}
