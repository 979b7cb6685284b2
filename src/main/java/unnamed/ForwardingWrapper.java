package unnamed;

/**
 * Adds nothing to `om0`; it only passes the wrapped `qm0` up.
 */
public final class ForwardingWrapper extends om0 {
    public ForwardingWrapper(qm0 wrapped) {
        super(wrapped);
    }
}
