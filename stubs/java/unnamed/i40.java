// Stand-in for a media3 constant holder: only the members the app calls.
package unnamed;

public final class i40 {
    public static final i40 b = new i40();
}
