// Stand-in for media3's FLAC frame header check as its timestamp seeker uses it, written from the FLAC format.
package unnamed;

public final class FrameParser {

    private FrameParser() {
    }

    /**
     * True when header holds a valid FLAC frame header starting with syncword. Then the tracker's
     * lastTimestamp is set to the frame's first sample number: coded directly with variable
     * block sizes, or as frame number times block size with fixed ones.
     */
    public static boolean parseFrame(HeaderBuffer header, FrameBounds bounds, int syncword, TimestampTracker tracker) {
        byte[] data = header.bytes;
        int limit = header.limit;
        if (limit < 6 || (((data[0] & 0xFF) << 8) | (data[1] & 0xFF)) != syncword) {
            return false;
        }
        boolean variableBlockSize = (syncword & 1) == 1;
        int blockSizeCode = (data[2] >> 4) & 0xF;
        int sampleRateCode = data[2] & 0xF;
        int channels = (data[3] >> 4) & 0xF;
        int sampleSizeCode = (data[3] >> 1) & 0x7;
        // Reserved codes and the reserved bit make the header invalid.
        if (blockSizeCode == 0 || sampleRateCode == 15 || channels > 10 || sampleSizeCode == 3
                || (data[3] & 1) != 0) {
            return false;
        }
        // The frame or sample number, coded like UTF-8 in one to seven bytes.
        int position = 4;
        int first = data[position++] & 0xFF;
        int extra;
        long number;
        if ((first & 0x80) == 0) {
            extra = 0;
            number = first;
        } else if ((first & 0xE0) == 0xC0) {
            extra = 1;
            number = first & 0x1F;
        } else if ((first & 0xF0) == 0xE0) {
            extra = 2;
            number = first & 0x0F;
        } else if ((first & 0xF8) == 0xF0) {
            extra = 3;
            number = first & 0x07;
        } else if ((first & 0xFC) == 0xF8) {
            extra = 4;
            number = first & 0x03;
        } else if ((first & 0xFE) == 0xFC) {
            extra = 5;
            number = first & 0x01;
        } else if (first == 0xFE) {
            extra = 6;
            number = 0;
        } else {
            return false;
        }
        if (position + extra > limit) {
            return false;
        }
        for (int i = 0; i < extra; i++) {
            int next = data[position++] & 0xFF;
            if ((next & 0xC0) != 0x80) {
                return false;
            }
            number = (number << 6) | (next & 0x3F);
        }
        int blockSize;
        if (blockSizeCode == 1) {
            blockSize = 192;
        } else if (blockSizeCode <= 5) {
            blockSize = 576 << (blockSizeCode - 2);
        } else if (blockSizeCode == 6) {
            if (position + 1 > limit) {
                return false;
            }
            blockSize = (data[position++] & 0xFF) + 1;
        } else if (blockSizeCode == 7) {
            if (position + 2 > limit) {
                return false;
            }
            blockSize = (((data[position] & 0xFF) << 8) | (data[position + 1] & 0xFF)) + 1;
            position += 2;
        } else {
            blockSize = 256 << (blockSizeCode - 8);
        }
        // Sample rates not in the table follow in 8 or 16 bits.
        if (sampleRateCode == 12) {
            position += 1;
        } else if (sampleRateCode == 13 || sampleRateCode == 14) {
            position += 2;
        }
        if (position + 1 > limit) {
            return false;
        }
        // CRC-8, polynomial x^8 + x^2 + x + 1, over every header byte before it.
        int crc = 0;
        for (int i = 0; i < position; i++) {
            crc ^= data[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
            }
        }
        if (crc != (data[position] & 0xFF)) {
            return false;
        }
        tracker.lastTimestamp = variableBlockSize ? number : number * blockSize;
        return true;
    }
}
