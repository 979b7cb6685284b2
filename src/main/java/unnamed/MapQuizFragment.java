package unnamed;

import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.zenvotro.svggraphics.SVGView;

import java.util.ArrayList;
import java.util.List;

/**
 * The map quiz: a question is answered by tapping regions of an SVG map (ModuleAdapter variant 2).
 * Selected regions are coloured; a solved question shows the result.
 */
public class MapQuizFragment extends OwnerComponent {
    /** Fill of a region that is not selected. */
    public static final String PLAIN_FILL = "#E0E0E0";

    public final QuizState quizState = new QuizState();
    public MapView mapView;
    /** The view that draws the map; its bounds are the map's bounds. */
    public MapView mapRenderer;

    /** Marks the question solved and tells the player. */
    public void showResult() {
        quizState.completed = true;
        quizState.correct++;
        resetHighlights();
        highlightRegions("#388E3C", quizState.question.answers);
        SnackbarUtil.make(mapView, "Correct!", Snackbar.LENGTH_LONG).show();
    }

    /** Gives every region its plain fill again. */
    public void resetHighlights() {
        for (SvgNode region : mapView.regions) {
            region.setAttribute(false, "fill", PLAIN_FILL);
        }
        mapView.render(true);
    }

    /** Fills the regions with the given (upper-cased) ids in the colour. */
    public void highlightRegions(String color, List ids) {
        for (SvgNode region : mapView.regions) {
            if (region.elementId != null && ids.contains(region.elementId.toUpperCase())) {
                region.setAttribute(false, "fill", color);
            }
        }
        mapView.render(true);
    }

    /**
     * Scales and moves the map so the bounds fill the given fraction of the view, centred. The
     * padding (in pixels) is kept free on each side.
     */
    public void zoomTo(RectF bounds, int padding, float fraction) {
        View view = mapView;
        float width = view.getWidth() - padding * 2;
        float height = view.getHeight() - padding * 2;
        if (bounds.width() <= 0 || bounds.height() <= 0 || width <= 0 || height <= 0) {
            return;
        }
        float scale = fraction * Math.min(width / bounds.width(), height / bounds.height());
        view.setPivotX(0);
        view.setPivotY(0);
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setTranslationX(view.getWidth() / 2f - bounds.centerX() * scale);
        view.setTranslationY(view.getHeight() / 2f - bounds.centerY() * scale);
    }

    /** Progress through the quiz: the current question and whether it is done. */
    public static final class QuizState {
        public boolean completed;
        public RegionQuestion question;
        public int correct;
    }

    /** The SVG map with its tappable regions. */
    public static class MapView extends SVGView {
        public final ArrayList<SvgNode> regions = new ArrayList<>();

        public MapView(android.content.Context context) {
            super(context);
        }

        /** The region under the point, or null. */
        public SvgNode findNodeAt(float x, float y) {
            for (SvgNode region : regions) {
                Path path = region.getPath();
                if (path == null) {
                    continue;
                }
                RectF box = new RectF();
                path.computeBounds(box, true);
                Region area = new Region();
                area.setPath(path, new Region((int) box.left, (int) box.top, (int) box.right, (int) box.bottom));
                if (area.contains((int) x, (int) y)) {
                    return region;
                }
            }
            return null;
        }

        public RectF getBounds() {
            return getDocumentBox();
        }
    }
}
