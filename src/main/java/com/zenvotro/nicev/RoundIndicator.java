/*
 * Draws a round progress gauge: a filled disc, a full ring track, an arc from the top covering
 * completionLevel of a turn, and the view's text centered on top. The ring's thickness is a
 * fraction of the radius, and the ring is inset so its outer edge meets the disc's edge.
 * Constructors read XML attributes before initPaints, so the paint's initial color already
 * reflects them. onDraw sets colors and styles again before each shape.
 */
package com.zenvotro.nicev;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.StyleableRes;
import androidx.appcompat.widget.AppCompatTextView;

import unnamed.StyleableIds;

/**
 * Displays a completion status
 */
public class RoundIndicator extends AppCompatTextView
{

	// Drawing objects
	public Paint paint;
	public TextPaint textPaint;

	// Public properties
	public int fillColor = Color.YELLOW;
	public int indicatorColor = Color.GREEN;
	public int emptyColor = Color.DKGRAY;
	/**
	 * Ring thickness as a fraction of the radius; 0.2 on a radius of 40 gives an 8-pixel ring.
	 */
	public float indicatorThickness = 0.2F;
	/**
	 * Fraction of a full turn. It is multiplied by 360 to get the arc's sweep, so 0.4 draws 144
	 * degrees.
	 */
	public float completionLevel = 0.4F;

	public RoundIndicator(Context context) {
		super(context);
		initPaints();
	}

	public RoundIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(attrs,0);
		initPaints();
	}

	public RoundIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		readAttributes(attrs,defStyleAttr);
		initPaints();
	}

	/**
	 * Read the XML attributes.
	 * @param attrs Attribute set to read
	 */
	public final void readAttributes(AttributeSet attrs, int defStyleAttr) {
		TypedArray areas = getContext().obtainStyledAttributes(attrs,
				StyleableIds.NiceView,
				defStyleAttr,
				0);

		// These are positions in StyleableIds.NiceView. 5 and 17 match the positions
		// NoteProgressIndicator uses for completion level and indicator color.
		@StyleableRes final int fillColorID = 12;
		@StyleableRes final int indicatorColorID = 17;
		@StyleableRes final int emptyColorID = 9;
		@StyleableRes final int completionLevelID = 5;
		@StyleableRes final int indicatorThicknessID = 18;

		try {
			// An absent attribute keeps the field value passed as fallback. Position 12 is also
			// the one RoundButton reads as its fill color.
			fillColor = areas.getColor(fillColorID,fillColor);
			indicatorColor = areas.getColor(indicatorColorID,indicatorColor);
			emptyColor = areas.getColor(emptyColorID,emptyColor);
			indicatorThickness = areas.getFloat(
					indicatorThicknessID,indicatorThickness);
			completionLevel = areas.getFloat(
					completionLevelID, completionLevel);
		} finally {
			areas.recycle();
		}
	}

	public final void initPaints() {
		paint = new Paint();
		paint.setColor(fillColor);
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.BUTT);
		textPaint = new TextPaint();
		textPaint.setTypeface(getTypeface());
	}

	public float getCompletionLevel() {
		return completionLevel;
	}

	public int getEmptyColor() {
		return emptyColor;
	}

	public int getFillColor() {
		return fillColor;
	}

	public int getIndicatorColor() {
		return indicatorColor;
	}

	public float getIndicatorThickness() {
		return indicatorThickness;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		// Uses the measured size rather than getWidth and getHeight.
		float w = getMeasuredWidth();
		float h = getMeasuredHeight();

		float centerX = w / 2f;
		float centerY = h / 2f;

		// Compute the radius
		float radius = Math.min(w, h) / 2f;
		float thickness = indicatorThickness * radius;

		// The stroke is centered on its path, so a ring drawn at radiusAdjusted spans from
		// radiusAdjusted - thickness/2 out to radius. For a 100x80 view: radius 40, thickness 8,
		// radiusAdjusted 36, and the ring covers 32 to 40.
		float radiusAdjusted = radius - (thickness / 2f);
		RectF rect = new RectF(
				centerX - radius,
				centerY - radius,
				centerX + radius,
				centerY + radius
		);
		RectF rectInner = new RectF(
				centerX - radiusAdjusted,
				centerY - radiusAdjusted,
				centerX + radiusAdjusted,
				centerY + radiusAdjusted);

		// Draw the primary circle
		paint.setColor(fillColor);
		paint.setStyle(Paint.Style.FILL);

		// Draw full circle
		canvas.drawCircle(centerX, centerY, radius, paint);

		paint.setColor(emptyColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(thickness);

		// Draw the empty track
		canvas.drawArc(rectInner, -90, 360, false, paint);

		paint.setColor(indicatorColor);
		// Drawn over the track with the same rectangle and stroke width, so only the swept part
		// changes color.
		canvas.drawArc(rectInner, -90, 360 * completionLevel, false, paint);

		// Begin with text draw

		String text = getText().toString();
		if (text == null || text.length() == 0) return;

		textPaint.setTypeface(getTypeface());
		textPaint.setTextSize(getTextSize());
		textPaint.setColor(getCurrentTextColor());

		// The text wraps to the measured width. It is centered horizontally and, through the
		// translate below, vertically.
		int w2 = getMeasuredWidth();
		Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
		StaticLayout layout = StaticLayout.Builder
				.obtain(text,
						0,
						text.length(),
						textPaint,
						w2)
				.setAlignment(alignment)
				.setLineSpacing(0, 1)
				.setIncludePad(false)
				.build();

		int textHeight = layout.getHeight();
		int yTop = (getMeasuredHeight() - textHeight) / 2;

		canvas.save();
		canvas.translate(0, yTop);
		layout.draw(canvas);
		canvas.restore();
	}

	/**
	 * Set the completion level as a fraction of the full circle.
	 * @param level Fraction completed
	 */
	public void setCompletionLevel(float level) {
		// Only stores the value; a redraw must be requested before it shows.
		completionLevel = level;
	}

	/**
	 * Set the fill color
	 * @param color Fill color
	 */
	public void setFillColor(int color) {
        fillColor= color;
	}

    /**
     * Set the indicator color.
     * @param color Indicator color
     */
    public void setIndicatorColor(int color) {
	    indicatorColor = color;
    }

    /**
     * Set the indicator thickness relative to the radius
     * @param thickness Thickness
     */
    public void setIndicatorThickness(float thickness) {
		indicatorThickness = thickness;
	}
}
