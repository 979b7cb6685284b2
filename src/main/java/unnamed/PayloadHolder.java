/*
 * Keeps a PayloadBuilder's byte data and encoding in final fields, casting each once.
 */
package unnamed;

public final class PayloadHolder {
    public final byte[] data;
    public final PayloadEncoding contentKey;

    public PayloadHolder(PayloadBuilder builder) {
        this.data = ((byte[]) builder.data);
        this.contentKey = ((PayloadEncoding) builder.contentKey);
    }
}
