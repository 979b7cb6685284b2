// Stand-in for WorkManager's delayed-stop timer entry held by WorkTimer.
package unnamed;

public final class TimerRecord {
}
