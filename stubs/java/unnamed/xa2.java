// Stand-in for the transport runtime (not rebuilt): holds its clocks, executor, store and scheduler.
package unnamed;

public final class xa2 {
    public final s22 a;
    public final m52 b;
    public final c40 c;
    public final l32 d;
    public final a62 e;

    public xa2(s22 eventClock, m52 uptimeClock, c40 executor, l32 store, a62 scheduler) {
        this.a = eventClock;
        this.b = uptimeClock;
        this.c = executor;
        this.d = store;
        this.e = scheduler;
    }
}
