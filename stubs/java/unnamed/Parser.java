// Stand-in for media3's MediaPeriod.Callback: no member of it is called.
package unnamed;

public interface Parser {
}
