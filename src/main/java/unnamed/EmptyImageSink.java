/*
 * Media3 image output whose callbacks do nothing, so delivered bitmaps and disable notices are
 * dropped.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.media3.exoplayer.image.ImageOutput;

public final class EmptyImageSink implements ImageOutput {
  @Override
  public final void onImageAvailable(long presentationTimeUs, Bitmap bitmap) {}
  
  @Override
  public final void onDisabled() {}
}
