// Stand-in for a library's default settings: only the shared defaults instance.
package unnamed;

public final class SettingsHolder {
    public static final SettingsHolder defaults = new SettingsHolder();
}
