package unnamed;

/**
 * The range of a chart axis, min to max, with grid lines every interval.
 */
public final class AxisRange {
    public float min;
    public float max;
    public float interval;

    /**
     * About ticks intervals over min..max, each 1, 2 or 5 times a power of ten. With exact, min
     * and max stay as given; otherwise they widen to whole intervals.
     */
    public static AxisRange create(float min, float max, int ticks, boolean exact) {
        AxisRange range = new AxisRange();
        if (max <= min) {
            max = min + 1.0f;
        }
        range.interval = AxisConfig.niceInterval((max - min) / Math.max(1, ticks));
        range.min = exact ? min : (float) Math.floor(min / range.interval) * range.interval;
        range.max = exact ? max : (float) Math.ceil(max / range.interval) * range.interval;
        return range;
    }

    public void setInterval(float interval) {
        this.interval = interval;
    }
}
