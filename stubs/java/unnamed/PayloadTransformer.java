// Stand-in for datatransport's Transformer that turns a log message into bytes.
package unnamed;

public final class PayloadTransformer {
    public final int kind;

    public PayloadTransformer(int kind) {
        this.kind = kind;
    }
}
