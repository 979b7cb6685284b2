// Stand-in for DataStore's generated StringSet message: a list of strings.
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Set;

public final class StringSetProto extends MessageLiteBase implements MessageBuilderBase.ProtoCopyable {
    private ProtoStringList strings = new ProtoStringList();

    public static MessageBuilderBase newBuilder() {
        return new MessageBuilderBase(new StringSetProto());
    }

    public static void addAllStrings(StringSetProto message, Set values) {
        for (Object value : values) {
            message.strings.add((String) value);
        }
    }

    public ProtoStringList getStrings() {
        return strings;
    }

    @Override
    public Object copy() {
        StringSetProto copy = new StringSetProto();
        copy.strings.addAll(strings);
        return copy;
    }

    /**
     * Writes a count and then each string, not the protobuf wire format that DataStore's generated
     * message writes.
     */
    void writeTo(CodedOutput output) throws IOException {
        output.writeInt(strings.size());
        for (String value : strings) {
            output.writeString(value);
        }
    }

    static StringSetProto readFrom(DataInputStream input) throws IOException {
        StringSetProto message = new StringSetProto();
        int count = input.readInt();
        for (int i = 0; i < count; i++) {
            message.strings.add(PreferenceMapProto.readString(input));
        }
        return message;
    }
}
