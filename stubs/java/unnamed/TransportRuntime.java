// Stand-in for the transport runtime (not rebuilt): holds its clocks, executor, store and scheduler.
package unnamed;

public final class TransportRuntime {
    public final WallClock a;
    public final UptimeClock b;
    public final TransportExecutor c;
    public final TransportEventStore d;
    public final TransportScheduler e;

    public TransportRuntime(WallClock eventClock, UptimeClock uptimeClock, TransportExecutor executor, TransportEventStore store, TransportScheduler scheduler) {
        this.a = eventClock;
        this.b = uptimeClock;
        this.c = executor;
        this.d = store;
        this.e = scheduler;
    }
}
