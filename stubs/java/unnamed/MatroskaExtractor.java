// Stand-in for media3's MatroskaExtractor: the state the EBML element handlers read and write, and the helpers they call.
package unnamed;

import android.util.SparseArray;

public class MatroskaExtractor {
    public final VarintReader b;
    public final SparseArray c = new SparseArray();
    public final ParsableByteArray i;
    public final ParsableByteArray k;
    public final ParsableByteArray p;
    public MatroskaExtractor.Output j0;

    public boolean d;
    public boolean w;
    public boolean z;
    public boolean D;
    public boolean J;
    public boolean Y;
    public MatroskaTrack y;
    public int A = -1;
    public long B = -1L;
    public long s = -1L;
    public long r = -1L;
    public long t = 1000000L;
    public long v = -9223372036854775807L;
    public long K = -1L;
    public long E = -9223372036854775807L;
    public int F = -1;
    public long G = -1L;
    public long H = -1L;
    public long M;
    public long P;
    public long Q;
    public long Z;
    public int O;
    public int R;
    public int S;
    public int[] T;
    public int U;
    public int V;
    public int W;
    public int X;
    /** Bytes of the current block header already read into the scratch buffer. */
    public int scratchLength;

    public MatroskaExtractor(VarintReader varintReader, ParsableByteArray scratch, ParsableByteArray seekIdBuffer, ParsableByteArray blockAdditionalData) {
        this.b = varintReader;
        this.i = scratch;
        this.k = seekIdBuffer;
        this.p = blockAdditionalData;
    }

    /** Receives the seek map once the headers are read. */
    public interface Output {
        void n(UnseekableSeekMap seekMap);
    }

    /** Reads the block header into the scratch buffer until it holds length bytes. */
    public void l(ExtractorInput input, int length) {
        if (scratchLength >= length) {
            return;
        }
        input.readFully(i.a, scratchLength, length - scratchLength);
        scratchLength = length;
    }

    /** Scales a timecode by the segment's timecode scale (t, in ns) to microseconds. */
    public long n(long timecode) {
        return timecode * t / 1000L;
    }

    /** Consumes one sample of the given size for the track and returns the bytes consumed. */
    public int o(ExtractorInput input, MatroskaTrack track, int size, boolean isBlockGroup) {
        input.k(size);
        scratchLength = 0;
        return size;
    }

    /** Hands a finished sample to the track's output; the stand-in keeps no sample queue. */
    public void i(MatroskaTrack track, long timeUs, int flags, int size, int offset) {
        scratchLength = 0;
    }

    /** The element must sit inside a TrackEntry. */
    public void h(int id) throws ParserException {
        if (y == null) {
            throw ParserException.a(null, "Element " + id + " must be in a TrackEntry");
        }
    }

    /** The element must come before the output is ready for cues. */
    public void g(int id) throws ParserException {
        if (j0 == null) {
            throw ParserException.a(null, "Element " + id + " must be in a Cues");
        }
    }
}
