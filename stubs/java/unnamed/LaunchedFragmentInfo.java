// Stand-in for androidx fragment's LaunchedFragmentInfo: only the fields the app reads.
package unnamed;

public final class LaunchedFragmentInfo {
    public final String c;
    public final int d;

    public LaunchedFragmentInfo(String who, int requestCode) {
        this.c = who;
        this.d = requestCode;
    }
}
