// Stand-in for protobuf-lite's CodedOutputStream: a buffered writer of message fields onto a stream.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.logging.Logger;

/**
 * Unlike protobuf's CodedOutputStream, which uses varints and little-endian fixed widths, this
 * stub writes lengths, ints and longs as big-endian fixed bytes.
 */
public class CodedOutput {
    public static final Logger logger = Logger.getLogger(CodedOutput.class.getName());

    public final OutputStream output;
    public final byte[] buffer;
    /** Bytes waiting in buffer. */
    public int position;

    public CodedOutput(OutputStream output, int bufferSize) {
        this.output = output;
        this.buffer = new byte[Math.max(bufferSize, 16)];
    }

    public void flush() throws IOException {
        output.write(buffer, 0, position);
        position = 0;
        output.flush();
    }

    public void writeByte(int value) throws IOException {
        if (position == buffer.length) {
            output.write(buffer, 0, position);
            position = 0;
        }
        buffer[position++] = (byte) value;
    }

    public void writeBytes(byte[] bytes) throws IOException {
        writeInt(bytes.length);
        for (byte b : bytes) {
            writeByte(b);
        }
    }

    public void writeInt(int value) throws IOException {
        writeByte(value >>> 24);
        writeByte(value >>> 16);
        writeByte(value >>> 8);
        writeByte(value);
    }

    public void writeLong(long value) throws IOException {
        writeInt((int) (value >>> 32));
        writeInt((int) value);
    }

    public void writeString(String value) throws IOException {
        writeBytes(value.getBytes(StandardCharsets.UTF_8));
    }
}
