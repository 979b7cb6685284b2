// Stand-in for the image cropper's BitmapLoadingWorkerJob: only the weak reference to its view.
package unnamed;

import com.canhub.cropper.CropImageView;

import java.lang.ref.WeakReference;

public final class BitmapLoadTask {
    public final WeakReference<CropImageView> viewRef;

    public BitmapLoadTask(CropImageView view) {
        this.viewRef = new WeakReference<>(view);
    }
}
