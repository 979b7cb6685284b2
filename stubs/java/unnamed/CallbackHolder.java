// Stand-in for a library holder whose callback the consumer runs: only the members the app calls.
package unnamed;

public final class CallbackHolder {

    public interface Callback {
        void a();
    }

    public final Callback b;

    public CallbackHolder(Callback b) {
        this.b = b;
    }
}
