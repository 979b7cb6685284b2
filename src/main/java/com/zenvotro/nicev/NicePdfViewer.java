/*
 * Renders an open PdfRenderer document as a vertical column of pages into one view-sized bitmap,
 * which onDraw only copies to the screen. renderPages does all the work. It fits the page size
 * into the view and stacks pages one stride apart. It applies panMatrix and draws only the pages
 * that intersect the view. Along the way it recomputes the pan limits, the scroll thumb position
 * and the visible page range. panBy and the gesture and fling objects built in initPaints move
 * panMatrix within those limits and ask for a new render, so the limits always come from the
 * previous render.
 */
package com.zenvotro.nicev;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.AnswerSubmitter;
import unnamed.AppUtils2;
import unnamed.BezierInterpolator;
import unnamed.EnumUtil;
import unnamed.FlingAnimator;
import unnamed.FrameTicker;
import unnamed.GestureHandler;
import unnamed.HideIndicatorTask;
import unnamed.ModuleAdapter;
import unnamed.MultiRoleDelegate;
import unnamed.OnDismissCallback;
import unnamed.StyleableIds;

/**
 * 使用{@link PdfRenderer}渲染PDF文件页面的视图
 */
public class NicePdfViewer extends View {
  /**
   * 视图横轴偏移最小值 = 页面右侧对齐边界 - 文件右侧对齐边界
   */
  public float minOffsetX = 0;

  /**
   * 视图横轴偏移最大值 = 页面左侧对齐边界 - 文件左侧对齐边界
   */
  public float maxOffsetX = 0f;

  /**
   * 视图纵轴偏移最小值 = 页面底部对齐边界 - 文件底部对齐边界
   */
  public float minOffsetY = 0;

  /**
   * 视图纵轴偏移最大值 = 页面顶部对齐边界 - 文件顶部对齐边界
   */
  public float maxOffsetY = 0;


  /**
   * 页面缩放比例
   */
  public float pageScale = 1;

  /**
   * 滚动条宽度，单位像素
   */
  public float indicatorWidth = 20.0f;

  /**
   * 滚动条的外边距，单位像素
   */
  public final float indicatorMargin = 10.0f;

  /**
   * 滚动条半透明背景颜色
   */
  public final int dimColor = Color.argb(0xC8, 0x33, 0x33, 0x33);

  /**
   * 滚动条半透明活动状态颜色
   */
  public final int activeColor = Color.argb(0xC8, 0xe6, 0x4a, 0x19);

  /**
   * 滚动条是否正在被拖动
   */
  public boolean indicatorActive = false;

  /**
   * 是否已经显示滚动条
   */
  public boolean showIndicator = false;


  /**
   * 内容高度，单位像素
   */
  public float contentHeight = 0;

  /**
   * 页面的边距值，单位dp
   */
  public final int pageMarginDp = 8;

  /**
   * PDF文件的渲染器，null表示为未绑定任何文件
   */
  public PdfRenderer renderer = null;

  /**
   * PDF文件页面宽度
   */
  public int pageWidth = 0;

  /**
   * PDF文件页面高度
   */
  public int pageHeight = 0;

  /**
   * 控件背景颜色
   */
  public int backgroundColor = 0xFFCCCCCC;

  /**
   * 页面填充颜色
   */
  public int pageFillColor = 0xFFFFFFFF;

  /**
   * 页面平移变换，包含缩放
   */
  public Matrix panMatrix = new Matrix();

  /**
   * 点击手势处理
   */
  public GestureHandler panGesture = null;

  /**
   * 滚动条手势处理
   */
  public GestureHandler indicatorGesture = null;

  /**
   * PDF渲染图片，缓存
   */
  public Bitmap pageBitmap = null;

  /**
   * 页面最大允许移动距离
   */
  public final float maxDistance = Float.MAX_VALUE;

  /**
   * 画笔，用于填充页面背景，同时绘制标签等
   */
  public Paint fillPaint, textPaint;

  /**
   * 是否启用页面滚动，默认为true
   */
  public final boolean scrollEnabled = true;

  /**
   * 是否启用缩放
   */
  public final boolean zoomEnabled = true;

  /**
   * 布尔值，为true时将触摸事件同时交给父类处理
   */
  public final boolean passTouchToSuper = true;

  /**
   * 平移手势的平滑选项
   */
  public final boolean smoothPanEnabled = true;

  /**
   * 是否正在渲染页面
   */
  public boolean rendering = false;

  /**
   * 渲染请求是否正在等待处理
   */
  public boolean renderPending = false;

  /**
   * {@link #renderPending}请求的{@code animate}参数
   */
  public boolean pendingAnimate = true;

  /**
   * 标签文本的字体大小，单位dp
   */
  public final int labelSizeDp = 10;

  /**
   * 滚动条位置，取值为0 ~ 1之间
   */
  public float indicatorPosition = 0;

  /**
   * 可见页面范围改变后调用的Runnable任务
   */
  public Runnable pageChangedListener = null;

  /**
   * 反转文件颜色。默认为原色
   */
  public boolean invertColors = false;

  /**
   * 用于实现Fling效果的动画器
   */
  public FlingAnimator flingAnimator;

  /**
   * 在<code>context</code>中创建{@link NicePdfViewer}。
   */
  public NicePdfViewer(Context context) {
    super(context);
    // Runs after any attribute reading, so the paints that renderPages uses exist before the first
    // size change triggers a render.
    initPaints();
  }

  /**
   * 在<code>context</code>中创建{@link NicePdfViewer}，并从{@link AttributeSet}
   * 中读取属性。
   */
  public NicePdfViewer(Context context, AttributeSet attrs) {
    super(context, attrs);
    readAttributes(attrs, 0);
    initPaints();
  }

  /**
   * 在<code>context</code>中创建{@link NicePdfViewer}，并从{@link AttributeSet}
   * 中读取属性，<code>defStyle</code>传递给父类。
   */
  public NicePdfViewer(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    readAttributes(attrs, 0);
    initPaints();
  }

  /**
   * 在<code>context</code>中创建{@link NicePdfViewer}，并从{@link AttributeSet}
   * 中读取属性，使用<code>defStyle</code>作为默认样式值，同时使用<code>defStyleRes</code>
   * 作为覆盖属性值的值。
   */
  public NicePdfViewer(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
    readAttributes(attrs, defStyle);
    initPaints();
  }

  /**
   * 加载视图属性
   */
  public final void readAttributes(AttributeSet attrs, int defaultAttrs) {
    // Both colors keep their current values when the attribute is absent; renderPages skips
    // filling with either one when it is 0.
    TypedArray arr = getContext().obtainStyledAttributes(attrs, StyleableIds.NiceView, defaultAttrs, 0);
    try {
      backgroundColor = arr.getColor(12, backgroundColor);
      pageFillColor = arr.getColor(28, pageFillColor);
    } finally {
      // recycle sits in finally so the TypedArray is released even if a lookup throws.
      arr.recycle();
    }
  }

  /**
   * 向指定方向平移PDF文件页面
   *
   * @return 页面是否发生了移动
   */
  public final boolean panBy(float x, float y) {
    // The flag is set before clamping, so even a rejected pan marks the thumb for display on the
    // next render.
    showIndicator = true;
    // x and y are deltas, and the limits are deltas too: the last render measured them as the
    // shift that would align page 0's edges with the fitted page area. Example: with maxOffsetX
    // 58, a request of +100 becomes +58, which brings the left edges together.
    if (x < minOffsetX) x = minOffsetX;
    if (x > maxOffsetX) x = maxOffsetX;
    if (y < minOffsetY) y = minOffsetY;
    if (y > maxOffsetY) y = maxOffsetY;
    // Returns false without rendering when clamping leaves no movement on either axis.
    if (x == 0 && y == 0) return false;
    // postTranslate applies the shift in view space after any zoom already in panMatrix, so a
    // delta of n pixels moves the page n screen pixels.
    panMatrix.postTranslate(x, y);
    renderPages(true);
    return true;
  }

  public final void initPaints() {
    fillPaint = new Paint();
    fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    textPaint = new Paint();
    textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    textPaint.setColor(Color.DKGRAY);
    textPaint.setStyle(Paint.Style.FILL);
    // The thumb width is 20 dp converted to pixels, replacing the 20 px field default.
    final float density = getResources().getDisplayMetrics().density;
    indicatorWidth = 20.0f * density;
    Looper looper = Looper.myLooper();
    // The handler is bound to the looper of the thread that builds the view; flingMove posts
    // hideIndicatorTask through it.
    handler = new Handler(looper);
    hideIndicatorTask = new HideIndicatorTask(this, 28);
    panGesture = new GestureHandler(this, new ModuleAdapter(this, 9));
    panGesture.smooth = smoothPanEnabled;
    indicatorGesture = new GestureHandler(this, new OnDismissCallback(this, 10));
    AnswerSubmitter flingListener = new AnswerSubmitter(this, 12);
    // The animator starts at zero speed and progress; flingMove fills in speed, direction,
    // duration factor and interpolator before starting its ticker.
    FlingAnimator animator = new FlingAnimator();
    animator.speed = 0;
    animator.direction = 1;
    animator.progress = 0;
    animator.distance = 0;
    animator.durationFactor = 1;
    animator.listener = flingListener;
    animator.ticker = new FrameTicker(new MultiRoleDelegate(animator, 16), 50);
    flingAnimator = animator;
  }

  /**
   * 结束拖动后移动视图。
   * 滑动足够快时设置{@link #flingAnimator}并开始惯性滚动，否则延时隐藏滚动条。
   */
  public static void flingMove(NicePdfViewer viewer) {
    // Clearing the flag sends later touches that miss the thumb back to panGesture, and the next
    // render draws the thumb in dimColor.
    viewer.indicatorActive = false;
    viewer.renderPages(true);
    GestureHandler gesture = viewer.panGesture;
    // A fling needs a gesture shorter than 500 ms that covered more than 50 times
    // AppUtils2.getDensity() pixels; anything else just ends the drag.
    if (System.currentTimeMillis() - gesture.startTime < 500L
        && Math.abs(gesture.swipeDistance) > AppUtils2.getDensity() * 50) {
      // 快速滑动，启动惯性滚动
      float initV = gesture.swipeDistance;
      // The duration is floored at 10 ms so the speed division below never divides by zero.
      int duration = Math.max(10, (int)(System.currentTimeMillis() - gesture.startTime));
      FlingAnimator animator = viewer.flingAnimator;
      animator.direction = initV < 0 ? -1 : 1;
      // Speed is density-scaled distance per second. Example: 300 px in 250 ms with density 2
      // gives 300 / 2 / 0.25 = 600, so the duration factor is 600 / 1200 = 0.5, already at its
      // lower clamp.
      animator.speed = Math.abs(initV) / AppUtils2.getDensity() / (duration / 1000.0f);
      animator.durationFactor = Math.max(0.5f, Math.min(2.0f, animator.speed / 1200.0f));
      // These control points are those of the CSS ease curve.
      animator.interpolator = new BezierInterpolator(new float[]{0.25f, 0.1f, 0.25f, 1.0f});
      if (animator.speed == 0) {
        return;
      }
      // Progress and distance are reset so a new fling does not continue from the previous one's
      // state.
      animator.progress = 0;
      animator.distance = 0;
      animator.ticker.start(true);
    } else {
      // 延时隐藏滚动条
      viewer.handler.removeCallbacks(viewer.hideIndicatorTask);
      viewer.handler.postDelayed(viewer.hideIndicatorTask, 3000);
    }
  }

  /**
   * 将PDF页面尺寸适配到视图内（扣除页面边距）后得到的矩形区域，
   * 用于计算页面的缩放和位置。
   */
  public final RectF getPageBounds() {
    final float density = getResources().getDisplayMetrics().density;
    // The margin in pixels: with density 2, the 8 dp margin is 16 px.
    final int margin = (int)(pageMarginDp * density);
    // Only one margin is taken from the height, so space is reserved for the top margin alone; the
    // shifts below then move the fitted rect right and down by one margin.
    RectF pageBounds = EnumUtil.fitRect(pageWidth, pageHeight, getWidth() - margin * 2, getHeight() - margin, 7);
    pageBounds.left += margin;
    pageBounds.right += margin;
    pageBounds.top += margin;
    pageBounds.bottom += margin;
    return pageBounds;
  }

  /**
   * 获取视图右侧绘制滚动条的区域。
   *
   * @return x = getWidth() - indicatorWidth - margin;
   *          y = margin + indicatorPosition * (getHeight() - 2 * margin - indicatorWidth * 4);
   *          width = indicatorWidth;
   *          height = indicatorWidth * 4;
   */
  public final RectF getIndicatorRect() {
    float x0 = getWidth(), y0 = getHeight();
    float x1 = x0 - indicatorWidth - indicatorMargin;
    // The thumb travels the height minus two margins and its own length. Example: height 1000,
    // thumb 40 by 160, margin 10 gives a travel of 820, so position 0.5 puts the thumb's top at
    // 420.
    float y1 = indicatorMargin + indicatorPosition * (y0 - indicatorMargin * 2 - indicatorWidth * 4);
    return new RectF(x1, y1, x1 + indicatorWidth, y1 + indicatorWidth * 4);
  }

  /**
   * 缓存上一次PDF的第一页和最后一页编号。
   * 在{@link #renderPages(boolean)}中进行缓存的计算以及更新。
   * 在成功更新{@link #firstVisiblePage}
   * 和{@link #lastVisiblePage}后，如果缓存的值不一致，则触发
   * {@link #pageChangedListener}中的{@link Runnable}任务。
   */
  public int firstVisiblePage, lastVisiblePage;

  // 用于隐藏进度条的异步任务
  public HideIndicatorTask hideIndicatorTask;

  /**
   * Created in initPaints; this class uses it only to schedule hideIndicatorTask.
   */
  public Handler handler;

  /**
   * 更新整个显示内容，并重绘PDF。
   *
   * @param animate 为true时渲染完成后请求重绘视图
   */
  public final void renderPages(boolean animate) {
    // With no document, or a view under 2 px on either axis, pageBitmap is left as it was.
    if ((renderer == null) || getWidth() < 2 || getHeight() < 2) {
      return;
    }
    // A call made while a render is running, for example from pageChangedListener, only records
    // the request. The latest animate value wins, and one follow-up pass runs at the end.
    if (rendering) {
      renderPending = true;
      pendingAnimate = animate;
      return;
    }
    rendering = true;
    final float density = getResources().getDisplayMetrics().density;
    final float labelSize = density * labelSizeDp;
    textPaint.setTextSize(labelSize);
    final int margin = (int) (pageMarginDp * density);
    // 准备渲染
    Bitmap bmp = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
    if (backgroundColor != 0) {
      bmp.eraseColor(backgroundColor);
    }
    Canvas canvas = new Canvas(bmp);
    final int pageCount = renderer.getPageCount();
    // ld is the area used for the visibility test and crop is the render clip. Both are inset by
    // the margin on the left, top and right, and open to the bottom edge.
    final RectF ld = new RectF(margin, margin, getWidth() - margin, getHeight());
    final Rect crop = new Rect(margin, margin, getWidth() - margin, getHeight());
    final RectF contentBounds = getPageBounds();
    final Matrix scaleM = new Matrix();
    // scaleM maps page units onto the fitted rect; each page then adds its own vertical offset and
    // panMatrix.
    scaleM.postScale(contentBounds.width() / pageWidth, contentBounds.height() / pageHeight);
    scaleM.postTranslate(contentBounds.left, contentBounds.top);
    final int oldLastPage = lastVisiblePage, oldFirstPage = firstVisiblePage;
    // -1 marks that this pass has not yet found a visible page.
    lastVisiblePage = firstVisiblePage = -1;
    // 移动对齐边界
    minOffsetY = -(contentBounds.bottom / 2);
    // The content height before zoom: one stride for each page after the first.
    float realContentHeight = contentBounds.bottom * (pageCount - 1);
    for (int i = 0; i < pageCount; i++) {
      // 平移，缩放到实际大小
      final Matrix m = new Matrix();
      m.postConcat(scaleM);
      // The stride is contentBounds.bottom, which is the fitted page height plus the top margin,
      // so pages sit one margin apart. Example: a fitted page at 16..816 puts page 1 at 832..1632.
      m.postTranslate(0, contentBounds.bottom * i);
      // panMatrix is applied last so scrolling and zoom act on the whole column in view
      // coordinates.
      m.postConcat(panMatrix);
      RectF cur = new RectF(0, 0, pageWidth, pageHeight);
      m.mapRect(cur);
      // Page 0 alone sets the horizontal limits, the top limit and the values that depend on zoom.
      if (i == 0) {
        minOffsetX = contentBounds.right - cur.right;
        maxOffsetX = contentBounds.left - cur.left;
        maxOffsetY = contentBounds.top - cur.top;
        // pageScale is the inverse of the zoom: at 2x the mapped page is twice as wide, giving
        // 0.5.
        pageScale = contentBounds.width() / cur.width();
        // Scales the total of the strides by the zoom and adds half a stride. Example: 5 pages
        // with stride 816 and no zoom give 816 × 4 + 408 = 3672.
        realContentHeight = realContentHeight * cur.height() / contentBounds.height() + contentBounds.bottom / 2;
        // The position is how far page 0's bottom has moved above its resting place, divided by
        // that height and clamped to 0..1. Scrolling up 1836 px in the example above gives 0.5.
        indicatorPosition = Math.min(1, Math.max(0, contentBounds.bottom - cur.bottom) / realContentHeight);
      }
      // 持续移动对齐边缘
      if (i == pageCount - 1) {
        // Lets the last page's bottom rise half a stride above the fitted rect's bottom. This only
        // runs if the loop reaches the last page, which the break below prevents once a visible
        // page is followed by an invisible one.
        minOffsetY = contentBounds.bottom - cur.bottom - contentBounds.bottom / 2;
      }
      if (i == pageCount - 1) {
        // 比较结果未被使用
        int bottomOrder = cur.bottom < contentBounds.bottom ? -1 : cur.bottom == contentBounds.bottom ? 0 : 1;
      }
      // Pages above the view are skipped, and the first invisible page after a visible one ends
      // the loop, since later pages lie further down.
      if (!RectF.intersects(ld, cur)) {
        if (lastVisiblePage >= 0) break;
      } else {
        if (firstVisiblePage < 0) firstVisiblePage = i;
        lastVisiblePage = i;
        // 填充背景
        if (pageFillColor != 0) {
          fillPaint.setStyle(Paint.Style.FILL);
          fillPaint.setColor(pageFillColor);
          // The fill is drawn first so transparent PDF areas show pageFillColor instead of the
          // view background.
          canvas.drawRect(cur, fillPaint);
        }
        // 渲染PDF
        if (renderer != null && i < renderer.getPageCount()) {
          // PdfRenderer allows one open page at a time, so each page renders into the shared
          // bitmap through transform m and clip crop, then closes at once.
          final PdfRenderer.Page page = renderer.openPage(i);
          if (page != null) {
            page.render(bmp, crop, m, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
          }
        }
        // 绘制标签
        canvas.drawText((i + 1) + "/" + pageCount, cur.left + 10, cur.bottom - 10, textPaint);
      }
    }
    contentHeight = realContentHeight;
    // 绘制滚动标
    if (showIndicator) {
      // The thumb is drawn into the same bitmap, so invertColors inverts it as well.
      RectF indicatorRect = getIndicatorRect();
      fillPaint.setColor(indicatorActive ? activeColor : dimColor);
      fillPaint.setStyle(Paint.Style.FILL);
      // A corner radius of half the width gives the thumb round ends.
      canvas.drawRoundRect(indicatorRect, indicatorRect.width() / 2, indicatorRect.width() / 2, fillPaint);
    }
    // 触发首页和尾页变更事件
    if (lastVisiblePage != oldLastPage || firstVisiblePage != oldFirstPage) {
      Runnable runnable = pageChangedListener;
      if (runnable != null) runnable.run();
    }
    // 反色
    if (invertColors) {
      int w = bmp.getWidth();
      int h = bmp.getHeight();
      int[] colors = new int[w * h];
      bmp.getPixels(colors, 0, w, 0, 0, w, h);
      for (int i = 0; i < colors.length; i++) {
        // XOR flips the RGB bytes and keeps alpha, so 0xFFCCCCCC becomes 0xFF333333; the
        // background and the thumb are flipped too.
        colors[i] ^= 0xffffff;
      }
      bmp.setPixels(colors, 0, w, 0, 0, w, h);
    }
    pageBitmap = bmp;
    // 结束渲染
    if (animate) {
      // postInvalidate may be called from any thread; with animate false, the new bitmap waits for
      // a redraw requested elsewhere.
      postInvalidate();
    }
    // The flag is cleared before the replay so the deferred call is not deferred again.
    rendering = false;
    if (renderPending) {
      renderPending = false;
      boolean animate_ = pendingAnimate;
      pendingAnimate = false;
      renderPages(animate_);
    }
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Only copies the cached bitmap; all page rendering happens in renderPages.
    Bitmap bmp = pageBitmap;
    if (bmp != null) {
      canvas.drawBitmap(bmp, 0, 0, null);
    }
  }

  @Override
  public final void onSizeChanged(int w, int h, int oldW, int oldH) {
    super.onSizeChanged(w, h, oldW, oldH);
    // The bitmap size and the fitted rect both depend on the view size, so a new size needs a full
    // render.
    renderPages(true);
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    if ((scrollEnabled || zoomEnabled) || renderer != null) {
      // Stops parent scroll containers from intercepting drags meant for the pages.
      getParent().requestDisallowInterceptTouchEvent(true);
      final float x = event.getX(), y = event.getY();
      RectF indicatorRect = getIndicatorRect();
      // Once a drag starts on the thumb, every later event goes to indicatorGesture until
      // indicatorActive is cleared, as flingMove does.
      if (indicatorActive) {
        indicatorGesture.handleTouch(event);
      } else if (event.getAction() == MotionEvent.ACTION_DOWN && indicatorRect.contains(x, y)) {
        indicatorActive = true;
        indicatorGesture.handleTouch(event);
      } else {
        panGesture.handleTouch(event);
      }
    }
    if (passTouchToSuper) {
      return super.onTouchEvent(event);
    }
    return true;
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Stops any fling, then closes the document; with renderer set to null, later renderPages
    // calls return at once.
    flingAnimator.cancel();
    if (renderer != null) {
      renderer.close();
      renderer = null;
    }
  }

  /**
   * 可见页面范围改变时，触发{@code event}中的{@link Runnable}任务。
   *
   * @see #getOnPageChangedEvent()
   */
  public void setOnPageChangedEvent(Runnable event) {
    // The listener runs synchronously inside renderPages, on the thread doing the render, whenever
    // the first or last visible page differs from the previous pass.
    this.pageChangedListener = event;
  }

  public Runnable getOnPageChangedEvent() {
    return pageChangedListener;
  }
}
