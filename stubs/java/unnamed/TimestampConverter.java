// Stand-in for media3's TimestampAdjuster: only the members the app calls.
package unnamed;

public interface TimestampConverter {
    long adjust(long timestamp);
}
