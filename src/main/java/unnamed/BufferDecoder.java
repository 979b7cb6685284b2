/*
 * Adapts a StreamDecoder to the SimpleDecoder buffer pool, with two input and two output slots and
 * each input made to hold at least 1024 bytes up front. decode hands the bytes of one input buffer
 * to the StreamDecoder, resetting it first when asked. It then copies the result and timing onto
 * the paired output buffer. A DecodeFailure is returned as the error value instead of being
 * thrown.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.nio.ByteBuffer;

public final class BufferDecoder extends SimpleDecoder implements Decoder {
    public final StreamDecoder decoder;

    @Override
    public final void setOutputStartTimeUs(long timeUs) {
    }


    public BufferDecoder(StreamDecoder decoder) {
        super(new TimestampedBase[1 + 1], new OutputBuffer[1 + 1]);
        // Every input slot must still be free here, or checkState throws IllegalStateException
        // before any capacity is reserved.
        Preconditions.checkState(this.availableInputCount == this.inputBuffers.length);
        for (IdentifiedBase inputBuffer : this.inputBuffers) {
            inputBuffer.ensureCapacity(1024);
        }
        this.decoder = decoder;
    }

    @Override
    public final IdentifiedBase createInputBuffer() {
        return new TimestampedBase(1);
    }

    @Override
    public final OutputBase createOutputBuffer() {
        return new OutputBuffer(this);
    }

    @Override
    public final DecoderException createUnexpectedException(Throwable e) {
        return new DecodeFailure("Unexpected decode error", e);
    }

    @Override
    public final DecoderException decode(IdentifiedBase inputBuffer, OutputBase outputBuffer, boolean reset) {
        TimestampedBase timestampedBase = (TimestampedBase) inputBuffer;
        OutputBuffer outputBufferc = (OutputBuffer) outputBuffer;
        try {
            DecodeResult decodeResult;
            // Reads from index 0 up to limit, ignoring position; only DecodeFailure is caught, so
            // the NullPointerException from a null data buffer escapes.
            ByteBuffer byteBuffer = (ByteBuffer) Preconditions.checkNotNull(timestampedBase.data);
            byte[] bArr = byteBuffer.array();
            int limit = byteBuffer.limit();
            StreamDecoder audioDecoder = this.decoder;
            if (reset) {
                audioDecoder.reset();
            }
            decodeResult = audioDecoder.decodeFrame(bArr, 0, limit);
            long j = timestampedBase.timeUs;
            long j2 = timestampedBase.duration;
            outputBufferc.timeUs = j;
            outputBufferc.result = decodeResult;
            // A duration of Long.MAX_VALUE falls back to the timestamp: timeUs 5000 gives
            // durationUs 5000.
            if (j2 == Long.MAX_VALUE) {
                j2 = j;
            }
            outputBufferc.durationUs = j2;
            outputBufferc.skipped = false;
            // null tells the caller that decoding succeeded.
            return null;
        } catch (DecodeFailure e) {
            return e;
        }
    }

}
