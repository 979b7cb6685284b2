// Stand-in for Firebase measurement's sgtm uploader (not rebuilt): its service is in c.
package unnamed;

public class SgtmUploader {
    public final Object c;

    public SgtmUploader(MeasurementServiceHolder service) {
        this.c = service;
    }

    /** Checks it runs on the worker thread; the stand-in has none to check. */
    public void o() {
    }
}
