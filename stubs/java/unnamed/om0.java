// Stand-in for the library base class that ForwardingWrapper extends: it holds the wrapped qm0.
package unnamed;

public class om0 {
    public final qm0 wrapped;

    public om0(qm0 wrapped) {
        this.wrapped = wrapped;
    }
}
