// Stand-in for a Play Billing logging proto message (a logged event): only the members the app calls.
package unnamed;

public final class LogEvent {
    public EventInfo info = new EventInfo();

    public EventInfo getInfo() {
        return info;
    }

    public LogEventBuilder toBuilder() {
        LogEvent copy = new LogEvent();
        copy.info = info;
        return new LogEventBuilder(copy);
    }

    public static void setInfo(LogEvent event, EventInfo info) {
        event.info = info;
    }
}
