/*
 * Forwards strings, text and longs to the ValueTarget held in the inherited target field, running
 * checkState before every write.
 */
package unnamed;

public final class ValueWriter extends BufferedBase {


    public final void writeString(String value) {
        checkState();

        ((ValueTarget) target).putString(value);
    }


    public final void writeText(String value) {
        checkState();
        ((ValueTarget) target).putText(value);
    }

    public final void writeLong(long value) {
        checkState();
        ((ValueTarget) target).putLong(value);
    }

    public ValueWriter(BufferConfig config) {
        super(config);
    }
}
