/*
 * Builds the home screen's menu cards in code and converts drawables to bitmaps. All sizes are in
 * dp and are turned into pixels with the display density. tintBitmap only hands off to AppUtils.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View helpers of the home screen: its menu cards and bitmap tinting. */
public final class ViewUtils {

    /**
     * Adds a card to the grid: icon, title and description in white on a rounded card of the
     * given colour resource, opening action on a tap. A full-width card spans the whole row.
     */
    public static void addMenuCard(GridLayout grid, String title, String description, int iconRes,
                                   int colorRes, boolean fullWidth, View.OnClickListener action) {
        Context context = grid.getContext();
        // dp to px: at density 3.0 the padding is 36 px, the corner radius 27 px and the icon 108
        // px.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(context.getColor(colorRes));
        background.setCornerRadius(9 * density);
        card.setBackground(background);

        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        int iconSize = (int) (36 * density);
        card.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextSize(16);
        card.addView(titleView);

        TextView descriptionView = new TextView(context);
        descriptionView.setText(description);
        descriptionView.setTextColor(Color.WHITE);
        descriptionView.setTextSize(12);
        card.addView(descriptionView);

        card.setClickable(true);
        card.setOnClickListener(action);

        // A full-width card spans every column, for example both columns of a two-column grid.
        // Other cards take one column.
        int span = fullWidth ? grid.getColumnCount() : 1;
        // A column weight of 1 with a width of 0 splits the row's spare width evenly, so cards
        // sharing a row come out the same width.
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED),
                GridLayout.spec(GridLayout.UNDEFINED, span, 1f));
        // Width 0 leaves the width to the weight; with wrap_content, the text length would skew
        // the card widths.
        params.width = 0;
        params.setGravity(Gravity.FILL_HORIZONTAL);
        int margin = (int) (4 * density);
        params.setMargins(margin, margin, margin, margin);
        grid.addView(card, params);
    }

    public static Bitmap tintBitmap(Bitmap source, int color) {
        return AppUtils.tintBitmap(source, color);
    }

    /** The drawable drawn at its own size (at least 1 x 1) into a new bitmap. */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            // Returns a mutable ARGB_8888 copy, so later drawing on the result never changes the
            // drawable's own bitmap.
            return ((BitmapDrawable) drawable).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
        }
        // Drawables with no intrinsic size report -1; the floor of 1 still yields a valid 1 x 1
        // bitmap.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must match the bitmap for draw to fill it; note that this resets the drawable's
        // bounds.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
