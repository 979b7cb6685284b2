/*
 * A final BufferedBase that only passes its config to the superclass.
 */
package unnamed;

public final class WrappedBuffer extends BufferedBase {
    public WrappedBuffer(BufferConfig config) {
        super(config);
    }
}
