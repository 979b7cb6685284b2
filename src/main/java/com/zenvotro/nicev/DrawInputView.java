package com.zenvotro.nicev;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AppUtils;
import unnamed.PathNode;
import unnamed.RectNode;
import unnamed.RedrawTask;
import unnamed.SvgDocument;
import unnamed.SvgNode;
import unnamed.EventDispatcher;
import unnamed.TouchTracker;
import unnamed.UserDataForm;
import unnamed.ViewEventListener;

/**
 * An android view that allows the user to draw strokes.
 *
 * It also includes the following options:
 * - Styling the stroke properties (width, color ...etc.)
 * - Allow specifying a background color (fillColor).
 * - Allow highlighting this view with a focus border.
 * - Show a menu icon in the top left corner.
 * - Allow erasing the parts of the strokes around a point (eraser mode).
 * - Allow getting a bitmap of the drawn strokes.
 */
public class DrawInputView extends View
{

    // The SVG that is rendered into the view. It holds the background,
    // the strokes and the focus border.
    public SvgDocument svgDoc = null;

    // The main path inside the SVG that contains all of the user's strokes.
    public PathNode penPath = null;

    // The background rectangle.
    public RectNode fillRect = null;

    // Radius to use for the rounded corners.
    public int borderRadius = 8;

    // The border that is shown when focus is enabled.
    public RectNode focusRect = null;

    // The icon drawn in the top left corner when the menu is enabled.
    public final SvgDocument eraserIconSvg = new SvgDocument(
        "<svg height=\"24\" width=\"24\" >\n" +
        "    <path id=\"elem\" fill=\"white\" d=\"M12,2C6.48,2 2,6.48 2,12c0,5.52 4.48,10 10,10s10,-4.48 10,-10C22,6.48 17.52,2 12,2zM12,15.5L7.5,11l1.42,-1.41L12,12.67l3.08,-3.08L16.5,11L12,15.5z\"/> </svg>"
    );

    // Its elements are rendered along with "svgDoc".
    public final SvgDocument strokeSvg = new SvgDocument("<svg width='200' height='200'> </svg>");

    public TouchTracker touchHandler = null;

    // Contains the rendered bitmap from "svgDoc" after each redraw.
    public Bitmap cachedBitmap = null;

    // When a redraw is requested while another redraw is active,
    // it is run again once the active one finishes.
    public boolean rendering = false;
    /**
     * Set only while a render is active or svgDoc is busy; several deferred calls collapse into
     * one.
     */
    public boolean redrawPending = false;
    /**
     * Holds the flag of the last deferred call only.
     */
    public boolean pendingInvalidate = true;

    // A multilevel list containing the drawn strokes.
    // The first level represents the number of the stroke.
    // The second level represents the points that make part of this stroke.
    // Each point is an android.graphics.Point with the x,y absolute position.
    public final ArrayList strokes = new ArrayList();

    public int penWidth = 3;

    public String penColor = "#F5F5F5";
    public String fillColor = "#404040";

    // Raised after the strokes are cleared.
    public ViewEventListener penUpEvent;

    public ViewEventListener menuClickEvent = null;

    public final Handler handler = new Handler(Looper.getMainLooper());

    // When in erase mode, points within "eraserWidth" around
    // the touched point are removed from the strokes.
    public boolean eraserMode = false;
    public int eraserWidth = 10;

    public boolean pressed = false;

    public ViewEventListener firstPenDownEvent;
    public boolean enableFocus = false;

    public String focusColor = "#9A9A9A";

    public float padding = 6;

    public float iconSize = 32;

    public boolean ready = false;

    public final float baseScale = 2.0f;

    public RedrawTask redrawTask;

    /**
     * Area of the menu icon, set in onSizeChanged; empty when the menu is disabled.
     */
    public RectF bounds = new RectF();

    public float strokeWidth = 2;

    public boolean enableMenu = true;


    public DrawInputView(Context context)
    {
        super(context);
        initView();
    }

    public DrawInputView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    public DrawInputView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView();
    }

    public DrawInputView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Erases all of the strokes in the view.
     */
    public final void clear ()
    {
        // Returns without redrawing or raising penUpEvent when there is nothing to clear.
        if (strokes.size() == 0) return;

        strokes.clear();
        // The rendered path is cleared as well, since it is only rebuilt from strokes by
        // updatePathData.
        penPath.segments.clear();
        ((SvgNode) ((UserDataForm) this.strokeSvg.root).tertiary).clearChildren();

        redraw(true);

        if (penUpEvent != null)
        {
            penUpEvent.onEvent(this);
        }
    }

    /**
     * Renders the SVG into cachedBitmap on the calling thread. A call made while a render is
     * active, or while svgDoc is busy, is not dropped: one more render runs afterwards, using the
     * invalidate flag of the latest deferred call.
     */
    public final void redraw (boolean invalidate)
    {
            int width = this.getWidth();
            int height = this.getHeight();

            // Below 2 pixels the fill rectangle, sized width - 2, would have no area.
            if (this.svgDoc == null || width < 2 || height < 2) return;

            if (this.rendering || this.svgDoc.busy)
            {
                this.redrawPending = true;
                this.pendingInvalidate = invalidate;
                return;
            }

            this.rendering = true;

            SvgNode root = (SvgNode) ((UserDataForm) this.svgDoc.root).tertiary;
            root.setAttribute(false, "width", width);
            root.setAttribute(false, "height", height);

            // The fill sits at x=1,y=1, so subtracting 2 leaves a 1 pixel margin on every side,
            // e.g. a 300 wide view gives a rectangle spanning 1 to 299.
            this.fillRect.setAttribute(false, "width", width - 2);
            this.fillRect.setAttribute(false, "height", height - 2);

            // The focus border sits at strokeWidth / 2, so subtracting strokeWidth keeps the whole
            // stroke inside the view, e.g. strokeWidth 4 puts the rectangle at 2 with width w - 4,
            // and the stroke covers 0 to w.
            this.focusRect.setAttribute(false, "width", width - strokeWidth);
            this.focusRect.setAttribute(false, "height", height - strokeWidth);
            this.focusRect.setDisplay(enableFocus);
            this.focusRect.setAttribute(false, "stroke", focusColor);

            // Collect the elements of the stroke SVG.
            ArrayList elements = new ArrayList();
            UserDataForm svgRoot = (UserDataForm) this.strokeSvg.root;
            if(((SvgNode) svgRoot.tertiary).children.size() > 0)
            {
                ((SvgNode) svgRoot.tertiary).setAttribute(false, "width", width);
                ((SvgNode) svgRoot.tertiary).setAttribute(false, "height", height);
                ((SvgNode) svgRoot.tertiary).applyStyles();
                elements.addAll(((SvgNode) svgRoot.tertiary).children);
            }

            // Also place and color the menu icon.
            SvgDocument svg = this.eraserIconSvg;
            if (svg != null)
            {
                UserDataForm svgRoot2 = (UserDataForm) svg.root;
                if (this.enableMenu)
                {
                    SvgNode menuElem = svgRoot2.findScreen("elem");

                    menuElem.setAttribute(false, "fill", this.focusColor);
                    menuElem.translateTo(this.padding, this.padding, 8);

                    ((SvgNode) svgRoot2.tertiary).applyStyles();
                }

                if(this.enableMenu)
                {
                    elements.addAll(((SvgNode) svgRoot2.tertiary).children);
                }
            }

            this.cachedBitmap = this.svgDoc.renderBitmap(width, height, 8, new Matrix(), elements);

            if (invalidate)
            {
                // postInvalidate is used rather than invalidate, which must run on the UI thread.
                this.postInvalidate();
            }

            // Cleared before the pending check so the nested call below renders instead of
            // deferring again.
            this.rendering = false;

            if (this.redrawPending)
            {
                this.redrawPending = false;

                boolean pending = this.pendingInvalidate;
                this.pendingInvalidate = false;

                // At most one extra render per deferral; further calls during it set the flag
                // again.
                this.redraw(pending);
            }
    }

    // Renders the drawn strokes into a bitmap cropped to them, with the given padding.
    public final Bitmap createStrokeIcon (String color, int width, int padding, String backColor)
    {
        // A separate document, so the view's own SVG is left unchanged.
        SvgDocument doc = new SvgDocument("<svg width=\"100\" height=\"100\"> </svg>");
        RectNode rect = (RectNode)((SvgNode) ((UserDataForm) doc.root).tertiary).appendSvg("<rect width=\"200\" height=\"100\" x=\"0\" y=\"0\" fill=\"" + backColor + "\" />");
        PathNode pathNode = (PathNode)((SvgNode) ((UserDataForm) doc.root).tertiary).appendSvg("<path d=\"M 0 0 Z\" />");

        this.updatePathData(pathNode);

        pathNode.setAttribute(false, "stroke", color);
        pathNode.setAttribute(false, "stroke-width", width);
        ((SvgNode) ((UserDataForm) doc.root).tertiary).applyStyles();

        RectF pathDimension = pathNode.getClippedBounds();

        // Path bounds are truncated to whole pixels before padding is added, e.g. a 80.7 x 40.2
        // path with padding 10 gives 100 x 60.
        int newWidth = (int)pathDimension.width() + (padding * 2);
        int newHeight = (int) pathDimension.height() + (padding * 2);

        ((SvgNode) ((UserDataForm) doc.root).tertiary).setAttribute(false, "width", newWidth);
        ((SvgNode) ((UserDataForm) doc.root).tertiary).setAttribute(false, "height", newHeight);

        rect.setAttribute(false, "width", newWidth);
        rect.setAttribute(false, "height", newHeight);

        ((SvgNode) ((UserDataForm) doc.root).tertiary).applyStyles();
        // Moves the path so its bounds start at the padding offset inside the resized canvas.
        pathNode.translateTo(padding, padding, 8);

        return doc.renderBitmap(newWidth, newHeight, 4, null, null);
    }

    public final boolean hasStrokes ()
    {
        // Any stroke having at least two points counts.
        for (Object stroke : this.strokes) if (((List<Point>) stroke).size() > 1) return true;
        return false;
    }

    public final void initView()
    {
        this.redrawTask = new RedrawTask(this, 24);

        EventDispatcher onTouchListener = new EventDispatcher(this, 22);
        this.touchHandler = new TouchTracker(this, onTouchListener);
        // Starts inactive; nothing in this class turns it on.
        this.touchHandler.active = false;

        // Pen width is density times baseScale, e.g. 3 at density 1.5.
        this.penWidth = (int) (AppUtils.getScreenDensity() * this.baseScale);
        // Compound assignment truncates back to int, e.g. 8 at density 2.625 gives 21.
        this.borderRadius *= AppUtils.getScreenDensity();

        this.eraserWidth *= AppUtils.getScreenDensity();

        // Create the SVG document using the properties.
        this.svgDoc = new SvgDocument("<svg width='200' height='100'></svg>");
        SvgNode docRoot = (SvgNode) ((UserDataForm) this.svgDoc.root).tertiary;
        this.fillRect = (RectNode)docRoot.appendSvg(
            "<rect width=\"200\" height=\"100\" x=\"1\" y=\"1\" rx=\"" + this.borderRadius +
            "\" ry=\"" + this.borderRadius + "\" fill=\"blue\" />"
        );

        this.fillRect.setAttribute(false, "fill", this.fillColor);

        this.penPath = (PathNode)docRoot.appendSvg("<path d=\"M 0 0 Z\" />");
        // The placeholder path data is dropped so the pen path starts empty.
        this.penPath.segments.clear();

        this.penPath.setAttribute(false, "stroke", this.penColor);
        this.penPath.setAttribute(false, "stroke-width", penWidth);

        // Must be set before the focus rectangle below, which reads it.
        this.strokeWidth = 2f * AppUtils.getScreenDensity();
        // Arguments: {0} half the stroke width as offset, {1} the stroke width, {2} the corner
        // radius.
        this.focusRect = (RectNode)docRoot.appendSvg(
            MessageFormat.format(
                "<rect width=\"200\" height=\"100\" x=\"{0}\" y=\"{0}\" rx=\"{2}\" ry=\"{2}\" stroke=\"blue\" stroke-width=\"{1}\" />",
                String.valueOf(this.strokeWidth / 2), String.valueOf(this.strokeWidth), String.valueOf(this.borderRadius)));

        this.focusRect.setAttribute(false, "stroke", this.focusColor);

        this.eraserMode = false;
        SvgDocument svg = this.eraserIconSvg;
        UserDataForm svgRoot = (UserDataForm) svg.root;
        ((SvgNode) svgRoot.tertiary).applyStyles();

        // These scaled values are read by onSizeChanged and redraw, so they must be set here
        // first.
        this.iconSize *= AppUtils.getScreenDensity();
        this.padding *= AppUtils.getScreenDensity();

        // Scales the 24 unit icon to iconSize, e.g. density 2 gives 64 / 24, about 2.67.
        float iconScale = this.iconSize / ((SvgNode) svgRoot.tertiary).attributes.width;
        SvgNode element = svgRoot.findScreen("elem");
        PointF pivot = new PointF(0, 0);
        Matrix matrix = new Matrix();
        // Scaling around the origin keeps the icon anchored top left before redraw translates it
        // by padding.
        matrix.postScale(iconScale, iconScale, pivot.x, pivot.y);
        element.applyTransform(matrix);
    }

    public final void updatePathData (PathNode pathNode)
    {
        List segs = pathNode.segments;
        segs.clear();

        // When no stroke has at least two points no segments are produced at all.
        if (this.hasStrokes())
        {
            Iterator iterator = this.strokes.iterator();
            while(iterator.hasNext())
            {
                List<Point> stroke = (List<Point>)iterator.next();
                // Empty strokes are skipped; a one point stroke yields a lone move with no line.
                if (stroke.size() == 0) continue;

                int pointCount = stroke.size();

                Point firstPoint = stroke.get(0);
                segs.add(new Pair<>("M", new Float[] {
                    firstPoint.x * 1.0f,
                    firstPoint.y  * 1.0f,
                }));

                for (int i = 1; i < pointCount; i++)
                {
                    Point point = stroke.get(i);
                    segs.add(new Pair<>("L", new Float[] {
                        point.x * 1.0f,
                        point.y * 1.0f,
                    }));
                }
            }
        }
    }

    public final void addPoint (float x, float y)
    {
        if (this.eraserMode)
        {
            x = (int) x;
            y = (int) y;

            // The erase box is eraserWidth wide centred on the point, e.g. width 20 at (100,50)
            // gives Rect(90,40,110,60); Rect.contains excludes the right and bottom edges.
            int offset = this.eraserWidth / 2;
            Rect boundaries = new Rect(
                (int)x - offset,
                (int)y - offset,
                (int)x + offset,
                (int)y + offset
            );

            // Create an empty strokes collection and copy to it only
            // the segments that did not intersect with the boundaries.

            ArrayList newStrokes = new ArrayList();
            Iterator iterator = strokes.iterator();
            while(iterator.hasNext())
            {
                List<Point> stroke = (List<Point>)iterator.next();
                List<Point> newStroke = new ArrayList();

                int pt_count = stroke.size();
                Point point;
                for (int i = 0; i < pt_count; i++)
                {
                    point = stroke.get(i);
                    // A point inside the box splits its stroke; pieces with fewer than two points
                    // are dropped.
                    if (!boundaries.contains((int)point.x, (int)point.y))
                    {
                        newStroke.add(point);
                    }
                    else
                    {
                        // The current point intersects with the boundaries.
                        // Copy whatever points remain up till this point
                        // and reset the new strokes.
                        if (newStroke.size() > 1)
                        {
                            newStrokes.add(newStroke);
                        }

                        newStroke = new ArrayList();
                    }
                }

                if (newStroke.size() > 1)
                {
                    newStrokes.add(newStroke);
                }
            }

            // Replaced in place because strokes is final and shared with updatePathData.
            strokes.clear();
            strokes.addAll(newStrokes);

            // Rebuilds the rendered path from the surviving strokes; no redraw is started here.
            this.updatePathData(this.penPath);
        }
        else
        {
            // Keeps points 2 pixels inside the view, e.g. width 300 turns x=-5 into 2 and x=310
            // into 298.
            x = (float) Math.min(Math.max(x, 2.0f), getWidth() - 2);
            y = (float) Math.min(Math.max(y, 2.0f), getHeight() - 2);

            // Appended directly, without rebuilding the path from strokes.
            penPath.segments.add(new Pair<>("L", new Float[] {
                x * 1.0f,
                y * 1.0f,
            }));

            // Record the point in the last stroke.
            List<Point> stroke = (List<Point>)this.strokes.get(this.strokes.size() - 1);
            // Requires at least one stroke list already present, or get throws. The path keeps the
            // float position while the stroke keeps it truncated.
            stroke.add(new Point((int) x, (int) y));
        }
    }

    public int getBorderRadius ()
    {
        return borderRadius;
    }

    public int getEraserWidth ()
    {
        return eraserWidth;
    }

    public String getFillColor ()
    {
        return fillColor;
    }

    public String getFocusColor ()
    {
        return focusColor;
    }

    public ViewEventListener getOnPenUpEvent () { return penUpEvent; }
    public String getPenColor () { return penColor; }
    public int getPenWidth () { return penWidth; }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if(this.cachedBitmap != null)
        {
            // Only the cached bitmap is drawn; nothing is rendered here.
            canvas.drawBitmap(this.cachedBitmap, 0, 0, null);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);

        if (!enableMenu)
        {
            this.bounds = new RectF();
        }
        else
        {
            // The icon area runs from the origin to iconSize + padding, e.g. 64 + 12 = 76 at
            // density 2.
            this.bounds = new RectF(
                0 + 0,
                0 + 0,
                0 + this.iconSize + this.padding,
                0 + this.iconSize + this.padding
            );
        }

        // The SVG sizes follow the view size, so it is rendered again.
        redraw(true);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event)
    {
        // Stops a scrolling parent from taking over a stroke; every event is consumed.
        getParent().requestDisallowInterceptTouchEvent(true);
        this.touchHandler.handleTouch(event);
        return true;
    }

    public void setBorderRadius (int radius)
    {
        this.borderRadius = radius;
        this.fillRect.setAttribute(false, "rx", radius);
        this.fillRect.setAttribute(false, "ry", radius);
        this.focusRect.setAttribute(false, "rx", radius);
        this.focusRect.setAttribute(false, "ry", radius);
    }

    public void setEnableFocus (boolean v)
    {
        // Takes effect on the next redraw.
        this.enableFocus = v;
    }

    public void setEnableMenu (boolean v)
    {
        // Read by redraw; bounds change only on the next size change.
        this.enableMenu = v;
    }

    public void setEraserMode (boolean v)
    {
        this.eraserMode = v;
    }

    public void setEraserWidth (int width)
    {
        this.eraserWidth = width;
    }

    public void setFillColor (String color)
    {
        this.fillColor = color;
        // Shown only after the next redraw.
        this.fillRect.setAttribute(false, "fill", this.fillColor);
    }

    public void setFocusColor (String color)
    {
        // Applied to the border and the icon on the next redraw.
        this.focusColor = color;
    }

    public void setOnFirstPenDownEvent (ViewEventListener callback)
    {
        this.firstPenDownEvent = callback;
    }

    public void setOnMenuClickEvent (ViewEventListener listener)
    {
        this.menuClickEvent = listener;
    }

    public void setOnPenUpEvent (ViewEventListener callback)
    {
        this.penUpEvent = callback;
    }

    public void setPenColor (String color)
    {
        this.penColor = color;
        // Shown only after the next redraw.
        this.penPath.setAttribute(false, "stroke", this.penColor);
    }

    public void setPenWidth (int width)
    {
        this.penWidth = width;
        this.penPath.setAttribute(false, "stroke-width", this.penWidth);
    }
}
