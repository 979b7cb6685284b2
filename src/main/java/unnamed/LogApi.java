/*
 * Fluent logging interface: atInfo and withCause return a LogApi to chain before log.
 */
package unnamed;

public interface LogApi {
    public LogApi atInfo();

    public void log(String message, Object[] args);

    public LogApi withCause(Throwable cause);
}
