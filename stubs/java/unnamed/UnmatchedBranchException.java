// Stand-in for the compiler's exception thrown when a switch meets an unknown case.
package unnamed;

public final class UnmatchedBranchException extends RuntimeException {
    public UnmatchedBranchException() {
        super();
    }
}
