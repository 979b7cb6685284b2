package unnamed;

/**
 * A fixed range for a graph axis: minimum to maximum with about ticks grid lines, and a title.
 */
public final class AxisConfig {
    public float minimum;
    public float maximum;
    public float interval;
    public String title;

    /**
     * A range over min..max with an interval rounded to 1, 2 or 5 times a power of ten, so about
     * ticks lines fit. With exact, min and max stay as given; otherwise they widen to whole
     * intervals.
     */
    public static AxisConfig create(float min, float max, int ticks, boolean exact) {
        AxisConfig config = new AxisConfig();
        if (max <= min) {
            max = min + 1.0f;
        }
        config.interval = niceInterval((max - min) / Math.max(1, ticks));
        config.minimum = exact ? min : (float) Math.floor(min / config.interval) * config.interval;
        config.maximum = exact ? max : (float) Math.ceil(max / config.interval) * config.interval;
        return config;
    }

    public static float niceInterval(float raw) {
        if (raw <= 0) {
            return 1.0f;
        }
        double power = Math.pow(10, Math.floor(Math.log10(raw)));
        double fraction = raw / power;
        double nice = fraction <= 1 ? 1 : fraction <= 2 ? 2 : fraction <= 5 ? 5 : 10;
        return (float) (nice * power);
    }
}
