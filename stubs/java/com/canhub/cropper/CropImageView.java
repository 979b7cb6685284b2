// Stand-in for the image cropper's CropImageView (the real class keeps these members private): the image, crop window, rotation and listeners the crop jobs use.
package com.canhub.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.widget.ImageView;

import unnamed.CropCompleteListener;
import unnamed.ImageLoadListener;

public class CropImageView extends ImageView {
    /** The running crop job and image-loading job; null when none runs. */
    public Object b0;
    public Object a0;

    public CropCompleteListener O;
    public ImageLoadListener N;

    /** Degrees rotated, and the flips. */
    public int w;
    public boolean y;
    public boolean z;

    public boolean progressVisible;
    public Bitmap bitmap;
    public Uri imageUri;
    public int loadedSampleSize = 1;
    private Rect cropRect;

    public CropImageView(Context context) {
        super(context);
    }

    /** setProgressBarVisibility: the progress shows while a job runs. */
    public void h() {
        progressVisible = b0 != null || a0 != null;
    }

    /** setBitmap: shows the loaded image; the crop window starts as the whole image. */
    public void f(Bitmap bitmap, int imageResource, Uri imageUri, int loadSampleSize, int degreesRotated) {
        this.bitmap = bitmap;
        this.imageUri = imageUri;
        this.loadedSampleSize = loadSampleSize;
        this.w = degreesRotated;
        this.cropRect = null;
        setImageBitmap(bitmap);
    }

    public Rect getWholeImageRect() {
        if (bitmap == null) {
            return null;
        }
        return new Rect(0, 0, bitmap.getWidth() * loadedSampleSize, bitmap.getHeight() * loadedSampleSize);
    }

    public Rect getCropRect() {
        return cropRect != null ? new Rect(cropRect) : getWholeImageRect();
    }

    public void setCropRect(Rect rect) {
        this.cropRect = rect == null ? null : new Rect(rect);
    }

    /** The crop window's corners: left-top, right-top, right-bottom, left-bottom. */
    public float[] getCropPoints() {
        Rect rect = getCropRect();
        if (rect == null) {
            return new float[8];
        }
        return new float[] {rect.left, rect.top, rect.right, rect.top, rect.right, rect.bottom, rect.left, rect.bottom};
    }

    public int getRotatedDegrees() {
        return w;
    }

    public void setRotatedDegrees(int degrees) {
        w = ((degrees % 360) + 360) % 360;
    }
}
