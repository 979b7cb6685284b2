package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lays out the note's entries: each added drawing is shown as an image in the container, just
 * above the drawing area. viewMap holds each entry's view by its entry.
 */
public class ItemLayout {
    public ArrayList<View> views = new ArrayList<>();
    public ViewGroup container;
    public HashMap viewMap = new HashMap();

    /** Shows an entry's drawing above anchor, spaced by spacing pixels. */
    public View addItem(Object entry, Bitmap image, View anchor, int spacing) {
        ImageView view = new ImageView(container.getContext());
        view.setImageBitmap(image);
        view.setAdjustViewBounds(true);
        view.setPadding(spacing, spacing / 2, spacing, spacing / 2);
        int position = anchor == null ? container.getChildCount() : container.indexOfChild(anchor);
        container.addView(view, position < 0 ? container.getChildCount() : position,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        views.add(view);
        viewMap.put(entry, view);
        return view;
    }

    public void removeItem(Object entry) {
        View view = (View) viewMap.remove(entry);
        if (view != null) {
            container.removeView(view);
            views.remove(view);
        }
    }

    public void clear() {
        for (View view : views) {
            container.removeView(view);
        }
        views.clear();
        viewMap.clear();
    }
}
