// Stand-in for DataStore's CorruptionException: the stored preferences file cannot be read.
package unnamed;

public final class CorruptPreferencesException extends java.io.IOException {
    public CorruptPreferencesException(String message, Throwable cause) {
        super(message, cause);
    }
}
