// Stand-in for WorkManager's StartStopToken: one per work id.
package unnamed;

public final class WorkToken {
    public final UpsellPromo id;

    public WorkToken(UpsellPromo id) {
        this.id = id;
    }
}
