// Stand-in for the Play Billing logging root proto message: a record plus one of several events.
package unnamed;

public final class LogRoot {
    public LogRecord record;
    public LogEvent logEvent;
    public SessionEvent session;
    public SnapshotEvent snapshot;
    public AnalyticsEvent analyticsEvent;
    public AnalyticsEventSink sinkEvent;

    public static LogRootBuilder newBuilder() {
        return new LogRootBuilder(new LogRoot());
    }

    public static void setLogEvent(LogRoot root, LogEvent event) {
        root.logEvent = event;
    }

    public static void setSession(LogRoot root, SessionEvent event) {
        root.session = event;
    }

    public static void setSnapshot(LogRoot root, SnapshotEvent event) {
        root.snapshot = event;
    }

    public static void setAnalyticsEvent(LogRoot root, AnalyticsEvent event) {
        root.analyticsEvent = event;
    }

    public static void setSinkEvent(LogRoot root, AnalyticsEventSink event) {
        root.sinkEvent = event;
    }
}
