// Stand-in for the image cropper's BitmapCroppingWorkerJob: only the weak reference to its view.
package unnamed;

import com.canhub.cropper.CropImageView;

import java.lang.ref.WeakReference;

public final class BitmapCropTask {
    public final WeakReference<CropImageView> viewRef;

    public BitmapCropTask(CropImageView view) {
        this.viewRef = new WeakReference<>(view);
    }
}
