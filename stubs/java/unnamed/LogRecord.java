// Stand-in for a logging library's log record: when it was made and where.
package unnamed;

public class LogRecord {
    public long timestampNanos;
    public kl3 site;
}
