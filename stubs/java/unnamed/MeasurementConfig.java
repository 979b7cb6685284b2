// Stand-in for the measurement library's config: the cached service package and the flag factory.
package unnamed;

public final class MeasurementConfig {
    public static volatile String cachedPackage;

    public static final MeasurementConfig flagFactory = new MeasurementConfig();

    /** Makes a flag with no provider (no flag service here), so it reads its default, and registers it. */
    public ConfigFlag createFlag(String name, Object defaultValue) {
        ConfigFlag flag = new ConfigFlag(name, defaultValue, null);
        FlagRegistry.flags.add(flag);
        return flag;
    }
}
