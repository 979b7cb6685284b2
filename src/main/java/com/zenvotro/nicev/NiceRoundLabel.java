/*
 * Draws a rounded rectangle behind the normal TextView text. It is filled with fillColor and
 * optionally stroked with edgeColor. The corner radius is relativeRadius times half the shorter
 * side. Attributes are read before initPaint, and onDraw resets the paint's color and style on
 * every pass, so the setters only store values that the next draw picks up.
 */
package com.zenvotro.nicev;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.StyleableIds;

/**
 * 带圆角背景和轮廓的文本标签视图
 */
public class NiceRoundLabel extends AppCompatTextView {
  /**
   * 圆形图表内部填充颜色
   */
  public int fillColor = 0xFF00FF00;

  /**
   * 圆形图表内部边缘颜色
   */
  public int edgeColor = 0xFF444444;

  /**
   * 圆形图表内部轮廓宽度，0表示无轮廓，单位px
   */
  public float outlineWidth = 0;

  /**
   * 相对半径，在0到1之间
   */
  public float relativeRadius = 1f;

  /**
   * 渲染图表的画刷
   */
  public Paint paint;

  /**
   * 初始化画刷{@link #paint}
   */
  public final void initPaint() {
    paint = new Paint();
    paint.setColor(fillColor);
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.FILL);
    paint.setStrokeJoin(Paint.Join.ROUND);
    paint.setStrokeCap(Paint.Cap.BUTT);
  }

  /**
   * 创建新视图
   */
  public NiceRoundLabel(Context context) {
    super(context);
    initPaint();
  }

  /**
   * 创建新视图
   */
  public NiceRoundLabel(Context context, AttributeSet attrs) {
    super(context, attrs);
    readAttributes(attrs, 0);
    initPaint();
  }

  /**
   * 创建新视图
   */
  public NiceRoundLabel(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    readAttributes(attrs, defStyleAttr);
    initPaint();
  }

  /**
   * 从{@link AttributeSet}中读取视图属性
   */
  public final void readAttributes(AttributeSet attrs, int defaultAttrs) {
    TypedArray arr = getContext().obtainStyledAttributes(attrs, StyleableIds.NiceView, defaultAttrs, 0);
    try {
      // Each field keeps its default when the attribute is absent; outlineWidth is read as a
      // dimension in pixels.
      fillColor = arr.getColor(12, fillColor);
      edgeColor = arr.getColor(7, edgeColor);
      outlineWidth = arr.getDimension(26, outlineWidth);
      relativeRadius = arr.getFloat(32, relativeRadius);
    } finally {
      arr.recycle();
    }
  }

  /**
   * 获取内部填充颜色
   */
  public int getFillColor() {
    return fillColor;
  }

  /**
   * 获取内部边缘颜色
   */
  public int getEdgeColor() {
    return edgeColor;
  }

  /**
   * 获取圆形图表内部轮廓的宽度
   */
  public float getOutlineWidth() {
    return outlineWidth;
  }

  /**
   * 获取圆形图表相对半径
   */
  public float getRelativeRadius() {
    return relativeRadius;
  }

  /**
   * 设置内部填充颜色
   */
  public void setFillColor(int fillColor) {
    this.fillColor = fillColor;
  }

  /**
   * 设置内部边缘颜色
   */
  public void setEdgeColor(int edgeColor) {
    this.edgeColor = edgeColor;
  }

  /**
   * 设置圆形图表内的轮廓宽度
   */
  public void setOutlineWidth(float outlineWidth) {
    this.outlineWidth = outlineWidth;
  }

  /**
   * 设置相对半径，表示图表绘制半径占内部圆的比例
   */
  public void setRelativeRadius(float relativeRadius) {
    this.relativeRadius = relativeRadius;
  }

  @Override
  public final void onDraw(Canvas canvas) {
    // Views under 4 px on either axis draw nothing, not even their text, because super.onDraw is
    // skipped too.
    if (getWidth() < 4 || getHeight() < 4) return;
    // 创建路径
    Path path = new Path();
    final float edgeSize = outlineWidth / 2;
    // The rect is inset by half the stroke on each side, so the centred outline stays inside the
    // view. Example: an outline of 4 and a width of 200 give 2..198.
    RectF ld = new RectF(edgeSize, edgeSize, getMeasuredWidth() - edgeSize * 2 + edgeSize,
      getMeasuredHeight() - edgeSize * 2 + edgeSize);
    // A relativeRadius of 1 makes the short ends semicircles, so a rect 56 px tall gets a 28 px
    // radius; 0 gives square corners.
    final float cornerRadius = (float) Math.min(ld.width(), ld.height()) * relativeRadius / 2;
    path.addRoundRect(ld, cornerRadius, cornerRadius, Path.Direction.CCW);
    path.close();
    // 绘制填充背景
    paint.setColor(fillColor);
    paint.setStyle(Paint.Style.FILL);
    // The fill is drawn first so the outline covers its edge.
    canvas.drawPath(path, paint);
    // 绘制轮廓
    if (edgeColor != 0 && outlineWidth > 0) {
      paint.setColor(edgeColor);
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(outlineWidth);
      canvas.drawPath(path, paint);
    }
    // 绘制文本
    super.onDraw(canvas);
  }
}
