/*
 * Renders bars from a DataAdapter as a main chart with a volume strip under it and a stack of sub
 * charts, each area scaled to the max and min of the bars now on screen. Horizontal position is
 * held as scrollPx and scaleX; translate() and toScreenX turn data x into screen x, and the
 * gesture callbacks change these two values and redraw. Each onDraw lays out the areas, finds the
 * visible index range and value ranges, and hands each visible bar pair to the renderers in
 * mainDraw, volDraw and childDraws on a scaled canvas. Labels and selection lines are then drawn
 * in screen space.
 */
package com.github.jalvitra.klinechart;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.chart.util.KLineChartTouchListener;
import app.chart.util.PriceFormatter;
import app.util.VolumeFormatter;
import chart.DataAdapter;
import chart.base.ChartRenderer;
import chart.base.ValueFormatter;
import chart.format.DefaultValueFormatter;
import chart.indicator.MainIndicatorDraw;

/**
 * The kline chart: a main chart (candles with MA/EMA/BOLL), volume bars under it and a stack of
 * sub charts, one per child-draw id. It scrolls and scales horizontally; a long press selects a
 * bar and shows its values. The renderers of chart.indicator draw the points through the
 * coordinate helpers below.
 */
public abstract class BaseKLineChartView extends View {

    /** Which parts this view draws: everything, only the main chart (showMainOnly) or only the sub charts (showSubOnly). */
    protected static final int MODE_ALL = 0, MODE_MAIN = 1, MODE_SUB = 2;

    protected DataAdapter adapter;
    /**
     * Cached adapter.getCount(); setAdapter and the observer refresh it, and every geometry method
     * reads it.
     */
    protected int itemCount;
    protected int mode = MODE_ALL;

    protected ChartRenderer mainDraw;
    protected ChartRenderer volDraw;
    /** Renderers by child-draw id (several may share one id). */
    protected final Map<Integer, List<ChartRenderer>> childDraws = new LinkedHashMap<>();
    /**
     * Sub charts from top to bottom; index c here matches childRects, childMax and childMin.
     */
    protected List<Integer> childDrawList = new ArrayList<>();

    /**
     * Horizontal space per bar in data units before scaling; candleWidth is the body width drawn
     * inside it.
     */
    protected float pointWidth;
    protected float candleWidth;
    protected float liqCandleWidth;
    /**
     * Kept within scaleXMin..scaleXMax by setScale; getScaleX is overridden to return it.
     */
    protected float scaleX = 1f;
    /** The zoom the screen saves on pause. */
    public float zoom = 1f;
    /** Night colours. */
    public boolean nightMode = com.fenlezo.androidapp.base.MyApplication.isNightMode;
    protected float scaleXMin = 0.5f;
    protected float scaleXMax = 4f;
    protected float orderScaleX = 1f;
    /** Distance scrolled back from the newest bar, in pixels. */
    protected float scrollPx;
    /**
     * Extra scroll allowed past both ends: scrollBy lets scrollPx go down to minus this value, and
     * up to maxScroll, which includes it.
     */
    protected float overScrollRange;
    protected int rightSpace;
    protected int orientation = 1;
    protected String language;
    protected List<String> steps = new ArrayList<>();
    protected float difference;

    /**
     * First and last bar index on screen. stopIndex is -1 when there is nothing to draw, so loops
     * from startIndex to stopIndex run zero times.
     */
    protected int startIndex;
    protected int stopIndex;
    protected float mainMax, mainMin, volMax, volMin;
    protected final Rect mainRect = new Rect();
    protected final Rect volRect = new Rect();
    protected final List<Rect> childRects = new ArrayList<>();
    /**
     * Value range per sub chart; layoutRects sizes these arrays and calculateValues fills them.
     */
    protected float[] childMax = new float[0];
    protected float[] childMin = new float[0];
    /**
     * 0 lets layoutRects pick the default share of the height; setShowOrders sets a fixed height.
     */
    protected int mainHeight;
    protected int mainOrderHeight;
    protected float topPadding;
    protected float bottomPadding;

    /**
     * True from onLongPress until a tap or endLongPress; while it is true, drags move the
     * selection instead of scrolling.
     */
    protected boolean longPress;
    protected int selectedIndex;
    /**
     * Screen y of the finger during a long press; it is drawn as the horizontal cross line and
     * read by getYaxisPrice.
     */
    protected float selectedY;
    protected boolean loading;
    protected boolean loadMoreEnabled = true;
    protected boolean activeDispatch = true;
    protected KLineChartTouchListener touchListener;

    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint maxMinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint selectedLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final ValueFormatter defaultFormatter = new DefaultValueFormatter();

    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // The count is refreshed before notifyChanged so that scrollPx is clamped against the
            // new data width.
            itemCount = adapter.getCount();
            notifyChanged();
        }

        @Override
        public void onInvalidated() {
            itemCount = adapter.getCount();
            notifyChanged();
        }
    };

    public BaseKLineChartView(Context context) {
        this(context, null);
    }

    public BaseKLineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseKLineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pointWidth = dpToPx(7);
        candleWidth = dpToPx(5);
        liqCandleWidth = candleWidth;
        topPadding = dpToPx(16);
        bottomPadding = dpToPx(16);
        textPaint.setTextSize(dpToPx(10));
        textPaint.setColor(Color.GRAY);
        maxMinPaint.setTextSize(dpToPx(10));
        maxMinPaint.setColor(Color.DKGRAY);
        gridPaint.setColor(0x22888888);
        selectedLinePaint.setColor(Color.GRAY);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down makes the detector go on to report scrolls and long
                // presses for this gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (!longPress) {
                    // Outside a long press a drag scrolls; during one, it moves the selection to
                    // the finger instead.
                    scrollBy(dx);
                } else {
                    select(e2.getX(), e2.getY());
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                longPress = true;
                select(e.getX(), e.getY());
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (longPress) {
                    longPress = false;
                    invalidate();
                }
                // A tap only ends a selection; returning false leaves the tap unconsumed.
                return false;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is relative to the previous scale event, so multiplying builds the
                // zoom up over the pinch; setScale clamps the result.
                setScale(scaleX * detector.getScaleFactor());
                return true;
            }
        });
    }

    // ---------------------------------------------------------------- data

    public void setAdapter(DataAdapter adapter) {
        if (this.adapter != null) {
            // Unregistering stops the replaced adapter from updating itemCount.
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            itemCount = adapter.getCount();
        } else {
            itemCount = 0;
        }
        notifyChanged();
    }

    public DataAdapter getAdapter() {
        return adapter;
    }

    public int getItemCount() {
        return itemCount;
    }

    /** The bar at a position, or null. */
    public Object getItem(int position) {
        return adapter == null ? null : adapter.getItem(position);
    }

    protected void notifyChanged() {
        // When data shrinks or the view widens, an old scroll could point past the oldest bar, so
        // it is pulled back to the limit.
        if (scrollPx > maxScroll()) {
            scrollPx = maxScroll();
        }
        invalidate();
    }

    // ---------------------------------------------------------------- settings

    public void setChildDraw(int id) {
        List<Integer> list = new ArrayList<>();
        list.add(id);
        setChildDrawList(list);
    }

    public void setChildDrawList(List<Integer> ids) {
        // The list is copied, so later changes to the caller's list leave the stack as it is; null
        // gives no sub charts.
        childDrawList = new ArrayList<>(ids == null ? new ArrayList<Integer>() : ids);
        requestLayout();
        invalidate();
    }

    public List<Integer> getChildDrawList() {
        return childDrawList;
    }

    /** Horizontal zoom (the value saved with saveMainChartState; 1 phone, 2 tablet by default). */
    public void setMscale(float mscale) {
        // A zero or negative zoom falls back to 1.
        setScale(mscale <= 0 ? 1 : mscale);
    }

    public void setStep(List<String> steps) {
        this.steps = steps == null ? new ArrayList<String>() : steps;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setOverScrollRange(float overScrollRange) {
        this.overScrollRange = overScrollRange;
    }

    public void setOnTouchEventListener(KLineChartTouchListener listener) {
        this.touchListener = listener;
    }

    /** Whether this view reports its own touches to the listener (off while it mirrors the other chart). */
    public void setActiveDispatch(boolean activeDispatch) {
        this.activeDispatch = activeDispatch;
    }

    public void setScaleXMin(float min) {
        scaleXMin = min;
    }

    public void setScaleXMax(float max) {
        scaleXMax = max;
    }

    public void setOrderScaleX(float orderScaleX) {
        this.orderScaleX = orderScaleX;
    }

    public void setDifference(float difference) {
        this.difference = difference;
    }

    public void setCandleWidth(float candleWidth) {
        this.candleWidth = candleWidth;
    }

    public void setLiqCandleWidth(float liqCandleWidth) {
        this.liqCandleWidth = liqCandleWidth;
    }

    public void setMainOrderHeight(int height) {
        this.mainOrderHeight = height;
        requestLayout();
    }

    /** Order view: heat bands under the candles (MainIndicatorDraw.setShowOrders) and a fixed main chart height in pixels; show false gives it the whole view again. */
    public void setShowOrders(boolean show, int height) {
        ((MainIndicatorDraw) mainDraw).setShowOrders(show, height);
        // mainDraw must be a MainIndicatorDraw, as the cast above requires. A height of 0 hands
        // the main part back to the default split in layoutRects.
        mainHeight = show ? height : 0;
        requestLayout();
        invalidate();
    }

    /** Empty space kept right of the newest bar, in pixels. */
    public void setRightSpace(int space) {
        rightSpace = space;
        invalidate();
    }

    /** Draw only the main chart. */
    public void showMainOnly() {
        mode = MODE_MAIN;
        invalidate();
    }

    /** Draw only the sub charts. */
    public void showSubOnly() {
        mode = MODE_SUB;
        invalidate();
    }

    /** Loading starts: no load-more until the data is in. */
    public void startLoading() {
        loading = true;
    }

    /** Data is in: redraw and allow load-more again. */
    public void finishLoading() {
        loading = false;
        notifyChanged();
    }

    /** Whether scrolling to the oldest bar asks the listener for older bars. */
    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        loading = false;
    }

    /** Ends a long-press selection. */
    public void endLongPress() {
        if (longPress) {
            longPress = false;
            invalidate();
        }
    }

    public boolean isLongPress() {
        return longPress;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    // ---------------------------------------------------------------- geometry

    public float dpToPx(int dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    @Override
    public float getScaleX() {
        return scaleX;
    }

    public float getChartWidth() {
        return getWidth();
    }

    /** Right limit for legend text. */
    public float getVertical() {
        return getWidth() - dpToPx(4);
    }

    public float getTopPadding() {
        return topPadding;
    }

    public Paint getTextPaint() {
        return textPaint;
    }

    public Paint getMaxMinPaint() {
        return maxMinPaint;
    }

    public Rect getVolRect() {
        return volRect;
    }

    public float getMainBottom() {
        return mainRect.bottom;
    }

    protected float dataWidth() {
        return itemCount * pointWidth;
    }

    protected float maxScroll() {
        // Total scaled width plus the right gap, minus the view width, is how far back the oldest
        // bar can be brought. Example: 200 bars with pointWidth 7, scaleX 2, rightSpace 100 and a
        // 1000 px view give 1400 * 2 + 100 - 1000 = 1900, plus overScrollRange.
        float over = dataWidth() * scaleX + rightSpace - getWidth();
        return Math.max(0, over) + overScrollRange;
    }

    /** Offset, in data units, that puts the newest bar at the right edge when scrollPx is 0. */
    protected float translate() {
        // Data width that fits left of the right gap: (1000 - 100) / 2 = 450 in the maxScroll
        // example. At scrollPx 0 the offset is 450 - 1400 = -950, so the newest bar centre 1396.5
        // lands at (1396.5 - 950) * 2 = 893 px. At scrollPx 1900 the offset is 0, and bar 0 starts
        // at the left edge.
        float visible = (getWidth() - rightSpace) / scaleX;
        // When all bars fit, they start at the left edge and scrollPx no longer moves them.
        if (dataWidth() < visible) {
            return 0;
        }
        return visible - dataWidth() + scrollPx / scaleX;
    }

    /** Data x of a bar's centre. */
    public float getBarX(int index) {
        return index * pointWidth + pointWidth / 2;
    }

    /** Data x to screen x. */
    public float toScreenX(float x) {
        return (x + translate()) * scaleX;
    }

    protected int indexOfScreenX(float screenX) {
        float x = screenX / scaleX - translate();
        // Same example at scrollPx 0: screen x 0 gives 0 / 2 + 950 = 950, which is bar 135. Screen
        // x 1000 gives 1450, which is bar 207, clamped to the last bar 199.
        int index = (int) (x / pointWidth);
        if (index < 0) return 0;
        if (index >= itemCount) return itemCount - 1;
        return index;
    }

    /** Main chart value to y. */
    public float getMainY(float value) {
        float range = mainMax - mainMin;
        // A zero range becomes 1, so a flat series does not divide by zero.
        if (range == 0) range = 1;
        // Higher values sit higher: with max 110, min 90, top 16 and height 200, the value 100
        // gives 16 + 10 * 200 / 20 = 116.
        return mainRect.top + (mainMax - value) * mainRect.height() / range;
    }

    /** Volume to y. */
    public float getVolumeY(float value) {
        float range = volMax - volMin;
        if (range == 0) range = 1;
        return volRect.top + (volMax - value) * volRect.height() / range;
    }

    /** Index of a child-draw id in the sub chart stack, or -1. */
    public int childIndexOf(int id) {
        return childDrawList.indexOf(id);
    }

    /** Sub chart value to y in the sub chart at a stack index. */
    public float getChildY(float value, int childIndex) {
        // An index outside the stack yields y 0 instead of throwing.
        if (childIndex < 0 || childIndex >= childRects.size()) return 0;
        Rect r = childRects.get(childIndex);
        float range = childMax[childIndex] - childMin[childIndex];
        if (range == 0) range = 1;
        return r.top + (childMax[childIndex] - value) * r.height() / range;
    }

    /** Price at the selected y. */
    public float getYaxisPrice() {
        if (mainRect.height() == 0) return 0;
        // Inverse of getMainY: with the same numbers, selectedY 116 gives 110 - 100 * 20 / 200 =
        // 100.
        return mainMax - (selectedY - mainRect.top) * (mainMax - mainMin) / mainRect.height();
    }

    // ---------------------------------------------------------------- drawing helpers

    public String formatValue(float value) {
        return defaultFormatter.format(value);
    }

    /** A price of the main chart at the pair's first tick, as the header prints it; two decimals while no ticks are set. */
    public String formatPrice(float value) {
        // The first entry of steps is the decimal step for VolumeFormatter. If that call returns
        // null, the default formatter is used and no thousands separators are added.
        String price = steps.isEmpty() ? null : VolumeFormatter.formatDecimal(value, steps.get(0));
        return price == null ? formatValue(value) : PriceFormatter.addThousandsSeparators(price);
    }

    /** Line in the main chart. */
    public void drawMainLine(Canvas canvas, Paint paint, float startX, float startValue, float stopX, float stopValue) {
        canvas.drawLine(startX, getMainY(startValue), stopX, getMainY(stopValue), paint);
    }

    /** Area under a main chart line, down to the main chart's bottom. */
    public void drawMainArea(Canvas canvas, Paint paint, float startX, float startValue, float stopX, float stopValue) {
        Path path = new Path();
        // Closed shape from the bottom edge up to both values and back down, so filling it shades
        // the area under the segment.
        path.moveTo(startX, mainRect.bottom);
        path.lineTo(startX, getMainY(startValue));
        path.lineTo(stopX, getMainY(stopValue));
        path.lineTo(stopX, mainRect.bottom);
        path.close();
        canvas.drawPath(path, paint);
    }

    /** Line in the volume area. */
    public void drawVolumeLine(Canvas canvas, Paint paint, float startX, float startValue, float stopX, float stopValue) {
        canvas.drawLine(startX, getVolumeY(startValue), stopX, getVolumeY(stopValue), paint);
    }

    /** Line in the sub chart of a child-draw id. */
    public void drawChildLine(Canvas canvas, Paint paint, float startX, float startValue, float stopX, float stopValue, int id) {
        int index = childIndexOf(id);
        if (index < 0) return;
        canvas.drawLine(startX, getChildY(startValue, index), stopX, getChildY(stopValue, index), paint);
    }

    /** Line in the first sub chart. */
    public void drawFirstChildLine(Canvas canvas, Paint paint, float startX, float startValue, float stopX, float stopValue) {
        if (childRects.isEmpty()) return;
        canvas.drawLine(startX, getChildY(startValue, 0), stopX, getChildY(stopValue, 0), paint);
    }

    /** Bar from base to value in the sub chart of a child-draw id. */
    public void drawChildBar(Canvas canvas, BaseKLineChartView view, float x, float value, float base, Paint paint, int id) {
        int index = childIndexOf(id);
        if (index < 0) return;
        // A full candle width centred on x, in the data units of the scaled canvas. Ordering the
        // edges with min and max lets values below the base draw as well.
        float r = candleWidth / 2;
        float y = getChildY(value, index);
        float baseY = getChildY(base, index);
        canvas.drawRect(x - r, Math.min(y, baseY), x + r, Math.max(y, baseY), paint);
    }

    /** Bar from 0 to value, moved right by offsetX, in the sub chart of a child-draw id. */
    public void drawShiftedBar(Canvas canvas, BaseKLineChartView view, float x, float value, float offsetX, Paint paint, int id) {
        int index = childIndexOf(id);
        if (index < 0) return;
        // A quarter of candleWidth on each side gives bars half as wide as those of drawChildBar.
        float r = candleWidth / 4;
        float cx = x + offsetX;
        float y = getChildY(value, index);
        float baseY = getChildY(0, index);
        canvas.drawRect(cx - r, Math.min(y, baseY), cx + r, Math.max(y, baseY), paint);
    }

    /** MACD histogram bar: up paint above the baseline, down paint below. */
    public void drawMacdBar(Canvas canvas, BaseKLineChartView view, float x, float value, float baseline, Paint upPaint, Paint downPaint) {
        // Goes to the sub chart whose id is MACD_ID; when that id is not in childDrawList, nothing
        // is drawn.
        drawChildBar(canvas, view, x, value, baseline, value >= baseline ? upPaint : downPaint, MACD_ID);
    }

    protected static final int MACD_ID = 14;

    // ---------------------------------------------------------------- layout and draw

    /** Inside a scroll view the height comes unspecified: the layout's fixed height is kept then. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED && getLayoutParams() != null
                && getLayoutParams().height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getLayoutParams().height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The areas follow the new size here; calculateValues also lays them out again on every
        // draw.
        layoutRects();
    }

    protected void layoutRects() {
        int w = getWidth();
        int h = getHeight();
        childRects.clear();
        // MODE_MAIN hides the sub charts by giving them no rows.
        int children = mode == MODE_MAIN ? 0 : childDrawList.size();
        int top = 0;
        if (mode != MODE_SUB) {
            // Main part height is mainHeight capped to the view, else the whole view when there
            // are no sub charts, else half. At density 1 with h 800 and two sub charts this is
            // 400. The bottom is then 384, the volume strip takes (384 - 16) * 0.2 = 73 px,
            // mainRect spans 16..311, and volRect spans 311 + 8 = 319 to 384.
            int mainPart = mainHeight > 0 ? Math.min(mainHeight, h) : (children == 0 ? h : h / 2);
            int bottom = mainPart - (int) bottomPadding;
            int volHeight = (int) ((bottom - topPadding) * 0.2f);
            mainRect.set(0, (int) topPadding, w, bottom - volHeight);
            volRect.set(0, bottom - volHeight + (int) topPadding / 2, w, bottom);
            top = mainPart;
        } else {
            mainRect.set(0, 0, w, 0);
            volRect.set(0, 0, w, 0);
        }
        if (children > 0) {
            // The leftover height is split evenly, with topPadding left above each sub chart for
            // its label: the 400 px left in the example give rects 416..600 and 616..800.
            int each = (h - top) / children;
            for (int i = 0; i < children; i++) {
                childRects.add(new Rect(0, top + i * each + (int) topPadding, w, top + (i + 1) * each));
            }
        }
        // New arrays on each layout keep childMax and childMin the same length as childRects.
        childMax = new float[children];
        childMin = new float[children];
    }

    @SuppressWarnings("unchecked")
    protected void calculateValues() {
        // Layout runs on every draw, so a changed childDrawList, mode or mainHeight takes effect
        // without a size change.
        layoutRects();
        if (itemCount == 0 || getWidth() == 0) {
            // A stopIndex of -1 below a startIndex of 0 makes onDraw stop after the grid.
            startIndex = 0;
            stopIndex = -1;
            return;
        }
        startIndex = indexOfScreenX(0);
        stopIndex = indexOfScreenX(getWidth());
        // Any real value replaces these sentinels; volMin stays 0, so volume is scaled from a zero
        // baseline.
        mainMax = -Float.MAX_VALUE;
        mainMin = Float.MAX_VALUE;
        volMax = -Float.MAX_VALUE;
        volMin = 0;
        for (int i = 0; i < childMax.length; i++) {
            childMax[i] = -Float.MAX_VALUE;
            childMin[i] = Float.MAX_VALUE;
        }
        for (int i = startIndex; i <= stopIndex; i++) {
            Object point = getItem(i);
            if (point == null) continue;
            if (mainDraw != null) {
                mainMax = Math.max(mainMax, mainDraw.getMaxValue(point));
                mainMin = Math.min(mainMin, mainDraw.getMinValue(point));
            }
            if (volDraw != null) {
                volMax = Math.max(volMax, volDraw.getMaxValue(point));
            }
            for (int c = 0; c < childMax.length; c++) {
                List<ChartRenderer> draws = childDraws.get(childDrawList.get(c));
                if (draws == null) continue;
                for (ChartRenderer draw : draws) {
                    childMax[c] = Math.max(childMax[c], draw.getMaxValue(point));
                    childMin[c] = Math.min(childMin[c], draw.getMinValue(point));
                }
            }
        }
        // No visible bar gave a main value (null items or no renderer), so a 0..1 range keeps the
        // y mapping finite.
        if (mainMax == -Float.MAX_VALUE) {
            mainMax = 1;
            mainMin = 0;
        }
        if (volMax == -Float.MAX_VALUE) volMax = 1;
        for (int c = 0; c < childMax.length; c++) {
            if (childMax[c] == -Float.MAX_VALUE) {
                childMax[c] = 1;
                childMin[c] = 0;
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        calculateValues();
        drawGrid(canvas);
        if (stopIndex < startIndex) return;
        // The legend shows the selected bar during a long press, and otherwise the newest visible
        // bar.
        int labelIndex = longPress ? selectedIndex : stopIndex;
        // The renderers draw in data x (bar centres at getBarX(i)) on a canvas scaled by scaleX; widths
        // are in data units, which is why they divide wick widths by getScaleX().
        canvas.save();
        canvas.scale(scaleX, 1);
        // Scaling and then translating maps data x to (x + translate()) * scaleX, the same mapping
        // as toScreenX, so drawn bars line up with index lookups and the cross line.
        canvas.translate(translate(), 0);
        for (int i = startIndex; i <= stopIndex; i++) {
            Object cur = getItem(i);
            if (cur == null) continue;
            // The first bar is paired with itself, so a line renderer draws a zero-length segment
            // there.
            Object last = i == 0 ? cur : getItem(i - 1);
            float curX = getBarX(i);
            float lastX = i == 0 ? curX : getBarX(i - 1);
            if (mode != MODE_SUB) {
                if (mainDraw != null) mainDraw.drawIndicator(last, cur, lastX, curX, canvas, this, i);
                if (volDraw != null) volDraw.drawIndicator(last, cur, lastX, curX, canvas, this, i);
            }
            for (int c = 0; c < childRects.size(); c++) {
                List<ChartRenderer> draws = childDraws.get(childDrawList.get(c));
                if (draws == null) continue;
                for (ChartRenderer draw : draws) {
                    draw.drawIndicator(last, cur, lastX, curX, canvas, this, i);
                }
            }
        }
        // Restored before the text, so labels and cross lines use plain screen pixels.
        canvas.restore();
        float textY = topPadding - dpToPx(4);
        if (mode != MODE_SUB) {
            if (mainDraw != null) mainDraw.drawLabel(canvas, this, labelIndex, dpToPx(4), textY);
            if (volDraw != null) volDraw.drawLabel(canvas, this, labelIndex, dpToPx(4), volRect.top - dpToPx(2));
            // The highest and lowest visible prices are printed right-aligned at the top and
            // bottom of the main area, 2 dp from the right edge.
            canvas.drawText(formatPrice(mainMax), getWidth() - textPaint.measureText(formatPrice(mainMax)) - dpToPx(2),
                    mainRect.top + textPaint.getTextSize(), textPaint);
            canvas.drawText(formatPrice(mainMin), getWidth() - textPaint.measureText(formatPrice(mainMin)) - dpToPx(2),
                    mainRect.bottom - dpToPx(2), textPaint);
            drawDates(canvas);
        }
        for (int c = 0; c < childRects.size(); c++) {
            List<ChartRenderer> draws = childDraws.get(childDrawList.get(c));
            if (draws == null || draws.isEmpty()) continue;
            // Only the first renderer of each id draws a label, just above its sub chart.
            draws.get(0).drawLabel(canvas, this, labelIndex, dpToPx(4), childRects.get(c).top - dpToPx(4));
        }
        if (longPress) {
            // Converted with toScreenX because the canvas is no longer scaled.
            float x = toScreenX(getBarX(selectedIndex));
            canvas.drawLine(x, 0, x, getHeight(), selectedLinePaint);
            if (mode != MODE_SUB) {
                canvas.drawLine(0, selectedY, getWidth(), selectedY, selectedLinePaint);
            }
        }
    }

    protected void drawGrid(Canvas canvas) {
        for (Rect r : childRects) {
            canvas.drawLine(0, r.top, getWidth(), r.top, gridPaint);
        }
        if (mode != MODE_SUB) {
            canvas.drawLine(0, mainRect.bottom, getWidth(), mainRect.bottom, gridPaint);
            canvas.drawLine(0, volRect.bottom, getWidth(), volRect.bottom, gridPaint);
        }
    }

    protected void drawDates(Canvas canvas) {
        if (adapter == null) return;
        float y = volRect.bottom + textPaint.getTextSize();
        // Dates of the first and last visible bar, printed under the volume area at the left and
        // right; onDraw calls this only once startIndex is at or below stopIndex.
        String first = adapter.getDate(startIndex);
        String last = adapter.getDate(stopIndex);
        if (first != null) canvas.drawText(first, dpToPx(2), y, textPaint);
        if (last != null) canvas.drawText(last, getWidth() - textPaint.measureText(last) - dpToPx(2), y, textPaint);
    }

    // ---------------------------------------------------------------- touch

    protected void scrollBy(float dx) {
        // GestureDetector gives dx as the previous x minus the new x, so a drag to the right
        // (negative dx) raises scrollPx and brings older bars in.
        scrollPx -= dx;
        if (scrollPx < -overScrollRange) scrollPx = -overScrollRange;
        if (scrollPx > maxScroll()) {
            scrollPx = maxScroll();
        }
        // The load zone starts where the oldest bar reaches the left edge, which is maxScroll
        // without overScrollRange; onLoadMore is called on each scroll step inside it.
        if (scrollPx >= maxScroll() - overScrollRange && itemCount > 0) {
            onLoadMore();
        }
        invalidate();
    }

    protected void setScale(float scale) {
        scaleX = Math.max(scaleXMin, Math.min(scaleXMax, scale));
        // zoom follows every change, so the saved value matches what is shown.
        zoom = scaleX;
        // Zooming out shrinks maxScroll, so scrollPx is pulled back within it.
        if (scrollPx > maxScroll()) scrollPx = maxScroll();
        invalidate();
    }

    protected void select(float x, float y) {
        // With no bars there is nothing to select; otherwise indexOfScreenX clamps the index to a
        // real bar.
        if (itemCount == 0) return;
        selectedIndex = indexOfScreenX(x);
        selectedY = y;
        invalidate();
    }

    /** Called when the oldest bar comes into view; KLineChartView asks its listener for more. */
    protected abstract void onLoadMore();

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (activeDispatch && touchListener != null) {
            // longPress is passed in both flag arguments. An event handed in through
            // handleTouchEvent is not reported again.
            touchListener.onChartTouch(this, event, longPress, longPress);
        }
        return handleTouchEvent(event);
    }

    /** Handles a touch event, also one mirrored from the other chart. */
    public boolean handleTouchEvent(MotionEvent event) {
        // Only events with two or more pointers reach the scale detector, so a one-finger drag
        // never zooms.
        if (event.getPointerCount() > 1) {
            scaleDetector.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (longPress) {
                // the selection stays until the next tap
                invalidate();
            }
        }
        // Always true, so the view keeps receiving every event of the gesture.
        return true;
    }
}
