// Stand-in for the library base class that ForwardingWrapper extends: it holds the wrapped WrappedComponent.
package unnamed;

public class WrapperBase {
    public final WrappedComponent wrapped;

    public WrapperBase(WrappedComponent wrapped) {
        this.wrapped = wrapped;
    }
}
