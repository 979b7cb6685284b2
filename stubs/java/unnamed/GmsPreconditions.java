// Stand-in for Play services' Preconditions.checkNotNull.
package unnamed;

public final class GmsPreconditions {

    private GmsPreconditions() {
    }

    /** Returns reference, or throws NullPointerException when it is null. */
    public static Object w(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
