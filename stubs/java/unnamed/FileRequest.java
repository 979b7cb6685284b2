// Stand-in for a mobstore file request: the target, its backend, and the stream wrappers.
package unnamed;

import android.net.Uri;

import java.io.OutputStream;
import java.util.ArrayList;

public final class FileRequest {
    public final Uri uri;
    public final StorageProvider backend;

    public FileRequest(Uri uri, StorageProvider backend) {
        this.uri = uri;
        this.backend = backend;
    }

    // No transforms are set up, so the one stream is the opened one.
    public ArrayList openStreams(OutputStream stream) {
        ArrayList streams = new ArrayList();
        streams.add(stream);
        return streams;
    }
}
