/*
 * Holds a single delegate target, rejecting null at construction with a NullPointerException.
 */
package unnamed;

import java.util.Objects;

public final class DelegateWrapper {
    public final DelegateTarget delegate;

    public DelegateWrapper(DelegateTarget target) {
        Objects.requireNonNull(target);
        this.delegate = target;
    }
}
