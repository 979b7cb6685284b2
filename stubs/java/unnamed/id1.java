// Stand-in for Firebase encoders' fallback encoder: an object it is asked to encode has no encoder, so it fails.
package unnamed;

public class id1 implements db0 {
    @Override
    public void a(Object value, ql1 context) {
        throw new gb0("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
