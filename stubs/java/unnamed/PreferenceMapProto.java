// Stand-in for DataStore's generated PreferenceMap message: preference names mapped to values, read from and written to a stream.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the preferences in insertion order and reads and writes them in its own layout, unlike
 * DataStore's generated message, which uses the protobuf wire format: a four-byte count, then each
 * name as a four-byte length and its UTF-8 bytes, followed by the value.
 */
public final class PreferenceMapProto extends MessageLiteBase implements ProtoMessage, MessageBuilderBase.ProtoCopyable {
    private final LinkedHashMap<String, PreferenceValue> preferences = new LinkedHashMap<>();

    public static MessageBuilderBase newBuilder() {
        return new MessageBuilderBase(new PreferenceMapProto());
    }

    public static Map mutableMap(PreferenceMapProto message) {
        return message.preferences;
    }

    public Map getPreferencesMap() {
        return Collections.unmodifiableMap(preferences);
    }

    /** An empty stream is the empty map, as an empty file is for a new store. */
    public static PreferenceMapProto parseFrom(InputStream stream) throws InvalidProtoException {
        PreferenceMapProto message = new PreferenceMapProto();
        DataInputStream input = new DataInputStream(stream);
        try {
            int count;
            try {
                count = input.readInt();
            } catch (EOFException empty) {
                return message;
            }
            if (count < 0) {
                throw new InvalidProtoException("Negative preference count");
            }
            for (int i = 0; i < count; i++) {
                String name = readString(input);
                message.preferences.put(name, PreferenceValue.readFrom(input));
            }
            return message;
        } catch (InvalidProtoException e) {
            throw e;
        } catch (IOException e) {
            throw new InvalidProtoException("Truncated preferences: " + e.getMessage());
        }
    }

    static byte[] readBytes(DataInputStream input) throws IOException {
        int length = input.readInt();
        if (length < 0) {
            throw new InvalidProtoException("Negative length");
        }
        byte[] bytes = new byte[length];
        input.readFully(bytes);
        return bytes;
    }

    static String readString(DataInputStream input) throws IOException {
        return new String(readBytes(input), StandardCharsets.UTF_8);
    }

    @Override
    public int getSerializedSize(Object schema) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            CodedOutput output = new CodedOutput(bytes, 256);
            writeTo(output);
            output.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.size();
    }

    @Override
    public void writeTo(CodedOutput output) throws IOException {
        output.writeInt(preferences.size());
        for (Map.Entry<String, PreferenceValue> entry : preferences.entrySet()) {
            output.writeString(entry.getKey());
            entry.getValue().writeTo(output);
        }
    }

    @Override
    public Object copy() {
        PreferenceMapProto copy = new PreferenceMapProto();
        copy.preferences.putAll(preferences);
        return copy;
    }
}
