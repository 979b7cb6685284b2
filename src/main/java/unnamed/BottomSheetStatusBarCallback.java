/*
 * Keeps the window's status bar icons matched to a bottom sheet and pads the sheet's top once it
 * slides under the top inset reported by callback. The constructor works out a light-or-dark
 * override from the sheet's color, setWindow records the window's current light-status-bar flag,
 * and onAttach, onBind and onBindPosition each rerun updateLightStatusBar with the sheet view.
 * Until setWindow has been given a non-null window, only the padding changes.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.google.android.material.shape.MaterialShapeDrawable;

public final class BottomSheetStatusBarCallback extends ViewAdapter {
    public final InsetsState callback;
    public Window window;
    /**
     * Null when no sheet color can be read; lightStatusBar, the window's own setting, is then used
     * instead.
     */
    public final Boolean lightStatusBarOverride;

    /**
     * Read from the window in setWindow, and put back once the sheet moves below the top inset.
     */
    public boolean lightStatusBar;

    public BottomSheetStatusBarCallback(View bottomSheet, InsetsState callback) {
        this.callback = callback;
        // the behavior's shape drawable is the sheet's background when shape theming is on
        MaterialShapeDrawable sheet = bottomSheet.getBackground() instanceof MaterialShapeDrawable
                ? (MaterialShapeDrawable) bottomSheet.getBackground() : null;
        ColorStateList tintList;
        // A MaterialShapeDrawable's fill color takes precedence over the view's background tint
        // list.
        if (sheet != null) {
            tintList = sheet.getFillColor();
        } else {
            tintList = bottomSheet.getBackgroundTintList();
        }

        if (tintList != null) {
            int sheetColor = tintList.getDefaultColor();
            lightStatusBarOverride = ColorUtil.isLight(sheetColor);
        } else {
            // Used when neither source gives a tint: DrawableUtil is asked for a color state list
            // from the background drawable itself.
            ColorStateList sheetColorTintList = DrawableUtil.getColorStateList(bottomSheet.getBackground());
            Integer sheetBackgroundColor =
                    sheetColorTintList != null ? sheetColorTintList.getDefaultColor() : null;
            if (sheetBackgroundColor != null) {
                lightStatusBarOverride = ColorUtil.isLight(sheetBackgroundColor);
            } else {
                // We're using some non-color background (e.g. image, drawable) to color the status bar.
                // In this case, we don't know the sheet color for light status bar override.
                lightStatusBarOverride = null;
            }
        }
    }

    @Override
    public final void onAttach(View sheet) {
        updateLightStatusBar(sheet);
    }

    @Override
    public final void onBind(View sheet) {
        updateLightStatusBar(sheet);
    }

    @Override
    public final void onBindPosition(View sheet, int pos) {
        updateLightStatusBar(sheet);
    }

    /**
     * Sets the status bar appearance and the top padding from the sheet's position under the top inset.
     */
    public final void updateLightStatusBar(View sheet) {
        // Example: with a top inset of 60 and a sheet top of 20, the sheet is under the inset, so
        // the override (or the saved flag) is applied and the top padding becomes 40.
        if (sheet.getTop() < callback.topInset()) {
            if (window != null) {
                boolean isLightSheet =
                        lightStatusBarOverride == null ? lightStatusBar : lightStatusBarOverride;
                window.getDecorView();
                // The controller class depends on the API level: 30 and up, 26 to 29, or older.
                int sdk = Build.VERSION.SDK_INT;
                (sdk >= 30 ? new StatusBarController30(window)
                        : sdk >= 26 ? new StatusBarController26(window)
                        : new StatusBarControllerBase(window)).setLightStatusBars(isLightSheet);
            }
            // The sheet reaches under the status bar, so its content is pushed down by the inset.
            sheet.setPadding(
                    sheet.getPaddingLeft(),
                    callback.topInset() - sheet.getTop(),
                    sheet.getPaddingRight(),
                    sheet.getPaddingBottom());
        } else if (sheet.getTop() != 0) {
            // Here the sheet sits below the inset, so the saved window flag is restored and the
            // top padding is cleared; a sheet whose top is 0 and not under the inset changes
            // nothing.
            if (window != null) {
                window.getDecorView();
                int sdk = Build.VERSION.SDK_INT;
                (sdk >= 30 ? new StatusBarController30(window)
                        : sdk >= 26 ? new StatusBarController26(window)
                        : new StatusBarControllerBase(window)).setLightStatusBars(lightStatusBar);
            }
            sheet.setPadding(
                    sheet.getPaddingLeft(), 0, sheet.getPaddingRight(), sheet.getPaddingBottom());
        }
    }

    public final void setWindow(Window window) {
        // The same window again returns early, so lightStatusBar keeps the value read when this
        // window was first set.
        if (this.window == window) {
            return;
        }
        this.window = window;
        // A null window drops the reference but keeps the previous lightStatusBar value.
        if (window != null) {
            window.getDecorView();
            int sdk = Build.VERSION.SDK_INT;
            lightStatusBar = (sdk >= 30 ? new StatusBarController30(window)
                    : sdk >= 26 ? new StatusBarController26(window)
                    : new StatusBarControllerBase(window)).isLightStatusBars();
        }
    }
}
