// Stand-in for the image cropper's CropImageOptions: only the settings read after an image loads.
package unnamed;

import android.graphics.Rect;

public final class CropOptions {
    public Rect initialCropRect;
    public int initialRotation = -1;
    public boolean skipEditing;
}
