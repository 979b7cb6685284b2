// Stand-in for media3's MediaPeriodId as an event dispatcher keeps it.
package unnamed;

public class ListenerKind {
}
