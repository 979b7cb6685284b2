// Stand-in for DataStore's generated Value message: one preference value of one of eight kinds.
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Holds one value with its case number and writes it as a case byte followed by fixed-width
 * big-endian bits or a length-prefixed body, unlike DataStore's generated message, which uses the
 * protobuf wire format.
 */
public final class PreferenceValue extends MessageLiteBase implements MessageBuilderBase.ProtoCopyable {
    /** The value cases, numbered as the fields of DataStore's Value message; 0 is not set. */
    public static final int BOOLEAN = 1, FLOAT = 2, INTEGER = 3, LONG = 4, STRING = 5, STRING_SET = 6, DOUBLE = 7, BYTES = 8;

    private int valueCase;
    private Object value;

    public static MessageBuilderBase newBuilder() {
        return new MessageBuilderBase(new PreferenceValue());
    }

    public int getValueCase() {
        return valueCase;
    }

    public boolean getBoolean() {
        return valueCase == BOOLEAN && (Boolean) value;
    }

    public float getFloat() {
        return valueCase == FLOAT ? (Float) value : 0f;
    }

    public double getDouble() {
        return valueCase == DOUBLE ? (Double) value : 0d;
    }

    public int getInteger() {
        return valueCase == INTEGER ? (Integer) value : 0;
    }

    public long getLong() {
        return valueCase == LONG ? (Long) value : 0L;
    }

    public String getString() {
        return valueCase == STRING ? (String) value : "";
    }

    public StringSetProto getStringSet() {
        return valueCase == STRING_SET ? (StringSetProto) value : new StringSetProto();
    }

    public ByteBlock getBytes() {
        return valueCase == BYTES ? (ByteBlock) value : ByteBlock.copyFrom(new byte[0], 0, 0);
    }

    private static void set(PreferenceValue message, int valueCase, Object value) {
        message.valueCase = valueCase;
        message.value = value;
    }

    public static void setBoolean(PreferenceValue message, boolean value) {
        set(message, BOOLEAN, value);
    }

    public static void setFloat(PreferenceValue message, float value) {
        set(message, FLOAT, value);
    }

    public static void setDouble(PreferenceValue message, double value) {
        set(message, DOUBLE, value);
    }

    public static void setInteger(PreferenceValue message, int value) {
        set(message, INTEGER, value);
    }

    public static void setLong(PreferenceValue message, long value) {
        set(message, LONG, value);
    }

    public static void setString(PreferenceValue message, String value) {
        set(message, STRING, value);
    }

    public static void setStringSet(PreferenceValue message, StringSetProto value) {
        set(message, STRING_SET, value);
    }

    public static void setBytes(PreferenceValue message, ByteBlock value) {
        set(message, BYTES, value);
    }

    @Override
    public Object copy() {
        PreferenceValue copy = new PreferenceValue();
        set(copy, valueCase, value);
        return copy;
    }

    void writeTo(CodedOutput output) throws IOException {
        output.writeByte(valueCase);
        switch (valueCase) {
            case BOOLEAN:
                output.writeByte((Boolean) value ? 1 : 0);
                break;
            case FLOAT:
                output.writeInt(Float.floatToIntBits((Float) value));
                break;
            case DOUBLE:
                output.writeLong(Double.doubleToLongBits((Double) value));
                break;
            case INTEGER:
                output.writeInt((Integer) value);
                break;
            case LONG:
                output.writeLong((Long) value);
                break;
            case STRING:
                output.writeString((String) value);
                break;
            case STRING_SET:
                ((StringSetProto) value).writeTo(output);
                break;
            case BYTES:
                ByteBlock block = (ByteBlock) value;
                byte[] bytes = new byte[block.size()];
                block.copyTo(bytes, bytes.length);
                output.writeBytes(bytes);
                break;
            default:
                break;
        }
    }

    static PreferenceValue readFrom(DataInputStream input) throws IOException {
        PreferenceValue message = new PreferenceValue();
        int valueCase = input.readUnsignedByte();
        switch (valueCase) {
            case 0:
                break;
            case BOOLEAN:
                set(message, valueCase, input.readUnsignedByte() != 0);
                break;
            case FLOAT:
                set(message, valueCase, Float.intBitsToFloat(input.readInt()));
                break;
            case DOUBLE:
                set(message, valueCase, Double.longBitsToDouble(input.readLong()));
                break;
            case INTEGER:
                set(message, valueCase, input.readInt());
                break;
            case LONG:
                set(message, valueCase, input.readLong());
                break;
            case STRING:
                set(message, valueCase, PreferenceMapProto.readString(input));
                break;
            case STRING_SET:
                set(message, valueCase, StringSetProto.readFrom(input));
                break;
            case BYTES:
                byte[] bytes = PreferenceMapProto.readBytes(input);
                set(message, valueCase, ByteBlock.copyFrom(bytes, 0, bytes.length));
                break;
            // An unknown case byte fails the whole parse here, while protobuf parsers keep fields
            // they do not know.
            default:
                throw new InvalidProtoException("Unknown value case " + valueCase);
        }
        return message;
    }
}
