/*
 * Handles a service result for a pending task: every mode runs the base handling first, and mode 1
 * then completes the task with the file descriptor stored under "chunk_file_descriptor".
 */
package unnamed;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;

public final class ChunkDescriptorCallback extends ServiceResultCallback {
    public final int mode;

    public ChunkDescriptorCallback(ServiceConnector connector, TaskCompletionSource completionSource, int mode) {
        super(connector, completionSource);
        this.mode = mode;
    }

    @Override
    public void onResultReceived(Bundle bundle, Bundle extras) {
        // Bundle.getParcelable returns null for a missing key, so mode 1 can complete the task
        // with null.
        switch (this.mode) {
            case 1:
                // Mode 1 hands the received chunk file descriptor on as the result.
                super.onResultReceived(bundle, extras);
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) bundle.getParcelable("chunk_file_descriptor");
                completion.complete(parcelFileDescriptor);
                return;
            default:
                super.onResultReceived(bundle, extras);
                return;
        }
    }
}
