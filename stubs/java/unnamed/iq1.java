// Stand-in for Kotlin's Result.Failure under an obfuscated name: only the members the app calls.
package unnamed;

public final class iq1 {
    public final Throwable exception;

    public iq1(Throwable exception) {
        this.exception = exception;
    }
}
