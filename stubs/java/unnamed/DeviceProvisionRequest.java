// Stand-in for media3's ExoMediaDrm.ProvisionRequest: only the members the app reads.
package unnamed;

public final class DeviceProvisionRequest {
    public final byte[] data;
    public final String defaultUrl;

    public DeviceProvisionRequest(byte[] data, String defaultUrl) {
        this.data = data;
        this.defaultUrl = defaultUrl;
    }
}
