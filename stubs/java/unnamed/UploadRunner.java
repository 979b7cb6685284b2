// Stand-in for Firebase measurement's upload runner (not rebuilt): f the queue store, d the network state, H whether an upload runs.
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public class UploadRunner {
    public final UploadQueueStore f = new UploadQueueStore();
    public final MeasurementNetworkState d = new MeasurementNetworkState();
    public final MeasurementLogger log = new MeasurementLogger();
    private final MeasurementServiceConnection worker = new MeasurementServiceConnection();
    public boolean H;

    /** Checks a component was created. */
    public static void U(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
    }

    public MeasurementServiceConnection d() {
        return worker;
    }

    public MeasurementLogger b() {
        return log;
    }

    /** Checks the runner was initialised; the stand-in always is. */
    public void m0() {
    }

    /** Schedules the next upload; the stand-in uploads nothing. */
    public void N() {
    }

    /** Ends an upload run. */
    public void O() {
        H = false;
    }

    /** Uploads the app's next queued batch; the stand-in uploads nothing. */
    public void t(String appId) {
    }

    /** The answer to a batch of several uploads: logged. */
    public void z(boolean batch, int status, Throwable error, byte[] body, String appId, ArrayList rows, Map headers) {
        log.A.c("Upload answered. appId, status", appId, status);
    }
}
