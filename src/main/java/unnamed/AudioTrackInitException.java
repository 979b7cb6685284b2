package unnamed;

public final class AudioTrackInitException extends Exception {

    public final boolean recoverable;

    public AudioTrackInitException(int encoding, int sampleRate, int channelConfig, int bufferSize, TrackFormat format, boolean recoverable, AudioTrackError cause) {
        super("AudioTrack init failed 0 Config(" + encoding + ", " + sampleRate + ", " + channelConfig + ", " + bufferSize + ") " + format + (recoverable ? " (recoverable)" : ""), cause);
        this.recoverable = recoverable;
    }
}
