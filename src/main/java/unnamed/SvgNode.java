/*
 * Builds a tree of SVG element nodes from a DOM and renders it onto an Android Canvas. createNode
 * picks a subclass by tag name, and the constructor parses attributes and inline style, registers
 * the node by id, merges class rules from the style sheet node, and then recursively builds the
 * children. The shared document object holds the id-to-node map in primary, the style sheet node
 * in secondary and the root node in tertiary, so a style element must be built before any element
 * whose classes it styles. Drawing the depth-0 node first recomputes inherited styles top-down
 * through applyStyles, then each node clips itself and calls its subclass drawContent, which can
 * use fillAndStroke, getShader and getClipPath. The transform helpers rewrite a node's own
 * transform and recompute styles so the change is visible on the next draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class SvgNode {

    /**
     * Root is 0. For any node with a parent, the constructor sets parent.depth + 1 and ignores the
     * argument. Only a depth-0 node registers itself as the document root and recomputes styles in
     * draw.
     */
    public final int depth;
    public final boolean active = true;

    /**
     * Copied from the parent's clip in computeStyle and intersected with clip-path references in
     * getClipPath.
     */
    public Path clipPath = null;

    /**
     * The node's own parsed attributes. The transform helpers write their result into
     * attributes.transform, not into computedStyle.
     */
    public StyleProps attributes;
    /**
     * Stays null until computeStyle runs. Drawing, clipping and getTransformedPath dereference it,
     * so applyStyles must run first, which draw does for the root.
     */
    public StyleProps computedStyle = null;

    public boolean dirty;
    /**
     * Set to false for style, symbol, defs, stop and clipPath nodes. draw and fillAndStroke then
     * skip them.
     */
    public boolean visible = true;


    public String tagName = "";

    /**
     * Taken from the id attribute and used as the key in the document's id map. clearChildren
     * removes it from that map again.
     */
    public final String elementId;

    public final UserDataForm document;

    public ArrayList<SvgNode> children = new ArrayList<>();

    /**
     * Null only for the root. applyTransform and computeStyle read the parent's computed style
     * through it.
     */
    public final SvgNode parent;

    /**
     * Stores value.toString() in this node's attributes. With deep set, it repeats the same call
     * on every descendant, depth first. A null value throws before anything is written.
     */
    public final void setAttribute(boolean deep, String prop, Object value) {
        this.attributes.setAttribute(prop, value.toString(), true);
        if(deep) {
            for(SvgNode c : this.children)
                c.setAttribute(deep, prop, value);
        }
    }
    public abstract Path getPath();
    /**
     * Returns null for any tag not listed here, and the constructor skips null children. The
     * constructor has already copied the DOM tag name, so the explicit tagName assignments only
     * restate it. The svg branch relies on that copy.
     */
    public static SvgNode createNode(UserDataForm svg, Element node, SvgNode parent, int depth) {
        String tagName = node.getTagName();

        SvgNode o = null;

        if(tagName.equals("svg")) {

            o = new ShapeNode(svg, node, parent, depth, 7);

            // fall back to the view box for missing size and origin
            ViewBox vb;
            // Zero counts as missing, so an explicit 0 is also replaced. For example, width 0 with
            // a view box of width 24 becomes 24.
            if ((vb = o.attributes.viewBox) != null) {

                if (o.attributes.width == 0) o.attributes.width = vb.width;
                if (o.attributes.height == 0) o.attributes.height = vb.height;
                if (o.attributes.left == 0) o.attributes.left = vb.left;
                if (o.attributes.top == 0) o.attributes.top = vb.top;
            }
        }
        else if (tagName.equals("style")) {

            Matcher patternMatcher;

            // The constructor has already registered this node as the document style sheet,
            // because its tag is "style". The rules are filled in only afterwards, so elements
            // created later see them.
            o = new StyleSheetNode(svg, node, parent, depth);
            o.tagName = "style";
            o.visible = false;
            ((StyleSheetNode)o).styleRules = new HashMap<>();



            String selector;
            String styles;
            StyleProps attrs;
            String content = node.getTextContent();
            // Each match is one "selector { declarations }" block without nested braces. The whole
            // trimmed selector text becomes the key, so class lookups only hit a selector written
            // exactly as ".name". A repeated selector replaces the earlier entry.
            patternMatcher = Pattern.compile("([^\\{\\}]+)\\{([^\\{\\}]+)\\}").matcher(content);
            while(patternMatcher.find()) {
                selector = patternMatcher.group(1);
                styles = patternMatcher.group(2);
                attrs = new StyleProps();
                attrs.parseStyle(styles.trim());
                ((StyleSheetNode)o).styleRules.put(selector.trim(), attrs);
            }

        }
        else if (tagName.equals("g")) {

            o = new ShapeNode(svg, node, parent, depth, 4);
            o.tagName = "g";
        }
        else if (tagName.equals("use")) {

            o = new ShapeNode(svg, node, parent, depth, 9);
            o.tagName = "use";
        }
        else if (tagName.equals("symbol")) {

            o = new ShapeNode(svg, node, parent, depth, 8);
            o.tagName = "symbol";
            o.visible = false;
        }
        else if (tagName.equals("defs")) {

            o = new ShapeNode(svg, node, parent, depth, 1);
            o.tagName = "defs";
            o.visible = false;
        }
        else if (tagName.equals("line")) {


            o = new ShapeNode(svg, node, parent, depth, 5);
            o.tagName = "line";
        }
        else if (tagName.equals("circle")) {

            o = new ShapeNode(svg, node, parent, depth, 0);
            o.tagName = "circle";
        }
        else if (tagName.equals("ellipse")) {


            o = new ShapeNode(svg, node, parent, depth, 2);
            o.tagName = "ellipse";
        }
        else if (tagName.equals("polyline")) {


            o = new ShapeNode(svg, node, parent, depth, 6);
            o.tagName = "polyline";
        }
        else if (tagName.equals("polygon")) {

            o = new PolygonNode(svg, node, parent, depth);
            o.tagName = "polygon";
        }
        else if (tagName.equals("rect")) {

            o = new RectNode(svg, node, parent, depth);
            o.tagName = "rect";
        }
        else if (tagName.equals("path")) {

            PathNode pathNode = new PathNode(svg, node, parent, depth);
            PointF currentPoint= new PointF();

            String pathData;
            Matcher m;

            o = pathNode;
            o.tagName = "path";

            // rewrite numbers in exponent notation as plain decimals
            Pattern exponent = Pattern.compile("[\\d\\.]+E\\-\\d+", Pattern.CASE_INSENSITIVE);
            // For example, "1.5e-3" becomes "0.00150". Locale.US keeps '.' as the decimal
            // separator, and values below 0.000005 round to 0.00000. Only negative exponents are
            // matched.
            pathData = pathNode.attributes.pathData;
            m = exponent.matcher(pathData);
            // appendReplacement is given an empty replacement and the formatted number is appended
            // separately, so the digits are never read as a replacement pattern.
            StringBuffer sb = new StringBuffer(pathData.length());
            while (m.find()) {
                m.appendReplacement(sb, "");
                sb.append(String.format(Locale.US, "%.5f", Float.valueOf(m.group(0))));
            }
            m.appendTail(sb);
            pathNode.attributes.pathData = sb.toString();


            // A space is inserted before each sign so that "10-5" splits into "10" and "-5". Each
            // match is then one command letter followed by its run of numbers.
            Matcher matcher = Pattern.compile("([a-z])([\\d\\.\\-,\\+\\s]*)", Pattern.CASE_INSENSITIVE).matcher(
                    pathNode.attributes.pathData.replace("-", " -").replace("+", " +"));

            pathNode.segments = new ArrayList<>();

            String cmd;
            String sValue;
            List<Float> value = new ArrayList<>();

            while(matcher.find()) {

                cmd = matcher.group(1);
                sValue = matcher.group(2).trim();

                // Commands without numbers, such as z, are stored with an empty array.
                if (sValue.length() == 0 ) {
                    pathNode.segments.add(new Pair(cmd, new Float[0]));
                    continue;
                }

                value = new ArrayList<>();
                // If any number fails to parse, value stays empty and the command produces no
                // segments.
                try {
                    List<Float> parsed = new ArrayList<>();
                    for (String p : PathNode.splitNumbers(sValue)) parsed.add(Float.valueOf(p));
                    value = parsed;
                } catch (Exception e) { }


                // N is the number of values each segment of this command consumes.
                int N = 0;
                switch (cmd.toLowerCase())
                {
                    case "m":          N = 2; break;
                    case "h":
                    case "v":          N = 1; break;
                    case "l":
                    case "t":          N = 2; break;
                    case "s":
                    case "q":          N = 4; break;
                    case "c":          N = 6; break;
                    case "a":          N = 7; break;
                }

                int n = value.size();
                int iStart = 0;
                List<Pair<String, Float[]>> localPath = new ArrayList();
                boolean isRelative = Character.isLowerCase(cmd.charAt(0));

                // extra coordinate pairs after a move are implicit line commands
                if (cmd.equalsIgnoreCase("m") && n > N) {

                    localPath.add(new Pair<>(cmd,
                            value.subList(0, N).toArray(new Float[0])));

                    value = value.subList(N, n);
                    cmd = !isRelative ? "L" : "l";
                    n = value.size();
                    N = 2;
                }

                // Cuts the values into chunks of N. Integer division drops a trailing partial
                // chunk, so "L 1 2 3" gives only L(1,2).
                for (int i = iStart; i < n / N; i++) {
                    localPath.add(new Pair<>(cmd, value.subList(i * N, N + i * N).toArray(new Float[0])));
                }
                pathNode.segments.addAll(localPath);
            }

        }
        else if (tagName.equals("text")) {

            TextNode textNode = new TextNode(svg, node, parent, depth);
            textNode.text = "";
            textNode.tagName = "text";
            // The children were already built by the constructor, so text content is taken only
            // when the element has no child elements such as tspan.
            if(textNode.children.size() == 0) textNode.text = node.getTextContent();
            textNode.paint = new Paint();
            o = textNode;
        }
        else if (tagName.equals("linearGradient")) {

            o = new GradientNode(svg, node, parent, depth, 0);
            o.tagName = "linearGradient";
        }
        else if (tagName.equals("radialGradient")) {

            o = new GradientNode(svg, node, parent, depth, 1);
            o.tagName = "radialGradient";
        }
        else if (tagName.equals("stop")) {

            o = new StopNode(svg, node, parent, depth);
            o.tagName = "stop";
            o.visible = false;
        }
        else if (tagName.equals("clipPath")) {

            o = new ClipPathNode(svg, node, parent, depth);
            o.tagName = "clipPath";
            o.visible = false;
        }
        else if (tagName.equals("tspan")) {

            o = new TSpanNode(svg, node, parent, depth);
            o.tagName = "tspan";
            ((TSpanNode)o).text = node.getTextContent();
            ((TSpanNode)o).paint = new Paint();
        }
        else if (tagName.equals("image")) {

            o = new ImageNode(svg, node, parent, depth);
            ((ImageNode)o).bitmap = null;
            o.tagName = "image";
        }
        else if (tagName.equals("frame")){

            o = new ShapeNode(svg, node, parent, depth, 3);
            o.tagName = "frame";
        }

        // Null here means the tag is not supported.
        return o;
    }

    /**
     * Parses the string, builds the subtree with this node as parent and appends it. The
     * constructor registers the new subtree's ids in the document map. Computed styles are missing
     * until applyStyles runs again, for example on the next root draw.
     */
    public final SvgNode appendSvg(String svg) {

        Element p = CoroutineStarter.parseXml(svg).getDocumentElement();
        SvgNode a = createNode(this.document, p, this, this.depth+1);
        children.add(a);
        return a;
    }

    public final void centerOnRoot() {

        // The root is the depth-0 node that registered itself in tertiary. Its bounds come from
        // its untransformed path.
        SvgNode root = (SvgNode) document.tertiary;
        RectF rootBounds = root.getBounds();
        PointF rootAnchorPoint = EnumUtil.getAnchor(rootBounds, new PointF(rootBounds.left, rootBounds.top), 4);
        // translateTo measures this node's transformed bounds with the same anchor mode 4, using
        // the root's top-left shifted by the root's anchor point.
        translateTo(rootBounds.left - rootAnchorPoint.x, rootBounds.top - rootAnchorPoint.y, 4);
    }

    public final void rotate(float angle, PointF anchor) {

        Matrix a = new Matrix();
        // Android Matrix takes the angle in degrees and rotates around the anchor.
        a.postRotate(angle, anchor.x, anchor.y);

        applyTransform(a);
    }

    public final void scaleAroundCenter(float X, float Y) {

        // The pivot comes from the node's on-screen bounds, meaning the transformed path, via
        // anchor mode 8.
        Path p = getTransformedPath();
        RectF bounds = new RectF();
        p.computeBounds(bounds, true);
        PointF rootAnchorPoint = EnumUtil.getAnchor(bounds, new PointF(bounds.left, bounds.top), 8);
        PointF newAnchorPoint = new PointF(bounds.left - rootAnchorPoint.x, bounds.top - rootAnchorPoint.y);

        Matrix a = new Matrix();
        a.postScale(X, Y, newAnchorPoint.x, newAnchorPoint.y);

        applyTransform(a);
    }
    public final void translateTo(float x, float y, int anchor) {

        Path p = getTransformedPath();
        RectF bounds = new RectF();
        p.computeBounds(bounds, true);
        // The point returned for the requested position is used directly as the translation delta.
        // It is applied on top of the current placement, not as an absolute position.
        PointF anchorPoint = EnumUtil.getAnchor(bounds, new PointF(x, y), anchor);

        x = anchorPoint.x;
        y = anchorPoint.y;

        Matrix a = new Matrix();
        a.postTranslate(x, y);

        applyTransform(a);


    }

    // applies the transform in the parent's space, keeping the node's own transform
    public final void applyTransform(Matrix a) {

        Matrix parent = new Matrix();
        if(this.parent != null) {
            // This needs the parent's computed style to exist, so applyStyles must have run on the
            // parent.
            parent = this.parent.computedStyle.toMatrix();
        }

        Matrix current = new Matrix(this.attributes.toMatrix());
        Matrix parentTransposed = new Matrix();

        // If the parent matrix cannot be inverted, Android leaves parentTransposed as identity.
        parent.invert(parentTransposed);
        Matrix relative = new Matrix(parentTransposed);

        // The preConcat calls multiply on the right, so the stored transform is Pinv·A·P·C.
        // Preceded by the parent matrix P, that gives A·P·C: the new matrix applied after the
        // node's full current transform.
        relative.preConcat(a);
        relative.preConcat(parent);
        relative.preConcat(current);
        this.attributes.transform = relative;

        // Recomputes this node's and its descendants' computed styles so the new transform is used
        // on the next draw.
        applyStyles();
    }

    /**
     * draw skips a node whose display is "none". An empty string lets it draw again.
     */
    public final void setDisplay(boolean show) {
        if(show)
            this.attributes.display = "";
        else
            this.attributes.display = "none";
    }

    /**
     * Pre-order traversal, so each parent's computed style exists before its children inherit from
     * it.
     */
    public void applyStyles() {
        computeStyle();
        for(SvgNode c : children) {
            if(c == null) continue;
            c.applyStyles();
        }
    }


    public void computeStyle() {
        SvgNode parent = this.parent;
        // The root, defs and clipPath nodes use their own attributes object, not a copy. Later
        // writes to computedStyle therefore change attributes as well.
        if(parent == null || isDefs() || isClipPath()) {
            computedStyle = this.attributes;
        } else {
            computedStyle = getAttributes().inherit(parent.computedStyle);
            if(parent.clipPath != null) {
                // A fresh Path per child, so mutating the child's clip leaves the parent's clip
                // untouched. It is only set when the parent has a clip.
                clipPath = new Path();
                clipPath.addPath(parent.clipPath);
            }
        }
    }

    public final boolean isDefs() {
        return tagName.equals("defs");
    }

    public final boolean isClipPath() {
        return tagName.equals("clipPath");
    }

    public final boolean isStyle() {
        return tagName.equals("style");
    }

    /**
     * Unregisters each direct child's id from the document id map, then drops the whole list.
     */
    public final void clearChildren() {

        for(SvgNode child : children) {
            if(child.elementId != null) {
                HashMap ids = (HashMap) document.primary;
                if(ids.containsKey(child.elementId)) {
                    ids.remove(child.elementId);
                }
            }
        }
        children.clear();
    }

    public abstract void drawContent(Canvas canvas, Paint paint);

    public final RectF getClippedBounds() {

        // Bounds of the transformed path after intersecting it with the node's clip.
        RectF r = new RectF();
        getClippedPath().computeBounds(r, true);
        return r;
    }

    public final void draw(Canvas d, Paint paint) {

        // Only the root recomputes styles, and it does so for the whole tree on every draw.
        if(depth == 0) applyStyles();
        if(!this.visible) return;
        if(!CoroutineStarter.isBlank(attributes.display) && attributes.display.equals("none")) return;

        boolean shouldRestore = false;
        Path clip;

        // An empty clip is ignored rather than clipping everything away. The save/restore pair
        // keeps this clip from leaking into later drawing on the same canvas.
        if ((clip = getClipPath(computedStyle.transform)) != null) {

            if (!clip.isEmpty()) {

                shouldRestore = true;
                d.save();
                d.clipPath(clip);
            }
        }

        drawContent(d, paint);

        if(shouldRestore) {
            d.restore();
        }
    }

    public StyleProps getAttributes() {
        return this.attributes;
    }

    /**
     * Intersects in place with the clip from getClipPath. With no clip, or an empty one, the
     * transformed path is returned unchanged.
     */
    public Path getClippedPath() {
        Path p = getTransformedPath();
        Path clip;
        if((clip = getClipPath(computedStyle.transform)) != null)
            if (!clip.isEmpty()) {
                p.op(clip, Path.Op.INTERSECT);
            }
        return p;
    }

    public SvgNode(UserDataForm svg, Element node, SvgNode parent, int depth) {
        this.document = svg;

        if (node != null) tagName = node.getTagName();
        this.parent = parent;
        // The passed depth only matters for a node without a parent.
        this.depth = parent != null ? parent.depth + 1 : depth;

        // Defaults before any attribute is read. The -1 fallbacks are later passed to parseColor
        // when a colour needs one.
        StyleProps attrs = new StyleProps(0);
        attrs.opacityFallback = -1;
        attrs.fillFallback = -1;
        attrs.strokeFallback = -1;
        attrs.strokeOpacityFallback = -1;
        attrs.unknownAttributes = new HashMap<>();
        attrs.index = 0;
        attrs.content = "";
        attrs.properties = new HashMap<>();
        attrs.clipRefs = new ArrayList<>();

        if(node != null) {

            int l = node.getAttributes().getLength();
            for(int i = 0; i < l; i++) {
                Node item = node.getAttributes().item(i);
                String name = item.getNodeName();
                String value = item.getNodeValue();
                // The style attribute is split into declarations. Every other attribute is set by
                // name in DOM attribute order.
                if(name.equals("style")) {
                    attrs.parseStyle(value);
                }
                else attrs.setAttribute(name, value, false);

            }
        }
        this.attributes = attrs;

        // Registration happens before the children are built, so a descendant's shader and
        // centering code can find the root.
        if(this.depth == 0){
            document.tertiary = this;
        }

        // The style node registers itself before its rules exist. createNode fills them in after
        // this constructor returns.
        if(this.isStyle()){
            document.secondary = this;
        }

        elementId = this.attributes.id;
        if (this.attributes != null && !CoroutineStarter.isBlank(elementId)) {
            ((HashMap) document.primary).put(elementId, this);
        }

        // apply matching class rules from the style sheet, own attributes win
        if (!CoroutineStarter.isBlank(attributes.classNames)) {
            String[] classNames = attributes.classNames.split("\\s+");
            SvgNode p = (SvgNode) document.secondary;
            // A snapshot of the node's own properties. It is merged back after the class rules so
            // the node's own values win. For example, class "a" with .a{fill:red} and fill="blue"
            // on the element ends up blue.
            HashMap computed = new HashMap<>(attributes.properties);
            String id = attributes.id;
            for (String clz : classNames) {
                if (clz.length() == 0) continue;
                clz = "." + clz;
                StyleProps a;
                if(p != null )
                    if(((StyleSheetNode)p).styleRules.containsKey(clz)) {
                        a = (StyleProps) ((StyleSheetNode)p).styleRules.get(clz);

                        attributes.mergeAttributes(a.properties);
                    }
            }

            attributes.mergeAttributes(computed);
            // Restores the id in case a merged rule set one.
            attributes.id = id;
        }

        this.children = new ArrayList<>();

        if (node != null) {
            int i, l = node.getChildNodes().getLength();
            SvgNode child;
            for (i = 0; i < l; i++) {
                Node item = node.getChildNodes().item(i);
                if (item.getNodeType() == Node.ELEMENT_NODE) {
                    // Children are built inside this constructor, before createNode sets subclass
                    // fields on this node. A child therefore cannot rely on those fields while it
                    // is being constructed.
                    child = createNode(svg, (Element) item, this, depth+1);
                    if(child == null) continue;
                    children.add(child);
                }
            }
        }
    }


    public final Shader getShader(String value) {

        // For "url(#grad)", the group is "#grad" and dropping the first character leaves "grad"
        // for findScreen.
        Matcher m = Pattern.compile("\\((.+)\\)").matcher(value);
        m.find();
        String id = m.group(1).trim().substring(1);
        GradientNode gradient = (GradientNode) document.findScreen(id);


        Shader gradientShader;



        int i, N;

        int[] colors;
        float[] offsets;


        RectF providedBounds;
        RectF objectBounds = getBounds();
        RectF rootBounds = ((SvgNode) document.tertiary).getBounds();


        float x1;
        float y1;
        float x2;
        float y2;

        float cx;
        float cy;
        float fx;
        float fy;
        float r;


        ArrayList<SvgNode> stops;
        StopNode n;

        switch (gradient.gradientType) {

            case 0:
                providedBounds = objectBounds;
                stops = new ArrayList<>();

                // Stops from the referenced gradient come first, then this gradient's own stops.
                // The merged copy of attributes replaces gradient.attributes, so later calls see
                // the merged set.
                if(!CoroutineStarter.isBlank(gradient.attributes.href)) {

                    SvgNode h = gradient.document.findScreen(gradient.attributes.href.substring(1));
                    stops.addAll(h.children);
                    stops.addAll(gradient.children);
                    StyleProps merged = h.attributes.copy();
                    merged.mergeAttributes(gradient.attributes.properties);
                    gradient.attributes = merged;
                } else {
                    stops = gradient.children;
                }


                // userSpaceOnUse measures against the root's bounds instead of this node's path
                // bounds.
                if(!CoroutineStarter.isBlank(gradient.attributes.gradientUnits) && gradient.attributes.gradientUnits.equals("userSpaceOnUse")) {
                    providedBounds = rootBounds;
                }


                // A present attribute counts as a percentage of the bounds. For example, left 10,
                // width 200 and x1 50 give 10 + 200·50/100 = 110. Otherwise the default value is
                // added to the bounds edge.
                x1 = providedBounds.left + (gradient.attributes.hasAttribute("x1") ? gradient.attributes.x1 * providedBounds.width() / 100f : gradient.attributes.x1);
                y1 = providedBounds.top + (gradient.attributes.hasAttribute("y1") ? gradient.attributes.y1 * providedBounds.height() / 100f : gradient.attributes.y1);
                x2 = providedBounds.left + (gradient.attributes.hasAttribute("x2") ? gradient.attributes.x2 * providedBounds.width() / 100f : gradient.attributes.x2);
                y2 = providedBounds.top + (gradient.attributes.hasAttribute("y2") ? gradient.attributes.y2 * providedBounds.height() / 100f : gradient.attributes.y2);



                N = stops.size();
                colors = new int[N];
                offsets = new float[N];

                for(i = 0; i < N; i++) {
                    n = (StopNode)stops.get(i);
                    colors[i] = n.resolveColor(this.computedStyle);
                    // The first stop is forced to 0 and the last to 1. Middle stops use the raw
                    // offset. A single stop gets 0.
                    offsets[i] = (i == 0 ? 0 : (i == N - 1) ? 1 : n.attributes.offset);

                }
                gradientShader = new LinearGradient(x1, y1, x2, y2, colors, offsets, gradient.attributes.tileMode());

                Matrix mtx = new Matrix();

                // Points are first mapped by the gradient's own transform (preConcat) and then by
                // the node's computed transform.
                if(this.computedStyle.transform != null) mtx.postConcat(this.computedStyle.transform);
                if(gradient.attributes.transform != null) mtx.preConcat(gradient.attributes.transform);
                gradientShader.setLocalMatrix(mtx);
                return gradientShader;



            default:

                providedBounds = objectBounds;
                stops = new ArrayList<>();

                if(!CoroutineStarter.isBlank(gradient.attributes.href)) {

                    SvgNode h = gradient.document.findScreen(gradient.attributes.href.substring(1));
                    stops.addAll(h.children);
                    stops.addAll(gradient.children);
                    StyleProps merged = h.attributes.copy();
                    merged.mergeAttributes(gradient.attributes.properties);
                    gradient.attributes = merged;
                } else {
                    stops = gradient.children;
                }


                if(!CoroutineStarter.isBlank(gradient.attributes.gradientUnits) && gradient.attributes.gradientUnits.equals("userSpaceOnUse")) {
                    providedBounds = rootBounds;
                }

                // Same percentage rule as the linear case. The radius is used exactly as stored.
                cx = providedBounds.left + (gradient.attributes.hasAttribute("cx") ? gradient.attributes.cx * providedBounds.width() / 100f : gradient.attributes.cx);
                cy = providedBounds.top + (gradient.attributes.hasAttribute("cy") ? gradient.attributes.cy * providedBounds.height() / 100f : gradient.attributes.cy);
                if (gradient.attributes.hasAttribute("fx")) providedBounds.width();
                fx = gradient.attributes.focusX;
                if (gradient.attributes.hasAttribute("fy")) providedBounds.height();
                fy = gradient.attributes.focusY;
                r = gradient.attributes.radius;

                N = stops.size();
                colors = new int[N];
                offsets = new float[N];

                for(i = 0; i < N; i++) {
                    n = (StopNode)stops.get(i);
                    colors[i] = n.resolveColor(this.computedStyle);
                    // A present offset is divided by 100, so 50 becomes 0.5. Here the first and
                    // last stops are not forced to 0 and 1.
                    offsets[i] = n.attributes.hasAttribute("offset") ? n.attributes.offset/100 : n.attributes.offset;

                }
                gradientShader = new RadialGradient(cx, cy, r, colors, offsets, gradient.attributes.tileMode());
                Matrix mx = new Matrix();

                if(this.computedStyle.transform != null) mx.postConcat(this.computedStyle.transform);
                if(gradient.attributes.transform != null) mx.preConcat(gradient.attributes.transform);
                gradientShader.setLocalMatrix(mx);
                return gradientShader;

        }

    }

    /**
     * Transforms the Path returned by getPath in place with the computed transform, if there is
     * one.
     */
    public Path getTransformedPath() {
        Path a = getPath();
        Matrix mv = this.computedStyle.transform;
        if(mv != null) a.transform(mv);

        return a;
    }

    /**
     * Uses the untransformed path, unlike getClippedBounds.
     */
    public RectF getBounds() {
        RectF r = new RectF();
        getPath().computeBounds(r, true);
        return r;
    }

    public final void fillAndStroke(Canvas d, Paint paint) {
        Path p = getTransformedPath();
        // Line elements are never filled. The fill is also skipped unless the value passes
        // isColorValue.
        if (visible && !tagName.equals("line") && StyleProps.isColorValue(computedStyle.fill)) {
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            // A url(...) value becomes a gradient shader. Otherwise the colour is parsed with its
            // fallback and the fill opacity.
            if(computedStyle.fill.startsWith("url")) {

                paint.setShader(getShader(computedStyle.fill));
            }
            else if (StyleProps.isColorValue(computedStyle.fill)) {
                paint.setColor(computedStyle.parseColor(computedStyle.fill, computedStyle.fillFallback, computedStyle.fillOpacity));
            }
            d.drawPath(p, paint);
        }

        if (!visible ? false : StyleProps.isColorValue(this.computedStyle.stroke)) {
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            if(computedStyle.stroke.startsWith("url")) {

                paint.setShader(getShader(computedStyle.stroke));
            }
            else if (StyleProps.isColorValue(computedStyle.stroke)) {
                paint.setColor(computedStyle.parseColor(computedStyle.stroke, computedStyle.strokeFallback, computedStyle.strokeOpacity));
            }
            paint.setStrokeWidth(computedStyle.strokeWidth);
            Paint.Cap lineCap;
            // Blank or unrecognized values give BUTT.
            switch (CoroutineStarter.isBlank(this.computedStyle.strokeLinecap) ? "" : this.computedStyle.strokeLinecap.trim().toLowerCase()) {
                case "round":
                    lineCap = Paint.Cap.ROUND;
                    break;
                case "butt":
                    lineCap = Paint.Cap.BUTT;
                    break;
                case "square":
                    lineCap = Paint.Cap.SQUARE;
                    break;
                default:
                    lineCap = Paint.Cap.BUTT;
                    break;

            }
            paint.setStrokeCap(lineCap);
            Paint.Join lineJoin;
            // Any value other than bevel or round, including blank, ends up as MITER.
            switch (CoroutineStarter.isBlank(this.computedStyle.strokeLinejoin) ? "" : this.computedStyle.strokeLinejoin.trim().toLowerCase()) {
                case "bevel":
                    lineJoin = Paint.Join.BEVEL;
                    break;
                case "milter":
                    lineJoin = Paint.Join.MITER;
                    break;
                case "round":
                    lineJoin = Paint.Join.ROUND;
                    break;
                default:
                    lineJoin = Paint.Join.MITER;
                    break;

            }
            paint.setStrokeJoin(lineJoin);
            // The miter limit is set only when positive. Otherwise Paint keeps its reset default.
            if (this.computedStyle.strokeMiterLimit > 0) {
                paint.setStrokeMiter(this.computedStyle.strokeMiterLimit);
            }
            if (this.computedStyle.dashArray != null && this.computedStyle.dashArray.length > 0) {
                // Only the first dash offset is used, and a missing one means 0.
                float offset = this.computedStyle.dashOffsets != null && this.computedStyle.dashOffsets.length > 0 ?
                        this.computedStyle.dashOffsets[0] : 0;
                // a single dash length means equal dash and gap
                if(computedStyle.dashArray.length == 1) {
                    float len = computedStyle.dashArray[0];
                    float rem = computedStyle.dashArray[0];
                    // The pair is written back into computedStyle, so it persists until styles are
                    // recomputed. For example, [4] becomes [4, 4], which DashPathEffect needs as
                    // an even count.
                    computedStyle.dashArray = new float[] {len, rem};
                }
                paint.setPathEffect(new DashPathEffect(this.computedStyle.dashArray, offset));
            }
            d.drawPath(p, paint);
        }
    }


    public final Path getClipPath(Matrix p) {

        Path m = null;
        // Each reference is "#id" with the '#' stripped. All referenced clip paths are intersected
        // into one.
        if (this.computedStyle.clipRefs.size() > 0) {

            SvgNode clipRef;
            for (String s : this.computedStyle.clipRefs) {

                Path cr;
                clipRef = document.findScreen(s.substring(1));
                cr = ((ClipPathNode) clipRef).getTransformedPath();
                if(m == null) {
                    m = cr;
                } else {

                    m.op(cr, Path.Op.INTERSECT);
                }

            }
        }
        if(m != null) {
            // The combined reference clip is mapped by the given matrix. An identity matrix is
            // skipped.
            if (p != null && !p.isIdentity()) {
                m.transform(p);
            }
        }

        // The clip inherited from the parent is applied without that matrix. Null is returned when
        // the node has neither references nor an inherited clip.
        if(clipPath != null) {
            if(m == null) {
                m = new Path();
                m.addPath(clipPath);
            }
            else m.op(clipPath, Path.Op.INTERSECT);
        }
        return m;
    }


    public final ArrayList<SvgNode> findByClassNames(List<String> classNames) {
        ArrayList<SvgNode> result = new ArrayList<>();

        // Compares the whole className string to each name, ignoring case. This node is added at
        // most once and before its descendants.
        if(attributes.className != null) {
            for(String name : classNames) {
                if(attributes.className.equalsIgnoreCase(name)) {
                    result.add(this);
                    break;
                }
            }
        }

        for(SvgNode child : children) {
            result.addAll(child.findByClassNames(classNames));
        }
        return result;

    }

    /**
     * Pre-order and case-sensitive. Only descendants are searched; this node itself is never
     * included.
     */
    public final ArrayList<SvgNode> findByTagName(String tagName) {
        ArrayList<SvgNode> result = new ArrayList<>();
        for(SvgNode child : children) {
            if(child.tagName.equals(tagName))
                result.add(child);

            result.addAll(child.findByTagName(tagName));
        }
        return result;
    }
}
