/*
 * Draws a progress frame: an outline rectangle inset by half the badge size, a bar along its
 * bottom edge whose length follows completionLevel, and, once completionLevel reaches 1, a white
 * circle on the outline's top-right corner holding a vector shape. The shape comes from pathData,
 * which parsePathData turns into an android Path and its bounds. Every constructor calls
 * parsePathData last, and onDraw needs the paint, path and bounds it creates. The two- and
 * three-argument constructors first copy XML attributes over the field defaults through
 * readAttributes. An optional bitmap, tinted with edgeColor when set, is drawn centered above the
 * bar.
 */
package com.zenvotro.nicev;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Pair;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AppUtils;
import unnamed.EnumUtil;
import unnamed.PathNode;
import unnamed.StyleableIds;

/**
 * A progress indicator with a completion badge and an optional icon.
 */
public class NoteProgressIndicator extends AppCompatImageView
{
	/**
	 * Fraction of progress. The bar is clamped to full width above 1, and the corner badge appears
	 * only when the value is 1 or more. Setters only store new values; they do not request a
	 * redraw.
	 */
	public float completionLevel = 0;
	/**
	 * Stroke width of the outline in pixels; readAttributes reads it with getDimension, which
	 * converts the attribute's unit to pixels.
	 */
	public float outlineWidth = 4;
	public int edgeColor = Color.LTGRAY;
	public int indicatorColor = Color.GREEN;
	/**
	 * Built by parsePathData from pathData. bounds holds the path's extent and is the source
	 * rectangle when onDraw maps the shape into the badge.
	 */
	public Path path;
	public RectF bounds;
	/**
	 * One Paint is reused for every drawing step. onDraw sets its color and style before each
	 * shape, so the steps depend on that order.
	 */
	public Paint paint;
	public Bitmap icon = null;
	public final String pathData = "M12,2C6.48,2 2,6.48 2,12s4.48,10 10,10 10,-4.48 10,-10S17.52,2 12,2zM10,17l-5,-5 1.41,-1.41L10,14.17l7.59,-7.59L19,8l-9,9z";

	/**
	 * Unlike the other constructors, this one reads no attributes, so every field keeps its
	 * declared default.
	 */
	public NoteProgressIndicator(Context context) {
		super(context);
		parsePathData();
	}

	public NoteProgressIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(attrs, 0);
		parsePathData();
	}

	public NoteProgressIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		readAttributes(attrs, defStyleAttr);
		parsePathData();
	}

	/**
	 * Inset by half the badge size on every side. For a 200x100 view the badge is 25, so the
	 * rectangle is (12.5, 12.5, 187.5, 87.5); its top-right corner is where onDraw centers the
	 * badge.
	 */
	public final RectF getStrokeBounds() {
		float off = getBadgeSize() / 2;
		return new RectF(off, off, getWidth() - off, getHeight() - off);
	}

	/**
	 * The min of two ints divided by 4 is integer division, so the fraction is dropped before
	 * widening to float: a 102-pixel side gives 25, not 25.5.
	 */
	public final float getBadgeSize() {
		return Math.min(getWidth(), getHeight()) / 4;
	}

	/**
	 * Also creates the anti-aliased paint, so it must run before the first draw. Parsing takes two
	 * passes: the string is split into one (command letter, numbers) pair per drawn segment, then
	 * the pairs are replayed into a Path while the current point is tracked in absolute
	 * coordinates.
	 */
	public final void parsePathData() {
		paint = new Paint();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		String commandType;
		PointF latestMovePoint, beginPoint, controlPoint1, controlPoint2, destinationPoint;
		Pattern regExScientificNotation, regExCommandsPoints;

		beginPoint = new PointF();
		latestMovePoint = new PointF();
		controlPoint1 = new PointF();
		controlPoint2 = new PointF();

		regExScientificNotation = Pattern.compile(
				"[\\d\\.]+E\\-\\d+",
				Pattern.CASE_INSENSITIVE);

		// Group 1 is one command letter; group 2 is the run of digits, dots, signs, commas and
		// spaces up to the next letter.
		regExCommandsPoints = Pattern.compile(
				"([a-z])([\\d\\.\\-,\\+\\s]*)",
				Pattern.CASE_INSENSITIVE
		);

		List<Pair<String, Float[]>> svgCommands = new ArrayList<>();

		// Split and read the SVG commands
		{
			String commandsString;
			String numbersString;
			String[] numbersStrings;
			Matcher match;
			int N;

			commandsString = pathData;
			// Puts whitespace before each sign, so "10,-4.48" becomes "10, -4.48" and a sign never
			// sits directly against the preceding number.
			commandsString = commandsString.replace("-", " -");
			commandsString = commandsString.replace("+", " +");

			match = regExCommandsPoints.matcher(commandsString);

			while (match.find()) {
				commandType = match.group(1);
				numbersString = match.group(2).trim();

				if (numbersString.length() == 0) {
					// No point data.
					svgCommands.add(new Pair<>(
							commandType,
							new Float[]{}));
					continue;
				}

				// Starts empty, so if any token fails to parse the command keeps no values and
				// adds no entries below.
				List<Float> dataPoints = new ArrayList<>();
				List<Float> dataPointsN;

				try {
					// Separate specific number points
					numbersStrings = PathNode.splitNumbers(numbersString);

					dataPointsN = new ArrayList<>();

					for (int i = 0; i < numbersStrings.length; i++) {
						dataPointsN.add(Float.valueOf(numbersStrings[i]));
					}

					dataPoints = dataPointsN;
				} catch (Exception ignore) {
					// Unparseable numbers leave the command without data points
				}

				ArrayList<Pair<String, Float[]>> stretchPoints;
				stretchPoints = new ArrayList<>();

				// Number of values taken by one command
				switch (commandType.toLowerCase()) {
					case "a":
						N = 7;
						break;
					case "c":
						N = 6;
						break;
					case "m":
					case "l":
					case "t":
						N = 2;
						break;
					case "q":
					case "s":
						N = 4;
						break;
					case "h":
					case "v":
						N = 1;
						break;
					default:
						N = 0;
						break;
				}

				int vCount = dataPoints.size();

				// Lowercase letters mark offsets from the current point. Here this only decides
				// whether a split move continues as l or L.
				boolean isRelative =
						Character.isLowerCase(commandType.charAt(0));

				// A move with more than two numbers is split: the first pair stays a move and the
				// rest become line commands of the same case. So "m1,2 3,4" yields m(1,2) then
				// l(3,4).
				if (commandType.equalsIgnoreCase("m")) {

					// Points after the first move are implicit line-to commands
					if (vCount > N) {
						stretchPoints.add(
								new Pair<>(
										commandType,
										dataPoints.subList(0, N).toArray(new Float[0])
								)
						);

						dataPoints = dataPoints.subList(N, vCount);

						if (isRelative) {
							commandType = "l";
						} else {
							commandType = "L";
						}
						vCount = dataPoints.size();
					}
				}

				// Grow and add to svgCommands
				for (int i = 0; i < vCount / N; i++) {
					// Each group of N values becomes its own command, so "l-5,-5 1.41,-1.41" gives
					// two l entries. Because of integer division, values left over when the count
					// is not a multiple of N are dropped.
					stretchPoints.add(
							new Pair<>(
									commandType,
									dataPoints.subList(i * N, N + (i * N)).toArray(new Float[0])
							)
					);
				}

				// Any split-off move is first in stretchPoints, so path order is kept.
				svgCommands.addAll(stretchPoints);
			}
		}
		// Read svgCommands


		Path from = new Path();

		String latestCommand = "";

		// State carried across iterations: beginPoint is the pen position in absolute coordinates,
		// latestMovePoint is the start of the current subpath, and controlPoint2 is the last
		// second control point, which the smooth commands reflect.
		for (Pair<String, Float[]> instruction : svgCommands) {
			commandType = instruction.first;

			Float[] pathPoints = instruction.second;

			latestCommand = commandType;

			// A fresh copy of the current point on each step, so relative cases can add their
			// offsets to it directly.
			destinationPoint = new PointF(
					beginPoint.x,
					beginPoint.y
			);

			switch (commandType) {
				// Close Path
				case "Z":
				case "z":
					// Closing returns the pen to the subpath start, so the next relative command
					// measures from there.
					from.close();
					beginPoint.x = latestMovePoint.x;
					beginPoint.y = latestMovePoint.y;
					break;

				// Move cursor
				case "M":
					latestMovePoint.x = beginPoint.x = destinationPoint.x = pathPoints[0];
					latestMovePoint.y = beginPoint.y = destinationPoint.y = pathPoints[1];
					from.moveTo(pathPoints[0], pathPoints[1]);
					break;

				// Relative move cursor
				case "m":
					// Chained assignment: the offset is added to destinationPoint, and the sum
					// becomes both the pen position and the new subpath start. From (10,10), m2,3
					// gives (12,13).
					latestMovePoint.x = beginPoint.x = destinationPoint.x += pathPoints[0];
					latestMovePoint.y = beginPoint.y = destinationPoint.y += pathPoints[1];
					from.rMoveTo(pathPoints[0], pathPoints[1]);
					break;

				// Line to point
				case "L":
					beginPoint.x = destinationPoint.x = pathPoints[0];
					beginPoint.y = destinationPoint.y = pathPoints[1];
					from.lineTo(pathPoints[0], pathPoints[1]);
					break;

				// Relative line to
				case "l":
					beginPoint.x = destinationPoint.x += pathPoints[0];
					beginPoint.y = destinationPoint.y += pathPoints[1];
					from.rLineTo(pathPoints[0], pathPoints[1]);
					break;

				// Line at specified X
				case "H":
					beginPoint.x = destinationPoint.x = pathPoints[0];
					from.lineTo(pathPoints[0], beginPoint.y);
					break;

				// Relative horizontal line
				case "h":
					beginPoint.x = destinationPoint.x += pathPoints[0];
					from.rLineTo(pathPoints[0], 0);
					break;

				// Line at specified Y
				case "V":
					beginPoint.y = destinationPoint.y = pathPoints[0];
					from.lineTo(beginPoint.x, pathPoints[0]);
					break;

				// Relative vertical line
				case "v":
					beginPoint.y = destinationPoint.y += pathPoints[0];
					from.rLineTo(0, pathPoints[0]);
					break;

				// Cubic Bezier Curve
				case "C":
				case "c":
					controlPoint1.x = pathPoints[0];
					controlPoint1.y = pathPoints[1];
					controlPoint2.x = pathPoints[2];
					controlPoint2.y = pathPoints[3];

					if (Character.isLowerCase(commandType.charAt(0))) {
						// Relative Cubic-to/ Curve-to
						destinationPoint.x += pathPoints[4];
						destinationPoint.y += pathPoints[5];

						// controlPoint2 is shifted by the start point so that a later S or s
						// reflects an absolute point.
						controlPoint2.x += beginPoint.x;
						controlPoint2.y += beginPoint.y;

						// rCubicTo takes all three points relative to the start, so the raw
						// numbers are passed through.
						from.rCubicTo(
								controlPoint1.x,
								controlPoint1.y,
								pathPoints[2],
								pathPoints[3],
								pathPoints[4],
								pathPoints[5]
						);

						// Update beginning point
						beginPoint.x = destinationPoint.x;
						beginPoint.y = destinationPoint.y;
					} else {
						destinationPoint.x = pathPoints[4];
						beginPoint.y = destinationPoint.y = pathPoints[5];
						from.cubicTo(
								pathPoints[0],
								pathPoints[1],
								pathPoints[2],
								pathPoints[3],
								pathPoints[4],
								pathPoints[5]);

						// Update beginning point
						beginPoint.x = destinationPoint.x;
					}
					break;


				// Smooth Cubic Bezier Curve
				case "S":
					// The first control point is the previous second control point reflected
					// through the current point. With the pen at (10,10) and controlPoint2 at
					// (8,6), it becomes (12,14).
					controlPoint1.x = (2 * beginPoint.x) - controlPoint2.x;
					controlPoint1.y = (2 * beginPoint.y) - controlPoint2.y;
					controlPoint2.x = pathPoints[0];
					controlPoint2.y = pathPoints[1];
					destinationPoint.x = pathPoints[2];
					beginPoint.y = destinationPoint.y = pathPoints[3];

					from.cubicTo(
							controlPoint1.x,
							controlPoint1.y,
							pathPoints[0],
							pathPoints[1],
							pathPoints[2],
							pathPoints[3]);

					// Update beginning point
					beginPoint.x = destinationPoint.x;
					break;
				case "s":
					// Same reflection as S; the new control and end points are then made absolute
					// by adding the start point.
					controlPoint1.x =
							(2 * beginPoint.x) - controlPoint2.x;
					controlPoint1.y =
							(2 * beginPoint.y) - controlPoint2.y;

					controlPoint2.x = beginPoint.x + pathPoints[0];
					controlPoint2.y = beginPoint.y + pathPoints[1];

					destinationPoint.x = beginPoint.x + pathPoints[2];
					destinationPoint.y = beginPoint.y + pathPoints[3];

					// rCubicTo wants the first control point relative to the start, so the
					// absolute reflection is shifted back by beginPoint.
					from.rCubicTo(
							controlPoint1.x - beginPoint.x,
							controlPoint1.y - beginPoint.y,
							pathPoints[0],
							pathPoints[1],
							pathPoints[2],
							pathPoints[3]);

					// Update beginning point
					beginPoint.x = destinationPoint.x;
					beginPoint.y = destinationPoint.y;

					break;

				// Quadratic Bezier Curve to point
				case "Q":
					controlPoint1.x = pathPoints[0];
					controlPoint1.y = pathPoints[1];

					destinationPoint.x = pathPoints[2];
					beginPoint.y = destinationPoint.y = pathPoints[3];

					from.quadTo(
							controlPoint1.x,
							controlPoint1.y,
							pathPoints[2],
							pathPoints[3]);

					// Update beginning point
					beginPoint.x = destinationPoint.x;
					break;

				// Relative Quadratic Bezier Curve
				case "q":
					controlPoint1.x = pathPoints[0];
					controlPoint1.y = pathPoints[1];

					// The pen advances by the end offset, and the control point keeps the raw
					// relative values.
					beginPoint.x += pathPoints[2];
					beginPoint.y += pathPoints[3];

					from.rQuadTo(
							controlPoint1.x,
							controlPoint1.y,
							pathPoints[2],
							pathPoints[3]);
					break;

				// Quadratic Smooth Curve
				case "T":
					// Reflects the value held in controlPoint2 through the current point and
					// stores the result back there, so a chain of T commands keeps reflecting the
					// latest control point.
					controlPoint2.x = (2 * beginPoint.x) - controlPoint2.x;
					controlPoint2.y = (2 * beginPoint.y) - controlPoint2.y;

					beginPoint.x = destinationPoint.x = pathPoints[0];
					beginPoint.y = destinationPoint.y = pathPoints[1];

					from.quadTo(
							controlPoint2.x,
							controlPoint2.y,
							pathPoints[0],
							pathPoints[1]);
					break;

				// Relative Quadratic Smooth Curve
				case "t":
					controlPoint2.x = (2 * beginPoint.x) - controlPoint2.x;
					controlPoint2.y = (2 * beginPoint.y) - controlPoint2.y;

					destinationPoint.x += pathPoints[0];
					destinationPoint.y += pathPoints[1];

					// The relative control point is the reflection minus the start point.
					from.rQuadTo(
							controlPoint2.x - beginPoint.x,
							controlPoint2.y - beginPoint.y,
							pathPoints[0],
							pathPoints[1]);

					beginPoint.x = destinationPoint.x;
					beginPoint.y = destinationPoint.y;
					break;

				// Elliptic Arc to
				case "A":
					destinationPoint.x = pathPoints[5];
					destinationPoint.y = pathPoints[6];

					// Flag values become booleans by testing for nonzero. The arc starts at the
					// current pen position and ends at destinationPoint, and the pen is moved
					// there afterwards.
					PathNode.arcTo(
							from,
							beginPoint.x,
							beginPoint.y,
							pathPoints[0],
							pathPoints[1],
							pathPoints[2],
							pathPoints[3] != 0,
							pathPoints[4] != 0,
							destinationPoint.x,
							destinationPoint.y);

					beginPoint.x = destinationPoint.x;
					beginPoint.y = destinationPoint.y;
					break;

				// Relative Elliptic Arc to
				case "a":
					// In the relative form only the end point is offset from the pen; the radii
					// and rotation are passed as given.
					destinationPoint.x += pathPoints[5];
					destinationPoint.y += pathPoints[6];

					PathNode.arcTo(
							from,
							beginPoint.x,
							beginPoint.y,
							pathPoints[0],
							pathPoints[1],
							pathPoints[2],
							pathPoints[3] != 0,
							pathPoints[4] != 0,
							destinationPoint.x,
							destinationPoint.y);

					beginPoint.x = destinationPoint.x;
					beginPoint.y = destinationPoint.y;
					break;
			}
		}

		if (!latestCommand.equalsIgnoreCase("z")) {
			new PointF(beginPoint.x, beginPoint.y);
		}

		this.path = from;

		// Bounds of the finished path, which onDraw uses as the source rectangle when fitting the
		// shape into the badge.
		bounds = new RectF();

		path.computeBounds(bounds, true);
	}

	/**
	 * Read the XML attributes
	 */
	public final void readAttributes(AttributeSet attrs, int defStyleAttr) {
		// The indices below are positions in StyleableIds.NiceView and must follow its order.
		// Attributes that are absent keep the field defaults.
		TypedArray areas = getContext().obtainStyledAttributes(
				attrs,
				StyleableIds.NiceView,
				defStyleAttr, 0);

		final int completionLevelRelativeIdx = 5;
		final int outlineWidthRelativeIdx = 26;
		final int edgeColorRelativeIdx = 7;
		final int indicatorColorRelativeIdx = 17;

		// The finally block recycles the TypedArray even if a getter throws; the array must not be
		// used after that.
		try {
			completionLevel = areas.getFloat(completionLevelRelativeIdx, completionLevel);
			outlineWidth = areas.getDimension(outlineWidthRelativeIdx, outlineWidth);
			edgeColor = areas.getColor(edgeColorRelativeIdx, edgeColor);
			indicatorColor = areas.getColor(indicatorColorRelativeIdx, indicatorColor);
		} finally {
			areas.recycle();
		}
	}

	public float getCompletionLevel() {
		return completionLevel;
	}

	public float getOutlineWidth() {
		return outlineWidth;
	}

	public int getEdgeColor() {
		return edgeColor;
	}

	public int getIndicatorColor() {
		return indicatorColor;
	}

	public Bitmap getIcon() {
		return icon;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		// Draw order is outline stroke, bottom bar, badge when complete, then icon. Each step
		// reconfigures the shared paint first.
		RectF strokeBounds = getStrokeBounds();

		paint.setColor(edgeColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(outlineWidth);

		canvas.drawRect(strokeBounds, paint);

		paint.setColor(indicatorColor);
		paint.setStyle(Paint.Style.FILL);

		// The bar's height is half the badge size, and the bar sits against the bottom of the
		// outline rectangle.
		float bottomOff = getBadgeSize() / 2;

		RectF levelRect = getStrokeBounds();

		// The right edge adds the scaled width to bottomOff, which equals the rectangle's left
		// inset. In the 200x100 example at level 0.5, the bar spans x 12.5 to 100 and y 75 to
		// 87.5.
		RectF bound = new RectF(
				levelRect.left,
				levelRect.bottom - bottomOff,
				bottomOff + (levelRect.width() * Math.min(1, completionLevel)),
				levelRect.bottom
		);

		canvas.drawRect(bound, paint);

		if (completionLevel >= 1) {
			// Create a symbol for completion
			RectF targetRect = new RectF(
					getWidth() - getBadgeSize(),
					0,
					getWidth(),
					getBadgeSize()
			);
			// The badge square is the top-right badge-sized corner of the view, so the white
			// circle is centered on the outline's top-right corner: (187.5, 12.5) with radius 12.5
			// in the 200x100 example.
			paint.setColor(Color.WHITE);
			canvas.drawCircle(
					targetRect.centerX(),
					targetRect.centerY(),
					targetRect.width() / 2,
					paint
			);
			paint.setColor(indicatorColor);
			canvas.save();
			// The matrix comes from EnumUtil.rectToRectMatrix, given the path bounds and the same
			// badge square, and is applied to the canvas for the shape only.
			Matrix matrix = EnumUtil.rectToRectMatrix(
					bounds,
					new RectF(
							getWidth() - getBadgeSize(),
							0,
							getWidth(),
							getBadgeSize()
					),
					4
			);
			matrix.mapRect(new RectF(bounds));
			// concat adds the mapping to the canvas matrix, and restore puts it back before the icon
			// is drawn.
			canvas.concat(matrix);
			canvas.drawPath(path, paint);
			canvas.restore();
		}
		if (icon != null) {
			// The icon box is the outline rectangle minus pad at the bottom, shrunk to a square of
			// side dim and centered. In the 200x100 example the bottom becomes 75, dim = min(175,
			// 62.5 - 12.5) = 50, and the icon fills (75, 18.75, 125, 68.75).
			float pad = getBadgeSize() / 2;
			RectF iconRect = getStrokeBounds();
			iconRect.bottom -= pad;
			float dim = Math.min(iconRect.width(), iconRect.height() - pad);
			iconRect.top =
					((iconRect.height() - dim) / 2) +
							getStrokeBounds().top;
			iconRect.left =
					((iconRect.width() - dim) / 2) +
							getStrokeBounds().left;
			canvas.drawBitmap(
					icon,
					null,
					new RectF(
							iconRect.left,
							iconRect.top,
							iconRect.left + dim,
							iconRect.top + dim
					),
					paint);
		}
	}

	public void setCompletionLevel(float completionLevel) {
		this.completionLevel = completionLevel;
	}

	public void setEdgeColor(int edgeColor) {
		this.edgeColor = edgeColor;
	}

	public void setIcon(Bitmap icon) {
		// Tint the icon with the edge color.
		this.icon = AppUtils.tintBitmap(icon, edgeColor);
	}

	public void setIndicatorColor(int indicatorColor) {
		this.indicatorColor = indicatorColor;
	}

	public void setOutlineWidth(float width) {
		this.outlineWidth = width;
	}
}
