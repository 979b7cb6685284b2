/*
 * Holds the working state of a NAL unit reader that feeds a SampleOutput: two ParseState slots,
 * two int-keyed SparseArrays, a byte buffer with a BitReader over it, timing and size counters,
 * and keyframe flags. The constructor only allocates and resets this state, and both boolean
 * options stay fixed for the reader's life.
 */
package unnamed;

import android.util.SparseArray;

public final class NalUnitReader
{
    public int sliceHeaderStart;
    public int sliceHeaderEnd;
    public long pendingTimeUs;
    public long lastTimeUs;
    public long frameTimeUs;
    public long pendingSize;
    public boolean isIdr;
    public boolean isKeyframe;
    public final SampleOutput input;
    public final boolean ignoreSps;
    public final boolean ignoreIdr;
    public final SparseArray tracks;
    public final SparseArray formats;
    public ParseState currentState;
    public ParseState nextState;
    public byte[] buffer;
    public final BitReader bitReader;
    public boolean seenFrameStart;
    public boolean seenPrefix;

    public NalUnitReader(final SampleOutput input, final boolean ignoreSps, final boolean ignoreIdr) {
        this.input = input;
        this.ignoreSps = ignoreSps;
        this.ignoreIdr = ignoreIdr;
        this.tracks = new SparseArray();
        this.formats = new SparseArray();
        this.currentState = new ParseState();
        this.nextState = new ParseState();
        this.buffer = new byte[128];
        this.bitReader = new BitReader(this.buffer, 0, 0);
        this.seenFrameStart = false;
        this.seenPrefix = false;
        // Only nextState is marked invalid and inactive here; currentState keeps ParseState's own
        // defaults.
        this.nextState.valid = false;
        this.nextState.active = false;
    }
}
