/*
 * Turns the formula model's last value into display text and draws it as glyph paths into the
 * input view's SVG layer, to the right of the hand-drawn strokes. setVariables binds a variable
 * map into the formula tokens and recomputes the model result. update rebuilds displayText from
 * that result and calls render only when the text changed or a redraw is forced. reset clears
 * inputText, both models and displayText, and tells the listener only when entries existed. The
 * methods share displayText, inputText and the two ValueStack models.
 */
package unnamed;

import android.graphics.RectF;

import com.zenvotro.nicev.DrawInputView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class FormulaRenderer {

    /**
     * Supplies per-character widths, paths, spacing, size and colours for render.
     */
    public GlyphFont font;

    public DrawInputView inputView;
    public String inputText;
    public ValueStack formulaModel;
    public ValueStack inputModel;
    public FormulaListener listener;

    /**
     * Binds the variables into the formula tokens, then stores the last token's value as the model
     * result, or NaN when that value is undefined.
     */
    public final void setVariables(HashMap variables) {
        int size = this.formulaModel.tokens.size();
        // Fresh map with the same key-value pairs, so the tokens are given a map separate from the
        // caller's.
        HashMap copy = new HashMap();
        Iterator it = variables.keySet().iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            copy.put(str, variables.get(str));
        }
        for (int i = 0; i < size; i++) {
            TaggedText numberText = (TaggedText) formulaModel.tokens.get(i);
            // Binds every token except a first token whose prefix is constant.
            if (!numberText.prefix.isConstant() || i != 0) {
                numberText.prefix.bindVariables(copy);
            }
        }
        if (this.formulaModel.hasResult()) {
            ValueStack model = this.formulaModel;
            NumericValue value = model.lastToken().prefix;
            model.result = value.isDefined() ? value.doubleValue() : Double.NaN;
        }
        this.formulaModel.notifyChanged();
    }

    /**
     * Does nothing when inputText is already empty; otherwise empties both models, sets their
     * results to NaN and clears displayText.
     */
    public final void reset() {
        ValueStack inputs = this.inputModel;
        if (inputText.length() != 0) {
            inputText = "";
            // Read before entries.clear() below; after the clear it would always be false and the
            // listener would never fire.
            boolean hadEntries = inputs.entries.size() > 0;
            inputs.tokens.clear();
            inputs.result = Double.NaN;
            inputs.entries.clear();
            ValueStack results = this.formulaModel;
            results.tokens.clear();
            results.result = Double.NaN;
            results.entries.clear();
            displayText = "";
            if (hadEntries) {
                FormulaListener resetListener = this.listener;
                if (resetListener != null) {
                    resetListener.onReset(this);
                }
            }
        }
    }

    public String displayText;

    /**
     * With input text and at least one input token, formats the last result through
     * NumberFormatter with the argument 5 and prefixes " = " when the token has no value of its
     * own. Without input, it renders only when forced or when the result group still holds
     * children, since render clears that group first.
     */
    public final void update(boolean force) {
        ValueStack model = this.formulaModel;
        if (inputText.length() != 0 && this.inputModel.tokens.size() != 0) {
            String str = displayText;
            if (model.hasResult()) {
                TaggedText token = model.lastToken();
                NumericValue value = token.prefix;
                String recodeNumber = NumberFormatter.format(5, value.isDefined() ? value.doubleValue() : Double.NaN);
                if (!token.hasValue()) {
                    recodeNumber = EnumUtil.concat(" = ", recodeNumber);
                }
                this.displayText = recodeNumber;
            } else {
                this.displayText = "";
            }
            // Skips the costly layout when the text is unchanged, unless force is set.
            if (!this.displayText.equals(str)) {
                render();
            } else if (force) {
                render();
            }
        } else if (force || ((SvgNode) ((UserDataForm) this.inputView.strokeSvg.root).tertiary).children.size() > 0) {
            render();
        }
    }

    /**
     * Does nothing while the view is already rendering. It clears the result group, and when
     * displayText is non-empty it fits the text into the area right of the pen strokes, then
     * always redraws the view, so an empty text still erases the old result.
     */
    public final void render() {
        int i = 0;
        DrawInputView view = this.inputView;
        if (!view.rendering) {
            SvgDocument layer = view.strokeSvg;
            ((SvgNode) ((UserDataForm) layer.root).tertiary).clearChildren();
            String str = this.displayText;
            if (str != null && str.length() != 0) {
                int h = (int) (AppUtils2.getScreenDensity() * 60.0f);
                DrawInputView drawView = this.inputView;
                drawView.penPath.applyStyles();
                RectF bounds = drawView.penPath.getBounds();
                int width = drawView.getWidth();
                float right = bounds.right;
                // Height is capped at 60 density units; with density 2 and strokes 200 tall
                // starting at top 100, min is 120 and top becomes 100 + 40 = 140.
                float min = h > 0 ? Math.min(bounds.height(), (float) h) : bounds.height();
                float top = bounds.top + ((bounds.height() - min) / 2.0f);
                if (right > width) {
                    right = width;
                }
                // Area to the right of the drawn strokes, vertically centred on them
                RectF rectF = new RectF(right, top, width, min + top);
                // Fallback when less than 50 density units remain: a box 16 density units per
                // character wide, ending at the right edge, between 4 and 40 density units from
                // the top; a 5-character text at density 2 gives a width of 160.
                if (rectF.width() < AppUtils2.getScreenDensity() * 50.0f) {
                    rectF.left = rectF.right - (((float) (this.displayText.length() * 16)) * AppUtils2.getScreenDensity());
                    rectF.top = AppUtils2.getScreenDensity() * 4.0f;
                    rectF.bottom = AppUtils2.getScreenDensity() * 40.0f;
                }
                ((SvgNode) ((UserDataForm) layer.root).tertiary).applyStyles();
                int density = (int) (AppUtils2.getScreenDensity() * 4.0f);
                GlyphFont glyphFont = this.font;
                String format = "" + this.displayText;
                HashMap hashMap = glyphFont.glyphWidths;
                SvgNode group = ((SvgNode) ((UserDataForm) layer.root).tertiary).appendSvg("<g></g>");
                int length = format.length();
                String str2 = " ";
                float f2 = glyphFont.letterSpacing;
                float f3 = -1.0f;
                // Lay out one path per glyph; f3 keeps the offset of the first drawn glyph
                while (i < length) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(format.charAt(i));
                    sb.append("");
                    String obj = sb.toString();
                    if (obj.equals(str2)) {
                        f2 = glyphFont.fontSize / 4.0f + f2;
                    } else if (hashMap.containsKey(obj)) {
                        if (f3 < 0.0f) {
                            f3 = f2 - glyphFont.letterSpacing;
                        }
                        float floatValue = ((Float) hashMap.get(obj)).floatValue();
                        List glyphPath = (List) glyphFont.glyphPaths.get(obj);
                        PathNode pathNode = (PathNode) group.appendSvg(EnumUtil.concat5("<path d='M 0 0' fill='", glyphFont.fillColor, "' stroke-width='", "" + glyphFont.strokeWidth, "' fill-rule='evenodd' />"));
                        pathNode.segments.clear();
                        pathNode.segments.addAll(LifelineRandom.translatePath(glyphPath, f2));
                        f2 = floatValue + glyphFont.letterSpacing + f2;
                    }
                    i++;
                    str2 = " ";
                }
                group.applyStyles();
                RectF clippedBounds = group.getClippedBounds();
                // Takes the smaller of the horizontal and vertical scale that fit the group,
                // leading offset included, into the box less density padding on each side; box 200
                // by 100, density 4, group 90 wide plus f3 10, 46 tall gives min(192/100, 92/46) =
                // 1.92.
                float min2 = Math.min(((rectF.width() - ((float) (density * 2))) / (clippedBounds.width() + f3)), ((rectF.height() - ((float) (density * 2))) / clippedBounds.height()));
                group.scaleAroundCenter(min2, min2);
                // The left edge sits one padding in, plus the leading offset scaled by the same
                // factor, so glyph spacing stays proportional; the group is centred vertically in
                // the box.
                group.translateTo(((rectF.left + ((float) density)) + (min2 * f3)), rectF.centerY(), 5);
            }
            this.inputView.redraw(true);
        }
    }

}
