// Stand-in for the flag library's defaults holder: the shared flag registry.
package unnamed;

public final class FlagDefaults {
    public static final FlagRegistry registry = FlagRegistry.DEFAULT;
}
