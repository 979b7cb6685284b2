// Stand-in for Play services' GoogleApi.Settings: only the default settings the app passes.
package unnamed;

public final class en0 {
    public static final en0 c = new en0();

    private en0() {
    }
}
