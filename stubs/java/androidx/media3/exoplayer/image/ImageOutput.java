// Stand-in for media3's ImageOutput (media3-exoplayer is not on the class path): only the two callbacks the app overrides.
package androidx.media3.exoplayer.image;

import android.graphics.Bitmap;

public interface ImageOutput {
    void onImageAvailable(long presentationTimeUs, Bitmap bitmap);

    void onDisabled();
}
