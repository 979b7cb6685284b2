/*
 * Shows a horizontally scrollable row of text tabs. layoutTabs measures each TabEntry title and
 * stores its bounds from left to right in content coordinates. onDraw and tabIndexAt convert
 * between content and view coordinates by subtracting scrollOffset. onDraw and setCurrentTabIndex
 * run layoutTabs only while layoutValid is false, so entries added through getItems are measured
 * only after that flag is cleared. Touches are all handed to gestureHandler.
 */
package com.zenvotro.nicev;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Size;
import android.view.MotionEvent;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.CoroutineStarter;
import unnamed.GestureHandler;
import unnamed.ModuleAdapter;
import unnamed.StyleableIds;
import unnamed.TabEntry;
import unnamed.TabSelectListener;

/**
 * 可横向滚动的选项卡视图
 */
public class NiceTabView extends AppCompatTextView {
  /**
   * 滚动位移
   */
  public float scrollOffset = 0f;

  /**
   * 聚焦部分背景颜色，0表示无颜色
   */
  public int focusColor = Color.parseColor("#F5F5F5");

  /**
   * 非聚焦部分背景颜色，0表示无颜色
   */
  public int unfocusColor = 0;

  /**
   * 指示器颜色
   */
  public int indicatorColor = 0xFF00FF00;
  /**
   * 指示器轮廓线宽度，0表示不显示
   */
  public float outlineWidth = 3;

  /**
   * 视图中的标签，每一个{@link TabEntry}表示一个标签页
   */
  public final ArrayList<TabEntry> tabEntries = new ArrayList<>();

  /**
   * 当前选择中的标签页
   */
  public int currentTabIndex = 0;

  /**
   * 当前处于聚焦状态的标签页。默认为-1
   */
  public int focusedTabIndex = -1;

  /**
   * 标签页布局是否已计算
   */
  public boolean layoutValid = false;

  /**
   * 所有标签业宽度总和
   */
  public float totalWidth = 0;

  /**
   * 标签页切换事件
   */
  public TabSelectListener tabListener = null;

  // 画刷
  public Paint paint;
  public TextPaint textPaint;

  /**
   * 点击手势处理
   */
  public GestureHandler gestureHandler;

  /**
   * 创建新视图
   */
  public NiceTabView(Context context) {
    super(context);
    initPaints();
  }

  /**
   * 创建新视图
   */
  public NiceTabView(Context context, AttributeSet attrs) {
    super(context, attrs);
    readAttributes(attrs, 0);
    initPaints();
  }

  /**
   * 创建新视图，并从{@link AttributeSet}中读取属性，
   * 使用{@code defStyleAttr}作为默认样式。
   */
  public NiceTabView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    readAttributes(attrs, defStyleAttr);
    initPaints();
  }

  /**
   * 从{@link AttributeSet}中读取视图属性。
   */
  public final void readAttributes(AttributeSet attrs, int defaultAttrs) {
    TypedArray arr = getContext().obtainStyledAttributes(attrs, StyleableIds.NiceView, defaultAttrs, 0);
    final float density = getResources().getDisplayMetrics().density;
    try {
      focusColor = arr.getColor(13, focusColor);
      unfocusColor = arr.getColor(37, unfocusColor);
      indicatorColor = arr.getColor(17, indicatorColor);
      // The default of 3 is scaled by density only here, so a view built without attributes keeps
      // an outline of 3 px.
      outlineWidth = arr.getDimension(26, outlineWidth * density);
    } finally {
      arr.recycle();
    }
  }

  /**
   * 初始化画刷{@link #paint}，{@link #textPaint}
   */
  public final void initPaints() {
    paint = new Paint();
    paint.setColor(focusColor);
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.FILL);
    textPaint = new TextPaint();
    textPaint.setAntiAlias(true);
    gestureHandler = new GestureHandler(this, new ModuleAdapter(this, 10));
  }

  /**
   * 指定位置的标签页索引。
   * 坐标基于控件坐标系，不需要考虑文本布局。
   *
   * @return -1表示未命中任何一个标签，>=0表示被选中的标签索引
   */
  public final int tabIndexAt(float x, float y) {
    if (tabEntries.size() == 0) return -1;
    int n = -1;
    for (TabEntry page : tabEntries) {
      n++;
      final RectF bounds = page.bounds;
      // Stored bounds are in content coordinates, and subtracting scrollOffset gives view
      // coordinates. Example: an offset of 120 turns 100..220 into -20..100, so x = 50 hits that
      // tab. The first match wins.
      if (new RectF(bounds.left - scrollOffset, bounds.top, bounds.right - scrollOffset, bounds.bottom)
          .contains(x, y)) {
        return n;
      }
    }
    return -1;
  }

  @Override
  public final void onDraw(Canvas canvas) {
    if (!layoutValid) {
      // Layout is lazy because the bounds depend on the view height, which is only known once the
      // view is laid out.
      layoutTabs();
    }
    textPaint.setTypeface(getTypeface());
    textPaint.setTextSize(getTextSize());
    textPaint.setColor(getCurrentTextColor());
    Matrix matrix = new Matrix();
    matrix.postTranslate(-scrollOffset, 0);
    // canvas.setMatrix replaces the canvas matrix with a pure scroll translation for everything
    // drawn below.
    canvas.setMatrix(matrix);
    int n = -1;
    for (TabEntry page : tabEntries) {
      n++;
      final RectF pageRect = page.bounds;
      // The focused tab uses focusColor and every other tab uses unfocusColor; a color of 0 skips
      // that background.
      if (n == focusedTabIndex) {
        if (focusColor != 0) {
          paint.setColor(focusColor);
          paint.setStyle(Paint.Style.FILL);
          canvas.drawRect(pageRect, paint);
        }
      } else if (unfocusColor != 0) {
        paint.setColor(unfocusColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(pageRect, paint);
      }
      // The selected tab's title takes indicatorColor, and the others take the current text color.
      textPaint.setColor(n == currentTabIndex ? indicatorColor : getCurrentTextColor());
      CoroutineStarter.drawText(canvas, page.title, textPaint, pageRect, matrix);
      // Reapplied after each title so the indicator and the next tab are drawn with the scroll
      // translation, whatever state drawText leaves on the canvas.
      canvas.setMatrix(matrix);
      // 绘制指示器
      if (n == currentTabIndex) {
        // The indicator is a strip outlineWidth tall along the bottom of the selected tab.
        RectF ld = new RectF(pageRect.left, pageRect.bottom - outlineWidth,
          pageRect.right, pageRect.bottom);
        paint.setColor(indicatorColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(ld, paint);
      }
    }
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    // Always consumes the event and keeps parents from intercepting, so horizontal drags reach
    // gestureHandler.
    getParent().requestDisallowInterceptTouchEvent(true);
    gestureHandler.handleTouch(event);
    return true;
  }

  /**
   * 计算标签页的摆放位置。
   */
  public final void layoutTabs() {
    totalWidth = 0;
    Typeface tf = getTypeface();
    Typeface currentTypeface = tf;
    textPaint.setTypeface(currentTypeface);
    textPaint.setTextSize(getTextSize());
    textPaint.setColor(getCurrentTextColor());
    float offsetX = 0;
    for (TabEntry page : tabEntries) {
      RectF tmp = new RectF();
      Size size = CoroutineStarter.measureText(textPaint, page.title);
      // Each width is the text width plus paddingLeft on both sides; the measured height is
      // replaced below by the view height. Example: padding 16 with titles 80 and 120 wide gives
      // tabs at 0..112 and 112..264.
      tmp.right = tmp.left + getPaddingLeft() * 2 + size.getWidth();
      tmp.bottom = tmp.top + size.getHeight() + getPaddingTop() * 2;
      tmp.left = offsetX;
      tmp.right += offsetX;
      offsetX = tmp.right;
      tmp.top = 0;
      tmp.bottom = getHeight();
      page.bounds = tmp;
    }
    totalWidth = offsetX;
    // 必要时进行滚动
    scrollOffset = Math.max(0f, Math.min(scrollOffset, totalWidth - getWidth()));
    // The layout stays invalid while the height is 0, so it is redone once the view is sized.
    layoutValid = getHeight() > 0;
  }

  /**
   * 获取聚焦部分背景颜色
   */
  public int getFocusColor() {
    return focusColor;
  }

  /**
   * 获取非聚焦部分背景颜色
   */
  public @ColorInt int getUnfocusColor() {
    return unfocusColor;
  }

  /**
   * 获取指示器颜色
   */
  public @ColorInt int getIndicatorColor() {
    return indicatorColor;
  }

  /**
   * 获取指示器轮廓宽度
   */
  public float getOutlineWidth() {
    return outlineWidth;
  }

  /**
   * 返回所有选项卡
   */
  public List<TabEntry> getItems() {
    return tabEntries;
  }

  /**
   * 获取当前高亮选项卡索引
   */
  public int getCurrentTabIndex() {
    return currentTabIndex;
  }

  /**
   * 设置聚焦部分背景颜色
   */
  public void setFocusColor(@ColorInt int focusColor) {
    this.focusColor = focusColor;
  }

  /**
   * 设置非聚焦部分背景颜色
   */
  public void setUnfocusColor(@ColorInt int unfocusColor) {
    this.unfocusColor = unfocusColor;
  }

  /**
   * 设置指示器颜色
   */
  public void setIndicatorColor(@ColorInt int indicatorColor) {
    this.indicatorColor = indicatorColor;
  }

  /**
   * 设置指示器轮廓宽度
   */
  public void setOutlineWidth(float outlineWidth) {
    this.outlineWidth = outlineWidth;
  }

  /**
   * 设置当前处于活动状态的标签页索引。
   * 索引会被限制在{@link TabEntry}数量的有效范围内，
   * 必要时滚动使该标签页可见。
   */
  public void setCurrentTabIndex(int index) {
    // The index is clamped to 0..size-1. The list must not be empty, since the clamp then gives 0
    // and the lookup below throws.
    currentTabIndex = Math.max(0, Math.min(index, tabEntries.size() - 1));
    if (!layoutValid) {
      layoutTabs();
    }
    final RectF bounds = tabEntries.get(currentTabIndex).bounds;
    final RectF r = new RectF(bounds.left - scrollOffset, bounds.top, bounds.right - scrollOffset, bounds.bottom);
    final RectF viewBounds = new RectF(0, 0, getWidth(), getHeight());
    // Scrolls the least amount that brings the tab fully into view: it aligns the tab's right edge
    // when the tab sticks out to the right, and its left edge otherwise. Example: width 200,
    // offset 0 and a tab at 180..260 shift the offset by 60. The offset is clamped again only when
    // layoutTabs next runs.
    if (!viewBounds.contains(r)) {
      if (r.left > 0) {
        scrollOffset += r.right - viewBounds.right;
      } else {
        scrollOffset += r.left - viewBounds.left;
      }
    }
    invalidate();
  }

  /**
   * 按照标签内容指定当前停留的标签页。
   * 如果没有找到对应的{@link TabEntry}，则什么都不做。
   *
   * @param text 标签内容
   */
  @SuppressWarnings("unused")
  public void setCurrentTabIndex(String text) {
    int i = -1;
    for (int index = 0; index < tabEntries.size(); index++) {
      TabEntry page = tabEntries.get(index);
      // Takes the first entry whose title equals text exactly.
      if (page.title.equals(text)) {
        i = index;
        break;
      }
    }
    if (i >= 0) {
      setCurrentTabIndex(i);
    }
  }
}
