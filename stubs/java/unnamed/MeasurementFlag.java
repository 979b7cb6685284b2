// Stand-in for the measurement SDK's remote flags: each flag is read with a(override) and falls back to its default.
package unnamed;

public final class MeasurementFlag {
    /** HTTP codes, comma-separated, after which an upload backs off instead of failing. */
    public static final MeasurementFlag u = new MeasurementFlag("sgtm.upload.backoff_http_codes", "429,503");

    public final String name;
    public final Object defaultValue;

    public MeasurementFlag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** The override when one is given, else the default; no remote values are fetched. */
    public Object a(Object override) {
        return override != null ? override : defaultValue;
    }
}
