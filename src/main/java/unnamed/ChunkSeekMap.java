/*
 * Maps playback times to byte offsets in a stream of fixed-size blocks, each block holding
 * samplesPerBlock samples and the first starting at dataStart. The constructor works out the block
 * count and the duration once. getSeekPoints turns a time into a clamped block index and returns
 * that block's start. When the target lies after that start, it also returns the next block as a
 * second point.
 */
package unnamed;

import java.math.RoundingMode;

public final class ChunkSeekMap implements SeekMapping {
    public final WavHeader header;
    public final int samplesPerBlock;
    public final long dataStart;
    public final long blockCount;
    public final long durationUs;

    public ChunkSeekMap(WavHeader header, int samplesPerBlock, long dataStart, long dataEnd) {
        this.header = header;
        this.samplesPerBlock = samplesPerBlock;
        this.dataStart = dataStart;
        // Integer division drops a trailing partial block; e.g. 10,000 data bytes with blockSize
        // 1,024 give 9 blocks.
        this.blockCount = (dataEnd - dataStart) / header.blockSize;
        this.durationUs = blockToTimeUs(this.blockCount);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        WavHeader header = this.header;
        // The block index is sampleRate*timeUs / (samplesPerBlock*1e6), clamped to [0,
        // blockCount-1]; e.g. 44,100 Hz with 1,024 samples per block at 1,000,000 us gives
        // 44,100,000,000 / 1,024,000,000 = 43.
        long h = MediaUtil.constrain((header.sampleRate * timeUs) / (this.samplesPerBlock * 1000000L), 0L, this.blockCount - 1);
        long j = header.blockSize;
        long j2 = this.dataStart;
        long blockToTimeUs = blockToTimeUs(h);
        SeekPoint seekPoint = new SeekPoint(blockToTimeUs, (j * h) + j2);
        // One point is enough when the block starts at or after the target, or when no later block
        // exists.
        if (blockToTimeUs >= timeUs || h == this.blockCount - 1) {
            return new SeekPoints(seekPoint, seekPoint);
        }
        long j3 = h + 1;
        return new SeekPoints(seekPoint, new SeekPoint(blockToTimeUs(j3), (j * j3) + j2));
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    public final long blockToTimeUs(long l) {
        String deviceInfo = MediaUtil.deviceInfo;
        // The sample count before the block, times 1e6, divided by sampleRate, rounded down.
        return MediaUtil.scaleLargeValue(l * this.samplesPerBlock, 1000000L, this.header.sampleRate, RoundingMode.DOWN);
    }
}
