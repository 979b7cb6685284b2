// Stand-in for a Firebase measurement service request parcel.
package unnamed;

public final class MeasurementServiceRequest {
    public final boolean a;

    public MeasurementServiceRequest(boolean fromUploader) {
        this.a = fromUploader;
    }
}
