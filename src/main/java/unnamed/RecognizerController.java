package unnamed;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.zenvotro.nicev.DrawGroupView;
import com.zenvotro.nicev.DrawInputView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs the note: each finished drawing is recognised off the main thread, its formula shown in
 * the page and its answer drawn beside the strokes in the note's glyph font (FormulaRenderer);
 * add keeps the drawing and its formula as an entry of the note (at most maxSamples, the oldest
 * goes first), clears the drawing area, takes up the value an entry such as a = 3 gives and plots
 * the entries in x and y (ResultReport's graph). When disabled (not activated) nothing is
 * recognised and the page is left as it is.
 */
public class RecognizerController {

    /** One entry of the note: its formula, the strokes it was drawn with and its renderer. */
    public static final class NoteEntry {
        public final String formula;
        public final List strokes;
        public final FormulaRenderer renderer;

        public NoteEntry(String formula, List strokes, FormulaRenderer renderer) {
            this.formula = formula;
            this.strokes = strokes;
            this.renderer = renderer;
        }
    }

    /** The relations a formula's two sides may have, as the graph reads them. */
    public static final Pattern RELATION = Pattern.compile("[=<>\u2264\u2265\u2260]");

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
    /** The renderer of the drawing area's formula, null when there is none. */
    public FormulaRenderer renderer;
    /** The values the entries give their variables, such as a = 3. */
    public HashMap variables = new HashMap();
    /** The floating graph of the entries in x and y. */
    public ResultReport graph = new ResultReport();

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
            renderer = null;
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
            if (!drawView.inputView.hasStrokes()) {
                repeat = false;
                return;
            }
            current = (String) formula;
            if (repeat) {
                repeat = false;
                onDrawingChanged(drawView.inputView);
            } else {
                showPage();
                renderer = newRenderer(current);
                renderer.update(true);
            }
        });
    }

    /**
     * A renderer of the formula for the drawing area: its sides and relation (the input), and as
     * the answer the last side, when it is more than a lone term and its variables are all known.
     */
    public FormulaRenderer newRenderer(String formula) {
        FormulaRenderer result = new FormulaRenderer();
        result.font = new GlyphFont(glyphSet);
        result.inputView = drawView.inputView;
        result.inputText = formula;
        result.inputModel = new ValueStack();
        result.formulaModel = new ValueStack();
        // The recogniser writes LaTeX tokens; the sides are read as plain arithmetic.
        String text = formula.replace(" ", "").replace("\\frac", "").replace("}{", ")/(")
                .replace("\\times", "*").replace("\\cdot", "*").replace("\\div", "/").replace("\\pi", "\u03c0")
                .replace("\\le", "\u2264").replace("\\ge", "\u2265").replace("\\ne", "\u2260").replace("\\", "")
                .replace('{', '(').replace('}', ')').replace('[', '(').replace(']', ')');
        Matcher relation = RELATION.matcher(text);
        ArrayList<String> sides = new ArrayList<>();
        if (relation.find()) {
            sides.add(text.substring(0, relation.start()));
            sides.add(text.substring(relation.end()));
            result.inputModel.relation = relation.group();
        } else {
            sides.add(text);
        }
        for (String side : sides) {
            result.inputModel.items.add(side);
            result.inputModel.tokens.add(new TaggedText(new NumericValue(side), ""));
        }
        NumericValue answer = new NumericValue(sides.get(sides.size() - 1));
        if (answer.isEvaluable() && !answer.isSingle() && variables.keySet().containsAll(answer.getVariables())) {
            result.formulaModel.tokens.add(new TaggedText(answer, ""));
        }
        result.setVariables(variables);
        return result;
    }

    /** Plots the entries in x or y on the floating graph; with none the graph is taken away. */
    public void showGraph() {
        ArrayList renderers = new ArrayList();
        boolean plotted = false;
        for (NoteEntry entry : entries) {
            renderers.add(entry.renderer);
            for (String side : entry.renderer.inputModel.items) {
                List names = new NumericValue(side).getVariables();
                plotted = plotted || names.contains("x") || names.contains("y");
            }
        }
        View panel = (View) graph.detailContainer;
        if (!plotted) {
            if (panel != null && panel.getParent() != null) {
                ((ViewGroup) panel.getParent()).removeView(panel);
            }
            return;
        }
        graph.result = container;
        graph.resultView = renderers;
        graph.metadata = variables;
        graph.buildCorrectionGraph();
    }

    /** Keeps the drawing and its formula as an entry and clears the drawing area. */
    public void addCurrent() {
        DrawInputView input = drawView.inputView;
        if (!input.hasStrokes()) {
            return;
        }
        String formula = current == null ? "" : current;
        NoteEntry entry = new NoteEntry(formula, copyStrokes(), renderer == null ? newRenderer(formula) : renderer);
        entries.add(entry);
        // An entry that sets a variable to a value (a = 3) gives it that value for the later ones.
        ArrayList<String> sides = entry.renderer.inputModel.items;
        if (sides.size() == 2 && entry.renderer.inputModel.relation.equals("=") && new NumericValue(sides.get(0)).isPlainVariable()
                && new NumericValue(sides.get(1)).isConstant()) {
            variables.put(sides.get(0), new NumericValue(sides.get(1)).doubleValue());
        }
        StrokeRegistry.strokes.add(entry.strokes);
        layout.addItem(entry, input.createStrokeIcon(input.getPenColor(), input.getPenWidth(), spacing, input.getFillColor()), drawView, spacing);
        while (entries.size() > maxSamples) {
            layout.removeItem(entries.remove(0));
            StrokeRegistry.strokes.remove(0);
        }
        current = null;
        renderer = null;
        input.clear();
        showPage();
        showGraph();
    }

    /** Empties the note: every entry and the drawing area. */
    public void clearAll() {
        entries.clear();
        StrokeRegistry.strokes.clear();
        layout.clear();
        current = null;
        renderer = null;
        variables.clear();
        drawView.inputView.clear();
        showPage();
        showGraph();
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
