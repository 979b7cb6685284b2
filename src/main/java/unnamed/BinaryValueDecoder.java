/*
 * Decodes a tagged binary value format from a ByteReader into Java objects. readValue switches on
 * a type marker and recurses for arrays, marker-ended objects and counted maps, and readString and
 * readMap serve as shared helpers. Every read advances the reader's shared position, so values
 * must be consumed strictly in stream order. Unknown markers decode to null, and that null is left
 * out of its parent collection.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class BinaryValueDecoder extends BaseDecoder {

    public long value;
    public long[] values;
    public long[] weights;

    // Type markers: 0 number, 1 boolean, 2 string, 3 object ended by marker 9,
    // 8 counted map, 10 array, 11 date.
    public static Serializable readValue(int type, ByteReader reader) {
        switch (type) {
            case 2:
                return BinaryValueDecoder.readString(reader);
            case 8:
                return BinaryValueDecoder.readMap(reader);
            case 10: {
                int arrayLen = reader.readInt();
                // Capacity is capped at the bytes still unread, because each element costs at
                // least its one-byte marker: a declared count of 1000 with 20 bytes left reserves
                // room for 20.
                ArrayList<Object> array = new ArrayList<>(Math.min(arrayLen, reader.data.length - reader.position));
                for (int i = 0; i < arrayLen; i++) {
                    int el = reader.readByte();
                    Object item = BinaryValueDecoder.readValue(el, reader);
                    // Elements with unknown markers come back null and are dropped, so the list
                    // can be shorter than the declared count.
                    if (item != null)
                        array.add(item);
                }
                return array;
            }
            case 11: {
                // Eight bytes hold a double that is truncated to epoch milliseconds, and the two
                // bytes after it are skipped unread.
                double dbl = Double.longBitsToDouble(reader.readLong());
                reader.skip(2);
                return new Date((long) dbl);
            }
            case 3: {
                HashMap<String, Object> props = new HashMap<>();
                while(true) {
                    // The key is read before the marker, so the ending marker 9 must also be
                    // preceded by a key string, which is then discarded.
                    String obj_key = BinaryValueDecoder.readString(reader);
                    int objectEntryMarker = reader.readByte();
                    if (objectEntryMarker == 9) {
                        break;
                    }
                    Object item = BinaryValueDecoder.readValue(objectEntryMarker, reader);
                    if (item != null)
                        props.put(obj_key, item);
                }
                return props;
            }
            case 0:
                return Double.longBitsToDouble(reader.readLong());
            case 1:
                return reader.readByte() == 1;
            default:
                return null;
        }
    }

    public static String readString(ByteReader reader) {
        // A length prefix is followed by that many bytes, decoded with the platform default
        // charset; skipping first leaves the reader just past the text.
        int offset = reader.readLength();
        int start = reader.position;
        reader.skip(offset);
        return new String(reader.data, start, offset);
    }

    public static HashMap<String, Object> readMap(ByteReader reader) {
        int len = reader.readInt();
        // The same cap as for arrays applies, tying the reserved map size to the input actually
        // left.
        HashMap<String, Object> props = new HashMap<>(Math.min(len, reader.data.length - reader.position));
        for (int i = 0; i < len; i++) {
            String obj_key = BinaryValueDecoder.readString(reader);
            int t = reader.readByte();
            Object item = BinaryValueDecoder.readValue(t, reader);
            if (item != null)
                props.put(obj_key, item);
        }
        return props;
    }

    public BinaryValueDecoder(Object value) {
        super(value);
    }
}
