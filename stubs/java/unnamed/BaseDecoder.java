// Stand-in for a media3 metadata decoder base: only the members the app calls.
package unnamed;

public abstract class BaseDecoder {
    public final Object value;

    protected BaseDecoder(Object value) {
        this.value = value;
    }
}
