// Stand-in for a library's retryable error type: the app only tests for it.
package unnamed;

public class TransientError extends Exception {
}
