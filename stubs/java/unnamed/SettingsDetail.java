// Stand-in for the generated settings message SettingsMessage holds: its empty default instance.
package unnamed;

public final class SettingsDetail {
    private static final SettingsDetail DEFAULT_INSTANCE = new SettingsDetail();

    public static SettingsDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
