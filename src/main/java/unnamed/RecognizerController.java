package unnamed;

import android.graphics.Point;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.zenvotro.nicev.DrawGroupView;
import com.zenvotro.nicev.DrawInputView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Runs the note: each finished drawing is recognised off the main thread and its formula shown
 * in the page; add keeps the drawing and its formula as an entry of the note (at most maxSamples,
 * the oldest goes first) and clears the drawing area. When disabled (not activated) nothing is
 * recognised and the page is left as it is.
 */
public class RecognizerController {

    /** One entry of the note: its formula and the strokes it was drawn with. */
    public static final class NoteEntry {
        public final String formula;
        public final List strokes;

        public NoteEntry(String formula, List strokes) {
            this.formula = formula;
            this.strokes = strokes;
        }
    }

    public ArrayList<NoteEntry> entries = new ArrayList<>();
    /** Whether a recognition runs; a drawing finished meanwhile is recognised after it. */
    public boolean pending;
    public boolean repeat;
    /** The formula of the drawing in the drawing area, null when there is none. */
    public String current;
    public HashMap itemViews = new HashMap();
    public int spacing;
    public Gson gson;
    public boolean enabled;
    public ViewGroup container;
    public DrawGroupView drawView;
    public RecognitionModel model;
    public GlyphSet glyphSet;
    public WebView webView;
    public ItemLayout layout;
    public int maxSamples = Integer.MAX_VALUE;
    public boolean lightMode;

    public void setMaxSamples(int maxSamples) {
        this.maxSamples = maxSamples;
    }

    /** Colours the drawing area for a light or a dark page. */
    public void setLightMode(boolean lightMode) {
        this.lightMode = lightMode;
        DrawInputView input = drawView.inputView;
        input.setFillColor(lightMode ? "#FFFFFF" : "#303030");
        input.setPenColor(lightMode ? "#212121" : "#F5F5F5");
        input.setFocusColor(lightMode ? "#9A9A9A" : "#757575");
        input.redraw(true);
    }

    /** A copy of the strokes of the drawing area. */
    public List copyStrokes() {
        ArrayList copy = new ArrayList();
        for (Object stroke : drawView.inputView.strokes) {
            ArrayList points = new ArrayList();
            for (Object point : (List) stroke) {
                points.add(new Point((Point) point));
            }
            copy.add(points);
        }
        return copy;
    }

    /** The drawing was finished or cleared. */
    public void onDrawingChanged(DrawInputView view) {
        if (!enabled) {
            return;
        }
        if (!view.hasStrokes()) {
            current = null;
            showPage();
            return;
        }
        if (pending) {
            repeat = true;
            return;
        }
        pending = true;
        final List strokes = copyStrokes();
        TaskRunner.execute(() -> model.recognize(strokes), formula -> {
            pending = false;
            current = (String) formula;
            if (repeat) {
                repeat = false;
                onDrawingChanged(drawView.inputView);
            } else {
                showPage();
            }
        });
    }

    /** Keeps the drawing and its formula as an entry and clears the drawing area. */
    public void addCurrent() {
        DrawInputView input = drawView.inputView;
        if (!input.hasStrokes()) {
            return;
        }
        NoteEntry entry = new NoteEntry(current == null ? "" : current, copyStrokes());
        entries.add(entry);
        StrokeRegistry.strokes.add(entry.strokes);
        layout.addItem(entry, input.createStrokeIcon(input.getPenColor(), input.getPenWidth(), spacing, input.getFillColor()), drawView, spacing);
        while (entries.size() > maxSamples) {
            layout.removeItem(entries.remove(0));
            StrokeRegistry.strokes.remove(0);
        }
        current = null;
        input.clear();
        showPage();
    }

    /** Empties the note: every entry and the drawing area. */
    public void clearAll() {
        entries.clear();
        StrokeRegistry.strokes.clear();
        layout.clear();
        current = null;
        drawView.inputView.clear();
        showPage();
    }

    /** Writes the entries' formulas, then the current one, into the page. */
    public void showPage() {
        if (!enabled) {
            return;
        }
        StringBuilder html = new StringBuilder();
        for (NoteEntry entry : entries) {
            html.append("<p class='entry'>\\(").append(escape(entry.formula)).append("\\)</p>");
        }
        if (current != null) {
            html.append("<p class='current'>\\(").append(escape(current)).append("\\)</p>");
        }
        webView.evaluateJavascript("document.body.innerHTML = " + gson.toJson(html.toString())
                + "; if (window.renderMathInElement) renderMathInElement(document.body);", null);
    }

    public static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
