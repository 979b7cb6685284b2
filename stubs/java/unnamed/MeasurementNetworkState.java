// Stand-in for Firebase measurement's network state (not rebuilt): no network is used.
package unnamed;

public class MeasurementNetworkState {
    public boolean s() {
        return false;
    }
}
