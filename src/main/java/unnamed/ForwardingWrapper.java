package unnamed;

/**
 * Adds nothing to `WrapperBase`; it only passes the wrapped `WrappedComponent` up.
 */
public final class ForwardingWrapper extends WrapperBase {
    public ForwardingWrapper(WrappedComponent wrapped) {
        super(wrapped);
    }
}
