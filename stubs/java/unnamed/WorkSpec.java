// Stand-in for WorkManager's WorkSpec: the stored description of one work request. A null d or j gets its default.
package unnamed;

public final class WorkSpec {
    public final String a;
    public final int b;
    public final String c;
    public final String d;
    public final WorkData e;
    public final WorkData f;
    public final long g;
    public final long h;
    public final long i;
    public final WorkConstraints j;
    public final int k;
    public final int l;
    public final long m;
    public final long n;
    public final long o;
    public final long p;
    public final boolean q;
    public final int r;
    public final int s;
    public final long u;
    public final int v;
    public final int w;

    /**
     * The defaults argument is ignored in this stub, and a null inputMergerClassName or
     * constraints is replaced by a default, unlike WorkManager's Kotlin class, which throws on
     * null for these non-null parameters.
     */
    public WorkSpec(String id, int state, String workerClassName, String inputMergerClassName, WorkData input, WorkData output,
               long initialDelay, long intervalDuration, long flexDuration, WorkConstraints constraints, int runAttemptCount,
               int backoffPolicy, long backoffDelayDuration, long lastEnqueueTime, long minimumRetentionDuration,
               long scheduleRequestedAt, boolean expedited, int outOfQuotaPolicy, int periodCount, long nextScheduleTimeOverride,
               int nextScheduleTimeOverrideGeneration, int stopReason, int defaults) {
        this.a = id;
        this.b = state;
        this.c = workerClassName;
        this.d = inputMergerClassName != null ? inputMergerClassName : "androidx.work.OverwritingInputMerger";
        this.e = input;
        this.f = output;
        this.g = initialDelay;
        this.h = intervalDuration;
        this.i = flexDuration;
        this.j = constraints != null ? constraints : new WorkConstraints();
        this.k = runAttemptCount;
        this.l = backoffPolicy;
        this.m = backoffDelayDuration;
        this.n = lastEnqueueTime;
        this.o = minimumRetentionDuration;
        this.p = scheduleRequestedAt;
        this.q = expedited;
        this.r = outOfQuotaPolicy;
        this.s = periodCount;
        this.u = nextScheduleTimeOverride;
        this.v = nextScheduleTimeOverrideGeneration;
        this.w = stopReason;
    }
}
