// Stand-in for Firebase Messaging's notification image download: only the members the app calls.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Future;

public final class ImageDownload {
    public final URL url;
    public Future future;
    public PendingTask task;

    public ImageDownload(URL url) {
        this.url = url;
    }

    public Bitmap blockingDownload() throws IOException {
        // Reads without a size cap, while Firebase's version fails on images over 1 MiB.
        InputStream stream = url.openStream();
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            if (bitmap == null) {
                throw new IOException("Failed to decode image: " + url);
            }
            return bitmap;
        } finally {
            stream.close();
        }
    }

    public void close() {
        if (future != null) {
            future.cancel(true);
        }
    }
}
