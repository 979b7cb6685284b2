// Stand-in for the transport runtime's clock (kind 3: uptime clock).
package unnamed;

public final class m52 {
    public final int kind;

    public m52(int kind) {
        this.kind = kind;
    }
}
