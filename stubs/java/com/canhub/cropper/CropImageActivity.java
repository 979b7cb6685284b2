// Stand-in for the image cropper's CropImageActivity (the real class keeps these members private): its options, its view, cropping and handing back the result.
package com.canhub.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.CropCompleteListener;
import unnamed.CropOptions;
import unnamed.ImageLoadListener;

public class CropImageActivity extends AppCompatActivity implements CropCompleteListener, ImageLoadListener {
    /** The result code of a failed crop. */
    public static final int RESULT_ERROR = 204;

    public CropOptions P;
    public CropImageView Q;

    /** cropImage: hands back the image shown (no cropping engine here). */
    public void v() {
        w(Q == null ? null : Q.imageUri, null, Q == null ? 1 : Q.loadedSampleSize);
    }

    /** setResult: returns the uri or the error to the caller and closes. */
    public void w(Uri uri, Exception error, int sampleSize) {
        Intent data = new Intent();
        data.setData(uri);
        data.putExtra("CROP_IMAGE_EXTRA_SAMPLE_SIZE", sampleSize);
        if (error != null) {
            data.putExtra("CROP_IMAGE_EXTRA_ERROR", error);
        }
        setResult(error == null ? Activity.RESULT_OK : RESULT_ERROR, data);
        finish();
    }
}
