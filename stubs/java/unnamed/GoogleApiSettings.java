// Stand-in for Play services' GoogleApi.Settings: only the default settings the app passes.
package unnamed;

public final class GoogleApiSettings {
    public static final GoogleApiSettings c = new GoogleApiSettings();

    private GoogleApiSettings() {
    }
}
