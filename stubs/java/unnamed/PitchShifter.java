// Stand-in for media3's SonicAudioProcessor: only the fields the app sets.
package unnamed;

import java.nio.ByteBuffer;

public final class PitchShifter implements SoundProcessor {
    public float speed;
    public float pitch;
    public StreamFormat pendingInputFormat;
    public StreamFormat pendingOutputFormat;
    public StreamFormat inputFormat;
    public StreamFormat outputFormat;
    public ByteBuffer buffer;
    public ByteBuffer outputBuffer;
    public int outputSampleRate;
}
