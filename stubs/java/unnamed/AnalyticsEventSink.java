// Stand-in for a Play Billing logging proto message (the sink event): the app only passes it on.
package unnamed;

public final class AnalyticsEventSink {
}
