// Stand-in for Kotlin's Result as a resumed value: a failure is carried as its Throwable (as BaseCoroutine reads it), anything else is a success.
package unnamed;

public final class ResultUtil {
    /** Rethrows the failure a resumed value carries; a success passes. */
    public static void throwOnFailure(Object result) {
        if (result instanceof Throwable) {
            throw sneakyThrow((Throwable) result);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
