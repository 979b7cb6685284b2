// Stand-in for Firebase's dependency exceptions under one name: kind 2 is a dependency cycle.
package unnamed;

public final class ComponentGraphException extends RuntimeException {
    public final int kind;

    public ComponentGraphException(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
