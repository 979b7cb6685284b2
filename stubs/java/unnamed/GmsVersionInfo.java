// Stand-in for Play services' version info: not rebuilt; no Play services is installed (both 0).
package unnamed;

public class GmsVersionInfo {

    public int getVersionCode() {
        return 0;
    }

    public int getServiceVersion() {
        return 0;
    }
}
