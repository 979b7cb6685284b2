// Stand-in for Play Core's asset pack service callback (not rebuilt): only the members the app calls.
package unnamed;

import android.os.Bundle;

public class ServiceResultCallback {
    public final ServiceConnector connector;
    public final TaskCompletionSource completion;

    public ServiceResultCallback(ServiceConnector connector, TaskCompletionSource completion) {
        this.connector = connector;
        this.completion = completion;
    }

    // The service is not rebuilt, so the base handling has nothing to release.
    public void onResultReceived(Bundle bundle, Bundle extras) {
    }
}
