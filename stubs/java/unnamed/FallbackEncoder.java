// Stand-in for Firebase encoders' fallback encoder: an object it is asked to encode has no encoder, so it fails.
package unnamed;

public class FallbackEncoder implements ObjectEncoder {
    @Override
    public void a(Object value, EncoderContext context) {
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
