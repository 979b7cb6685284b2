/*
 * Draws a rounded-rectangle button itself: a fill, an edge stroke whose color may be derived from
 * the fill's brightness, an optional bitmap placed by iconGravity, and the view's text wrapped to
 * the full width and centered vertically. onTouchEvent sets pressed on down and clears it on up or
 * cancel. The pressed state switches the fill to a brightness-adjusted color, and a redraw is
 * triggered only when the state changes. Click handling is left to the superclass. Constructors
 * read XML attributes before initPaints, which creates the paints and makes the view clickable.
 */
package com.zenvotro.nicev;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.ColorFormat;
import unnamed.StyleableIds;
import unnamed.Strings;

/**
 * Round button component. Pressed actions need to be handled by the caller.
 */
public class RoundButton extends AppCompatTextView {

	// Render objects
	public Paint paint;
	public TextPaint textPaint;

	// Properties
	public Bitmap icon = null;
	/**
	 * Compared by equality with Gravity.CENTER and Gravity.RIGHT in onDraw; any other value,
	 * including combined flags, places the icon at the left.
	 */
	public int iconGravity;
	/**
	 * The icon's edge length as a fraction of the shorter side of the background bounds.
	 */
	public float iconRelativeSize = 0.6f;
	public int fillColor = Color.GREEN;
	/**
	 * Corner radius as a fraction of half the shorter side; 1 makes the short ends fully round.
	 */
	public float radiusRelativeSize = 1f;
	public int edgeWidth = 2;
	public boolean pressed = false;
	public boolean modifyEdgeColor = true;
	/**
	 * Read only in readAttributes; the transparent default means no tint is applied there.
	 */
	public int iconTintColor = Color.TRANSPARENT;

	public RoundButton(Context context) {
		super(context);
		initPaints();
	}

	public RoundButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(attrs, 0);
		initPaints();
	}

	public RoundButton(Context context, AttributeSet set, int defStyle) {
		super(context, set, defStyle);
		readAttributes(set, defStyle);
		initPaints();
	}

	/**
	 * Insets by half of edgeWidth on each side; edgeWidth 2 on a 100x40 view gives (1, 1, 99, 39).
	 */
	private RectF getBackBound() {
		float baseRatio = edgeWidth / 2f;
		return new RectF(
				baseRatio,
				baseRatio,
				getWidth() - baseRatio,
				getHeight() - baseRatio);
	}

	/**
	 * Edge colors are dark or light gray when modifyEdgeColor property is set.
	 * Brightness of the fill color is calculated.
	 *
	 * @return the edge color
	 */
	private int getEdgeColor() {
		if (!modifyEdgeColor) return fillColor;
		int red = Color.red(fillColor);
		int green = Color.green(fillColor);
		int blue = Color.blue(fillColor);

		// Weighted sum of the channels scaled to 0..1. Yellow (255,255,0) gives about 0.886, so
		// the edge is dark gray; pure green gives 0.587 and a light gray edge.
		double brightness = (0.299 * red + 0.587 * green + 0.114 * blue) / 255;
		return brightness > 0.6 ? Color.DKGRAY : Color.LTGRAY;
	}

	private int getKeyDownColor() {
		return ColorFormat.adjustBrightness(0.6f, fillColor);
	}

	public final void initPaints() {
		// Properties draw
		paint = new Paint();
		paint.setAntiAlias(true);
		// Properties: for text drawing
		textPaint = new TextPaint();
		textPaint.setAntiAlias(true);
		// Property: Always clickable
		setClickable(true);
	}

	/**
	 * Read the XML attributes
	 */
	public final void readAttributes(AttributeSet attrs, int defStyleAttr) {
		// All the numbers below are positions in StyleableIds.NiceView. Other views here read 12
		// as fill color and 26 as outline width.
		TypedArray areas = getContext().obtainStyledAttributes(attrs,
				StyleableIds.NiceView,
				defStyleAttr, 0);
		try {
			// The tint is read first so it is known when the icon is loaded; a transparent tint
			// leaves the loaded bitmap unchanged.
			iconTintColor = areas.getColor(
					16,
					iconTintColor);
			if (areas.hasValue(14)) {
				int resourceId = areas.getResourceId(
						14,
						0);
				if (resourceId != 0) {
					icon = Strings.loadBitmap(
							getContext(),
							resourceId);
					if (iconTintColor != Color.TRANSPARENT) {
						icon = Strings.tintBitmap(
								icon,
								iconTintColor);
					}
				}
			}
			iconGravity = areas.getInteger(25, iconGravity);
			iconRelativeSize = areas.getFloat(15, iconRelativeSize);
			fillColor = areas.getColor(12, fillColor);
			radiusRelativeSize = areas.getFloat(31, radiusRelativeSize);
			// getDimension returns pixels as a float, and the cast drops the fraction.
			edgeWidth = (int) areas.getDimension(26, edgeWidth);
		} finally {
			areas.recycle();
		}
	}

	public int getFillColor() {
		return fillColor;
	}

	public Bitmap getIcon() {
		return icon;
	}

	public int getIconGravity() {
		return iconGravity;
	}

	public float getIconRelativeSize() {
		return iconRelativeSize;
	}

	public int getIconTintColor() {
		return iconTintColor;
	}

	public float getRadiusRelativeSize() {
		return radiusRelativeSize;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		// Views narrower or shorter than 4 pixels draw nothing at all, not even the text.
		if (!(getWidth() < 4 || getHeight() < 4)) {
			int w = getWidth();
			int h = getHeight();

			RectF bound = getBackBound();
			// With 98x38 bounds and radiusRelativeSize 1, r is 19, which gives fully round ends.
			float r = radiusRelativeSize * Math.min(bound.width(), bound.height()) / 2;

			paint.setColor(pressed ? getKeyDownColor() : fillColor);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawRoundRect(
					bound,
					r,
					r,
					paint);

			// The stroke reuses the same bounds and radius, so it traces the fill's outline.
			if (edgeWidth > 0) {
				paint.setColor(getEdgeColor());
				paint.setStyle(Paint.Style.STROKE);
				canvas.drawRoundRect(
						bound,
						r,
						r,
						paint);
			}

			if (icon != null) {
				w = getWidth();
				h = getHeight();

				float reposition = 0;
				bound = getBackBound();
				// Worked case for a 100x40 view, edgeWidth 2, size 0.6: px is 22.8 and the
				// vertical margin (h - px) / 2 is 8.6. Left placement starts at 8.6, CENTER at
				// (100 - 22.8) / 2 = 38.6, and RIGHT at (98 - 22.8) - 8.6 + 1 = 67.6.
				float px = Math.min(bound.width(), bound.height()) * iconRelativeSize;

				if (iconGravity == Gravity.CENTER) {
					reposition = (w - px) / 2;
				} else if (iconGravity == Gravity.RIGHT) {
					reposition = (bound.width() - px) - ((h - px) / 2) + bound.left;
				} else {
					reposition = (h - px) / 2;
				}

				canvas.drawBitmap(icon,
						null,
						new RectF(
								reposition,
								(h - px) / 2,
								reposition + px,
								(h - px) / 2f + px),
						paint);
			}

			String text = getText().toString();
			if (text == null || text.length() == 0) return;

			textPaint.setTypeface(getTypeface());
			textPaint.setTextSize(getTextSize());
			textPaint.setColor(getCurrentTextColor());

			int w2 = getWidth();
			Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
			// Only an exact LEFT or RIGHT gravity changes the alignment; any other value centers
			// the text.
			if (getGravity() == Gravity.LEFT) {
				alignment = Layout.Alignment.ALIGN_NORMAL;
			} else if (getGravity() == Gravity.RIGHT) {
				alignment = Layout.Alignment.ALIGN_OPPOSITE;
			}

			// The text wraps to the full view width. The layout is then translated so that its
			// total height is centered vertically.
			StaticLayout layout = StaticLayout.Builder
					.obtain(text,
							0,
							text.length(),
							textPaint,
							w2)
					.setLineSpacing(0, 1)
					.setAlignment(alignment)
					.setIncludePad(false)
					.build();

			int textHeight = layout.getHeight();
			int top = (getHeight() - textHeight) / 2;

			canvas.save();
			canvas.translate(0, top);
			layout.draw(canvas);
			canvas.restore();
		}
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		int action;

		// A disabled button consumes the event without changing the pressed state or calling the
		// superclass.
		if (!isEnabled()) {
			return true;
		}

		action = event.getActionMasked();
		// Remembers the old state so that invalidate runs only on a change. Moves and other
		// actions leave the state as it is.
		boolean isUpdate = pressed;

		if (action == MotionEvent.ACTION_DOWN) {
			pressed = true;
		} else if (action == MotionEvent.ACTION_UP) {
			pressed = false;
		} else if (action == MotionEvent.ACTION_CANCEL) {
			pressed = false;
		}

		// Redraw the component
		if (isUpdate != pressed) {
			invalidate();
		}

		// The superclass still sees every event of an enabled button, so its click handling works
		// as usual.
		return super.onTouchEvent(event);
	}

	public void setFillColor(int fillColor) {
		this.fillColor = fillColor;
	}

	public void setIcon(Bitmap icon) {
		this.icon = icon;
	}

	public void setIconGravity(int iconGravity) {
		this.iconGravity = iconGravity;
	}

	public void setIconRelativeSize(float iconRelativeSize) {
		this.iconRelativeSize = iconRelativeSize;
	}

	/**
	 * Only stores the value. The current icon is not re-tinted, since tinting happens only in
	 * readAttributes.
	 */
	public void setIconTintColor(int iconTintColor) {
		this.iconTintColor = iconTintColor;
	}

	/**
	 * Auto-modify the edge according to the brightness of the fill-color
	 */
	public void setModifyEdgeColor(boolean modifyEdgeColor) {
		this.modifyEdgeColor = modifyEdgeColor;
	}

	public void setRadiusRelativeSize(float radiusRelativeSize) {
		this.radiusRelativeSize = radiusRelativeSize;
	}
}
