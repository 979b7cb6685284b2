// Stand-in for Firebase measurement's service connection (not rebuilt): status updates are kept here and sent nowhere.
package unnamed;

import java.util.ArrayList;

public class MeasurementServiceConnection {
    public final ArrayList<UploadStatusUpdate> updates = new ArrayList<>();

    /** Checks it runs on the worker thread; the stand-in has none to check. */
    public void o() {
    }

    /** Checks the service was initialised; the stand-in always is. */
    public void p() {
    }

    public MeasurementServiceRequest E(boolean fromUploader) {
        return new MeasurementServiceRequest(fromUploader);
    }

    /** Runs a task against the service. */
    public void C(Runnable task) {
        task.run();
    }

    /** Records a row's new upload status. */
    public synchronized void F(MeasurementServiceRequest request, UploadStatusUpdate update) {
        updates.add(update);
    }
}
