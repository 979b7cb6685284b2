// Stand-in for androidx fragment's LaunchedFragmentInfo: only the fields the app reads.
package unnamed;

public final class zj0 {
    public final String c;
    public final int d;

    public zj0(String who, int requestCode) {
        this.c = who;
        this.d = requestCode;
    }
}
