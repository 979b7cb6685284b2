// Stand-in for the transport runtime's clock (kind 3: uptime clock).
package unnamed;

public final class UptimeClock {
    public final int kind;

    public UptimeClock(int kind) {
        this.kind = kind;
    }
}
