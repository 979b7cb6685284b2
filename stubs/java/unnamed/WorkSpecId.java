// Stand-in for WorkManager's work spec id: the key WorkTimer keeps its timers under.
package unnamed;

public final class WorkSpecId {
}
