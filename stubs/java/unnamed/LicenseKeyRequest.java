// Stand-in for media3's ExoMediaDrm.KeyRequest: only the members the app reads.
package unnamed;

public final class LicenseKeyRequest {
    public final byte[] data;
    public final String licenseServerUrl;

    public LicenseKeyRequest(byte[] data, String licenseServerUrl) {
        this.data = data;
        this.licenseServerUrl = licenseServerUrl;
    }
}
