/*
 * A suspend block whose behaviour is chosen by kind. It can deliver a finished crop to the crop
 * view and its completion listener. It can deliver a loaded image to the view and apply the
 * activity's initial crop options. Or it can hand an entry source and a value to an entry
 * callback. invoke makes a fresh copy through create, which stores the first argument as receiver,
 * and runs invokeSuspend on that copy at once. When the scope is no longer active or the view
 * can't be reached, the result bitmap is recycled instead of delivered.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;

public final class CropResultLambda extends CoroutineLambda implements SuspendBlock {
    /**
     * Set by create from invoke's first argument: the TaskScope for kinds 0 and 1, the
     * EntryCallback for kind 2.
     */
    public Object receiver;
    // 0: delivers a crop result, 1: delivers a loaded image, 2: forwards an entry to the receiver
    public final int kind;
    /**
     * A BitmapCropTask, BitmapLoadTask or EntrySource, by kind; both task types hold the view
     * through viewRef.
     */
    public final Object owner;
    /**
     * A CropResult, a LoadResult, or a Long for kind 2.
     */
    public final Object payload;

    public CropResultLambda(Object obj, Object obj2, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts the first argument to the receiver type its kind expects, so a wrong
        // argument throws ClassCastException before any work is done.
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        switch (i) {
            case 0:
                ((CropResultLambda) create((Continuation) obj2, (TaskScope) obj)).invokeSuspend(unit);
                return unit;
            case 1:
                ((CropResultLambda) create((Continuation) obj2, (TaskScope) obj)).invokeSuspend(unit);
                return unit;
            default:
                ((CropResultLambda) create((Continuation) obj2, (EntryCallback) obj)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // A new instance is built on each call, so this instance's own receiver is never changed.
        int i = this.kind;
        Object obj2 = this.payload;
        Object obj3 = this.owner;
        switch (i) {
            case 0:
                CropResultLambda cropLambda = new CropResultLambda((BitmapCropTask) obj3, (CropResult) obj2, continuation, 0);
                cropLambda.receiver = obj;
                return cropLambda;
            case 1:
                CropResultLambda loadLambda = new CropResultLambda((BitmapLoadTask) obj3, (LoadResult) obj2, continuation, 1);
                loadLambda.receiver = obj;
                return loadLambda;
            default:
                CropResultLambda entryLambda = new CropResultLambda((EntrySource) obj3, (Long) obj2, continuation, 2);
                entryLambda.receiver = obj;
                return entryLambda;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        Object obj2 = this.payload;
        Object obj3 = this.owner;
        switch (i) {
            case 0:
                {
                    CropResult result = (CropResult) obj2;
                    // Rethrows if the resumed value carries a failure, before anything is
                    // delivered.
                    ResultUtil.throwOnFailure(obj);
                    TaskScope scope = (TaskScope) this.receiver;
                    // Delivery happens only while the scope is active and the view is still
                    // returned by viewRef.
                    if (ScopeUtil.isActive(scope)) {
                        CropImageView cropImageView = (CropImageView) ((BitmapCropTask) obj3).viewRef.get();
                        if (cropImageView != null) {
                            cropImageView.b0 = null;
                            cropImageView.h();
                            CropCompleteListener listener = cropImageView.O;
                            if (listener != null) {
                                Uri uri = result.uri;
                                Exception exc = result.error;
                                float[] cropPoints = cropImageView.getCropPoints();
                                cropImageView.getCropRect();
                                cropImageView.getWholeImageRect();
                                cropImageView.getRotatedDegrees();
                                int i2 = result.sampleSize;
                                ((CropImageActivity) listener).w(uri, exc, i2);
                            }
                            return unit;
                        }
                    }
                    // Reached when the scope is inactive or the view is gone; the bitmap that was
                    // not delivered is recycled to free its pixels.
                    Bitmap bitmap = result.bitmap;
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    return unit;
                }
            case 1:
                {
                    LoadResult result2 = (LoadResult) obj2;
                    ResultUtil.throwOnFailure(obj);
                    TaskScope scope2 = (TaskScope) this.receiver;
                    if (ScopeUtil.isActive(scope2)) {
                        CropImageView cropImageView2 = (CropImageView) ((BitmapLoadTask) obj3).viewRef.get();
                        if (cropImageView2 != null) {
                            cropImageView2.a0 = null;
                            cropImageView2.h();
                            Exception exc2 = result2.error;
                            // Only a successful load copies its rotation, flip values and bitmap
                            // into the view; the load listener is told in either case.
                            if (exc2 == null) {
                                int i3 = result2.degreesRotated;
                                cropImageView2.w = i3;
                                cropImageView2.y = result2.flipHorizontally;
                                cropImageView2.z = result2.flipVertically;
                                cropImageView2.f(result2.bitmap, 0, result2.uri, result2.loadSampleSize, i3);
                            }
                            ImageLoadListener loadListener = cropImageView2.N;
                            if (loadListener != null) {
                                CropImageActivity cropImageActivity2 = (CropImageActivity) loadListener;
                                if (exc2 == null) {
                                    // cropImageOptions must be set before a load completes; each
                                    // of the three reads throws through throwUninitialized if it
                                    // is still null.
                                    CropOptions options = cropImageActivity2.P;
                                    if (options == null) {
                                        AppUtil.throwUninitialized("cropImageOptions");
                                        throw null;
                                    }
                                    Rect rect = options.initialCropRect;
                                    if (rect != null) {
                                        CropImageView cropImageView3 = cropImageActivity2.Q;
                                        if (cropImageView3 != null) {
                                            cropImageView3.setCropRect(rect);
                                        }
                                    }
                                    CropOptions options2 = cropImageActivity2.P;
                                    if (options2 == null) {
                                        AppUtil.throwUninitialized("cropImageOptions");
                                        throw null;
                                    }
                                    int i4 = options2.initialRotation;
                                    // Only a positive initial rotation is applied; zero or a
                                    // negative value leaves the rotation as loaded.
                                    if (i4 > 0) {
                                        CropImageView cropImageView4 = cropImageActivity2.Q;
                                        if (cropImageView4 != null) {
                                            cropImageView4.setRotatedDegrees(i4);
                                        }
                                    }
                                    CropOptions options3 = cropImageActivity2.P;
                                    if (options3 == null) {
                                        AppUtil.throwUninitialized("cropImageOptions");
                                        throw null;
                                    }
                                    // When skipEditing is set, v() is called on the activity once
                                    // the initial rect and rotation are applied.
                                    if (options3.skipEditing) {
                                        cropImageActivity2.v();
                                    }
                                    return unit;
                                }
                                // A failed load is passed to w with a null uri, the error and a
                                // sample size of 1.
                                cropImageActivity2.w(null, exc2, 1);
                            }
                            return unit;
                        }
                    }
                    // Reached when the scope is inactive or the view is gone; the loaded bitmap is
                    // recycled.
                    Bitmap bitmap3 = result2.bitmap;
                    if (bitmap3 != null) {
                        bitmap3.recycle();
                    }
                    return unit;
                }
            default:
                // Kind 2 has no scope check: it rethrows any failure, then hands owner and payload
                // to the entry callback.
                ResultUtil.throwOnFailure(obj);
                ((EntryCallback) this.receiver).onEntry((EntrySource) obj3, (Long) obj2);
                return unit;
        }
    }
}
