package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/** Resource helpers: drawables as bitmaps, tinted or not. */
public final class Strings {
    public static Drawable loadDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }

    public static Bitmap loadBitmap(Context context, int resId) {
        return ViewUtils.drawableToBitmap(context.getDrawable(resId));
    }

    public static Bitmap tintBitmap(Bitmap bitmap, int color) {
        return AppUtils.tintBitmap(bitmap, color);
    }

    /** The drawable as a bitmap in one colour (its alpha kept). */
    public static Bitmap getTintedDrawable(Context context, int resId, int color) {
        return tintBitmap(loadBitmap(context, resId), color);
    }
}
