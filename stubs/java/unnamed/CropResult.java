// Stand-in for the image cropper's BitmapCroppingWorkerJob.Result: the cropped bitmap or its saved uri, the error and the sample size.
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

public final class CropResult {
    public final Bitmap bitmap;
    public final Uri uri;
    public final Exception error;
    public final int sampleSize;

    public CropResult(Bitmap bitmap, Uri uri, Exception error, int sampleSize) {
        this.bitmap = bitmap;
        this.uri = uri;
        this.error = error;
        this.sampleSize = sampleSize;
    }
}
