/*
 * Tracks a last timestamp, which starts at Long.MIN_VALUE unless the int constructor leaves it 0.
 */
package unnamed;

public final class TimestampTracker {
  public long lastTimestamp;

  public TimestampTracker() {
    lastTimestamp = Long.MIN_VALUE;
  }

  public FrameTimer toFrameTimer() {
    return new FrameTimer(this);
  }

  public TimestampTracker(int ignored) {
  }
}
