// Stand-in for the transport runtime's clock (kind 5: wall clock).
package unnamed;

public final class WallClock {
    public final int kind;

    public WallClock(int kind) {
        this.kind = kind;
    }
}
