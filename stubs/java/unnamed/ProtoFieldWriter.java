// Stand-in for Firebase encoders' protobuf object encoder: only the field writes FieldEncoderContext calls.
package unnamed;

import java.io.IOException;

public interface ProtoFieldWriter {
    void encodeString(EncodedField field, String value, boolean skipDefault) throws IOException;

    void encodeInt(EncodedField field, int value, boolean skipDefault) throws IOException;
}
