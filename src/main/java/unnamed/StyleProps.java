package unnamed;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The attributes of one SVG element: the raw text of every attribute in properties, and the
 * values the renderer reads, parsed into fields as they are set.
 */
public final class StyleProps {

    /**
     * Raw attribute text by name, as set; mergeAttributes and the class rules work on it.
     */
    public HashMap<String, String> properties = new HashMap<>();
    /**
     * Attributes the renderer does not read, kept by name.
     */
    public HashMap<String, String> unknownAttributes = new HashMap<>();
    public ArrayList<String> clipRefs = new ArrayList<>();

    public String id;
    public String className;
    public String classNames;
    public String display;
    public String href;
    public String gradientUnits;
    public String spreadMethod;
    public String pathData = "";
    public String points = "";
    public String content = "";
    public int index;

    public String fill;
    public String stroke;
    public String stopColor;
    public float strokeWidth = 1;
    public String strokeLinecap;
    public String strokeLinejoin;
    public float strokeMiterLimit;
    public float[] dashArray;
    public float[] dashOffsets;
    public String fillRule;

    public float opacity = 1;
    public float fillOpacity = 1;
    public float strokeOpacity = 1;
    public float stopOpacity = 1;
    /**
     * Used when a colour or opacity text cannot be parsed; -1 keeps the default (opaque white for
     * colours, 1 for opacities).
     */
    public int opacityFallback = -1;
    public int fillFallback = -1;
    public int strokeFallback = -1;
    public int strokeOpacityFallback = -1;

    public float left;
    public float top;
    public float width;
    public float height;
    public float rx;
    public float ry;
    public float cx;
    public float cy;
    public float radius;
    public float focusX;
    public float focusY;
    public float x1;
    public float y1;
    public float x2;
    public float y2;
    public float offset;

    public float fontSize = 16;
    public String fontFamily;
    public String fontWeight;
    public String textAnchor;

    public ViewBox viewBox;
    public Matrix transform;

    public StyleProps() {
    }

    /**
     * index is the position of the element among the ones parsed so far.
     */
    public StyleProps(int index) {
        this.index = index;
    }

    /**
     * Parses "name: value; name: value" declarations, as in a style attribute or a style sheet
     * rule. Declarations override attributes already set.
     */
    public final void parseStyle(String style) {
        for (String declaration : style.split(";")) {
            int colon = declaration.indexOf(':');
            if (colon < 0) continue;
            String name = declaration.substring(0, colon).trim();
            String value = declaration.substring(colon + 1).trim();
            if (name.length() == 0) continue;
            setAttribute(name, value, true);
        }
    }

    /**
     * Sets one attribute from its text. With overwrite false an attribute already set is kept, so
     * presentation attributes read after a style declaration do not replace it.
     */
    public final void setAttribute(String name, String value, boolean overwrite) {
        if (!overwrite && properties.containsKey(name)) return;
        properties.put(name, value);
        switch (name) {
            case "id": id = value; break;
            case "class": className = value; classNames = value; break;
            case "display": display = value; break;
            case "href":
            case "xlink:href": href = value; break;
            case "gradientUnits": gradientUnits = value; break;
            case "spreadMethod": spreadMethod = value; break;
            case "d": pathData = value; break;
            case "points": points = value; break;
            case "transform":
            case "gradientTransform": transform = parseTransform(value); break;
            case "viewBox": viewBox = ViewBox.parse(value); break;
            case "fill": fill = value; break;
            case "stroke": stroke = value; break;
            case "stop-color": stopColor = value; break;
            case "stroke-width": strokeWidth = parseNumber(value); break;
            case "stroke-linecap": strokeLinecap = value; break;
            case "stroke-linejoin": strokeLinejoin = value; break;
            case "stroke-miterlimit": strokeMiterLimit = parseNumber(value); break;
            case "stroke-dasharray": dashArray = parseNumbers(value); break;
            case "stroke-dashoffset": dashOffsets = parseNumbers(value); break;
            case "fill-rule": fillRule = value; break;
            case "opacity": opacity = parseOpacity(value, opacityFallback); break;
            case "fill-opacity": fillOpacity = parseOpacity(value, opacityFallback); break;
            case "stroke-opacity": strokeOpacity = parseOpacity(value, strokeOpacityFallback); break;
            case "stop-opacity": stopOpacity = parseOpacity(value, opacityFallback); break;
            case "clip-path": {
                // "url(#a)" is kept as "#a"; "none" clears the list.
                clipRefs = new ArrayList<>();
                Matcher m = Pattern.compile("url\\(\\s*([^\\)]+?)\\s*\\)").matcher(value);
                while (m.find()) clipRefs.add(m.group(1));
                break;
            }
            case "x": left = parseNumber(value); break;
            case "y": top = parseNumber(value); break;
            case "width": width = parseNumber(value); break;
            case "height": height = parseNumber(value); break;
            case "rx": rx = parseNumber(value); break;
            case "ry": ry = parseNumber(value); break;
            case "cx": cx = parseNumber(value); break;
            case "cy": cy = parseNumber(value); break;
            case "r": radius = parseNumber(value); break;
            case "fx": focusX = parseNumber(value); break;
            case "fy": focusY = parseNumber(value); break;
            case "x1": x1 = parseNumber(value); break;
            case "y1": y1 = parseNumber(value); break;
            case "x2": x2 = parseNumber(value); break;
            case "y2": y2 = parseNumber(value); break;
            case "offset": offset = parseNumber(value); break;
            case "font-size": fontSize = parseNumber(value); break;
            case "font-family": fontFamily = value; break;
            case "font-weight": fontWeight = value; break;
            case "text-anchor": textAnchor = value; break;
            default: unknownAttributes.put(name, value); break;
        }
    }

    /**
     * Sets every entry again, overriding what is set.
     */
    public final void mergeAttributes(Map<String, String> attrs) {
        for (Map.Entry<String, String> e : attrs.entrySet()) {
            setAttribute(e.getKey(), e.getValue(), true);
        }
    }

    public final boolean hasAttribute(String name) {
        return properties.containsKey(name);
    }

    /**
     * A copy with its own maps and matrix; the clip references and parsed values are the same.
     */
    public final StyleProps copy() {
        StyleProps c = new StyleProps(index);
        c.opacityFallback = opacityFallback;
        c.fillFallback = fillFallback;
        c.strokeFallback = strokeFallback;
        c.strokeOpacityFallback = strokeOpacityFallback;
        c.mergeAttributes(properties);
        c.unknownAttributes = new HashMap<>(unknownAttributes);
        c.content = content;
        // The matrix may have been set in code rather than from text.
        c.transform = transform == null ? null : new Matrix(transform);
        return c;
    }

    /**
     * The computed style of an element under a parent's computed style: paint properties the
     * element does not set come from the parent, opacity multiplies, and the transform is the
     * parent's followed by the element's own.
     */
    public final StyleProps inherit(StyleProps parent) {
        StyleProps c = copy();
        if (parent == null) return c;
        if (!hasAttribute("fill")) c.fill = parent.fill;
        if (!hasAttribute("stroke")) c.stroke = parent.stroke;
        if (!hasAttribute("stroke-width")) c.strokeWidth = parent.strokeWidth;
        if (!hasAttribute("stroke-linecap")) c.strokeLinecap = parent.strokeLinecap;
        if (!hasAttribute("stroke-linejoin")) c.strokeLinejoin = parent.strokeLinejoin;
        if (!hasAttribute("stroke-miterlimit")) c.strokeMiterLimit = parent.strokeMiterLimit;
        if (!hasAttribute("stroke-dasharray")) c.dashArray = parent.dashArray;
        if (!hasAttribute("stroke-dashoffset")) c.dashOffsets = parent.dashOffsets;
        if (!hasAttribute("fill-rule")) c.fillRule = parent.fillRule;
        if (!hasAttribute("fill-opacity")) c.fillOpacity = parent.fillOpacity;
        if (!hasAttribute("stroke-opacity")) c.strokeOpacity = parent.strokeOpacity;
        if (!hasAttribute("font-size")) c.fontSize = parent.fontSize;
        if (!hasAttribute("font-family")) c.fontFamily = parent.fontFamily;
        if (!hasAttribute("font-weight")) c.fontWeight = parent.fontWeight;
        if (!hasAttribute("text-anchor")) c.textAnchor = parent.textAnchor;
        c.opacity = opacity * parent.opacity;
        Matrix m = new Matrix(parent.toMatrix());
        m.preConcat(toMatrix());
        c.transform = m;
        return c;
    }

    /**
     * The transform, or the identity when none is set.
     */
    public final Matrix toMatrix() {
        return transform == null ? new Matrix() : transform;
    }

    public final Shader.TileMode tileMode() {
        if ("reflect".equals(spreadMethod)) return Shader.TileMode.MIRROR;
        if ("repeat".equals(spreadMethod)) return Shader.TileMode.REPEAT;
        return Shader.TileMode.CLAMP;
    }

    /**
     * True when a fill or stroke value paints something: a colour or a url reference, not blank
     * and not "none" or "transparent".
     */
    public static boolean isColorValue(String value) {
        if (CoroutineStarter.isBlank(value)) return false;
        String v = value.trim().toLowerCase();
        return !v.equals("none") && !v.equals("transparent");
    }

    /**
     * Parses #rgb, #rrggbb, #aarrggbb, rgb(r, g, b) or a colour name, and applies the opacity of
     * this style and the given part's opacity (fill-opacity for a fill, stroke-opacity for a
     * stroke). Text that cannot be parsed gives the fallback; -1 is opaque white.
     */
    public final int parseColor(String value, int fallback, float partOpacity) {
        int color;
        try {
            String v = value.trim();
            if (v.startsWith("#") && v.length() == 4) {
                char r = v.charAt(1), g = v.charAt(2), b = v.charAt(3);
                color = Color.parseColor("#" + r + r + g + g + b + b);
            } else if (v.toLowerCase().startsWith("rgb")) {
                Matcher m = Pattern.compile("([\\d\\.]+)(%?)").matcher(v);
                int[] c = new int[4];
                c[3] = 255;
                int i = 0;
                while (m.find() && i < 4) {
                    float f = Float.parseFloat(m.group(1));
                    if (i == 3) c[i] = Math.round(f * 255);
                    else c[i] = Math.round(m.group(2).length() > 0 ? f * 2.55f : f);
                    i++;
                }
                color = Color.argb(c[3], c[0], c[1], c[2]);
            } else {
                color = Color.parseColor(v);
            }
        } catch (Exception e) {
            color = fallback;
        }
        float alpha = opacity * partOpacity;
        int a = Math.round(Color.alpha(color) * Math.max(0, Math.min(1, alpha)));
        return Color.argb(a, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Reads the leading number of a length such as "12", "12px" or "50%"; the unit is dropped.
     * Text without a number gives 0.
     */
    public static float parseNumber(String value) {
        Matcher m = Pattern.compile("[-+]?(\\d*\\.\\d+|\\d+\\.?)([eE][-+]?\\d+)?").matcher(value);
        return m.find() ? Float.parseFloat(m.group()) : 0;
    }

    /**
     * Every number in a list such as "4 2" or "4,2"; null for "none" or no numbers.
     */
    public static float[] parseNumbers(String value) {
        Matcher m = Pattern.compile("[-+]?(\\d*\\.\\d+|\\d+\\.?)([eE][-+]?\\d+)?").matcher(value);
        ArrayList<Float> list = new ArrayList<>();
        while (m.find()) list.add(Float.parseFloat(m.group()));
        if (list.size() == 0) return null;
        float[] out = new float[list.size()];
        for (int i = 0; i < out.length; i++) out[i] = list.get(i);
        return out;
    }

    /**
     * A number or percentage in [0, 1]; unparsable text gives the fallback, or 1 when it is -1.
     */
    public static float parseOpacity(String value, int fallback) {
        try {
            String v = value.trim();
            float f = v.endsWith("%") ? Float.parseFloat(v.substring(0, v.length() - 1)) / 100f : Float.parseFloat(v);
            return Math.max(0, Math.min(1, f));
        } catch (Exception e) {
            return fallback < 0 ? 1 : fallback;
        }
    }

    /**
     * Parses a transform list such as "translate(10 20) rotate(45)"; the functions apply right to
     * left, as in SVG.
     */
    public static Matrix parseTransform(String value) {
        Matrix result = new Matrix();
        Matcher m = Pattern.compile("(matrix|translate|scale|rotate|skewX|skewY)\\s*\\(([^\\)]*)\\)").matcher(value);
        while (m.find()) {
            float[] a = parseNumbers(m.group(2));
            if (a == null) continue;
            Matrix t = new Matrix();
            switch (m.group(1)) {
                case "matrix":
                    if (a.length < 6) continue;
                    t.setValues(new float[] {a[0], a[2], a[4], a[1], a[3], a[5], 0, 0, 1});
                    break;
                case "translate":
                    t.setTranslate(a[0], a.length > 1 ? a[1] : 0);
                    break;
                case "scale":
                    t.setScale(a[0], a.length > 1 ? a[1] : a[0]);
                    break;
                case "rotate":
                    if (a.length >= 3) t.setRotate(a[0], a[1], a[2]);
                    else t.setRotate(a[0]);
                    break;
                case "skewX":
                    t.setSkew((float) Math.tan(Math.toRadians(a[0])), 0);
                    break;
                case "skewY":
                    t.setSkew(0, (float) Math.tan(Math.toRadians(a[0])));
                    break;
            }
            result.preConcat(t);
        }
        return result;
    }
}
