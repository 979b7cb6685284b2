// Stand-in for a log record: a logging library's record (when it was made and where) and the Play Billing log message (a result code and an event time), with the builder the latter is changed through.
package unnamed;

public class LogRecord {
    public long timestampNanos;
    public LogSite site;
    public int code;
    public long eventTimeEpochMs;

    /** A builder over a copy of this record. */
    public RecordBuilder toBuilder() {
        LogRecord copy = new LogRecord();
        copy.timestampNanos = timestampNanos;
        copy.site = site;
        copy.code = code;
        copy.eventTimeEpochMs = eventTimeEpochMs;
        return new LogRecordBuilder(copy);
    }

    public static void setCode(LogRecord record, int code) {
        record.code = code;
    }

    public static void setEventTimeEpochMs(LogRecord record, long time) {
        record.eventTimeEpochMs = time;
    }
}
