// Stand-in for the transport runtime's clock (kind 5: wall clock).
package unnamed;

public final class s22 {
    public final int kind;

    public s22(int kind) {
        this.kind = kind;
    }
}
