/*
 * Encodes exactly one value for the current field through a ProtoFieldWriter. Each add forwards
 * the value together with this object's field and silent settings. A second add on the same
 * context throws ValueEncodingException.
 */
package unnamed;

import java.io.IOException;

public final class FieldEncoderContext implements ValueEncoderContext {
    public final ProtoFieldWriter objectEncoder;
    public boolean valueSet = false;
    public boolean silent = false;
    /**
     * Assigned from outside this class; each add passes whatever it holds at that moment.
     */
    public EncodedField field = null;

    public FieldEncoderContext(ProtoFieldWriter objectEncoder) {
        this.objectEncoder = objectEncoder;
    }

    @Override
    public final ValueEncoderContext add(String value) throws IOException {
        if (this.valueSet) {
            throw new ValueEncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueSet = true;
        this.objectEncoder.encodeString(this.field, value, this.silent);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean value) throws IOException {
        boolean bool = value;
        if (this.valueSet) {
            throw new ValueEncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueSet = true;
        // A boolean is sent as an int: true as 1, false as 0.
        this.objectEncoder.encodeInt(this.field, true == bool ? 1 : 0, this.silent);
        return this;
    }
}
