// Stand-in for a library holder whose callback the consumer runs: only the members the app calls.
package unnamed;

public final class zt1 {

    public interface Callback {
        void a();
    }

    public final Callback b;

    public zt1(Callback b) {
        this.b = b;
    }
}
