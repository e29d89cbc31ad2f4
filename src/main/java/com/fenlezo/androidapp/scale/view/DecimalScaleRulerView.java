/*
 * Draws a horizontally scrollable ruler whose ticks are tenths of valueStep, from minValue to
 * maxValue, and tracks the value under the view's centre. Dragging and flinging change a pixel
 * offset: onTouchEvent and computeScroll turn finger or Scroller motion into deltaX, and
 * updateOffset applies and clamps it and recomputes value. When a gesture or fling ends,
 * snapToTick lines the offset up on the nearest tick. onDraw places each tick from that offset and
 * fades ticks toward the edges, and init must run first because it derives tickCount, minOffset
 * and the paints.
 */
package com.fenlezo.androidapp.scale.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import util.DisplayUtils;
import util.PaintUtils;

public class DecimalScaleRulerView extends View {

    // default
    private float value = 50.0f;
    private float maxValue = 100.0f;
    private float minValue = 0.0f;
    /**
     * One tick is valueStep/10 units, so with the defaults 0 to 100 and step 1 the ruler has (100
     * - 0) * 10 / 1 + 1 = 1001 ticks.
     */
    private int valueStep = 1;

    // View size
    private int viewWidth;
    private int viewHeight;

    private int tickSpacing;
    private int majorTickLength;
    private int mediumTickLength;
    private int minorTickLength;

    private int lineWidth;

    private int labelMargin;

    private Paint textPaint;
    private float textBaseline;

    private Paint linePaint;

    private int tickCount;
    /**
     * Most negative allowed offset, where the last tick sits at the centre; offset runs from here
     * up to 0, where tick 0 (minValue) is centred.
     */
    private int minOffset;
    private float offset;
    /**
     * Previous finger x, or previous Scroller x during a fling.
     */
    private int lastTouchX;
    /**
     * Distance moved since lastTouchX, positive when moving left.
     */
    private int deltaX;

    private Scroller scroller;
    private VelocityTracker velocityTracker;
    private int minFlingVelocity;

    /**
     * Subtracting deltaX moves the ruler with the finger, and hitting either end zeroes deltaX and
     * stops any fling. value is the tick index under the centre times a tenth of valueStep: with
     * tickSpacing 28 px and offset -350, 350 / 28 = 12.5 rounds to 13, giving value 1.3.
     */
    private void updateOffset() {
        offset -= deltaX;
        if (offset <= minOffset) {
            offset = minOffset;
            deltaX = 0;
            scroller.forceFinished(true);
        } else if (offset >= 0) {
            offset = 0;
            deltaX = 0;
            scroller.forceFinished(true);
        }
        value = minValue + Math.round(Math.abs(offset) * 1f / tickSpacing) * valueStep / 10f;
        onValueChanged();
        postInvalidate();
    }

    /**
     * Applies the last delta and rounds value to the nearest tick, then rebuilds offset from that
     * value so the tick sits exactly at the centre: value 1.3 with tickSpacing 28 gives offset
     * -1.3 * 10 * 28 = -364. Zeroing lastTouchX matters because the fling Scroller that follows
     * starts at x 0.
     */
    private void snapToTick() {
        offset -= deltaX;
        if (offset <= minOffset) {
            offset = minOffset;
        } else if (offset >= 0) {
            offset = 0;
        }
        lastTouchX = deltaX = 0;
        value = minValue + Math.round(Math.abs(offset) * 1f / tickSpacing) * valueStep / 10f;
        offset = (minValue - value) * 10f / valueStep * tickSpacing;
        onValueChanged();
        postInvalidate();
    }

    /**
     * Velocity is measured in pixels per second, and below the system minimum no fling starts. The
     * Scroller is unbounded in x because updateOffset clamps the offset itself.
     */
    private void startFling() {
        velocityTracker.computeCurrentVelocity(1000);
        final float vX = velocityTracker.getXVelocity();
        if (Math.abs(vX) > minFlingVelocity) {
            scroller.fling(0, 0, (int) vX, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
        }
    }

    private void onValueChanged() {
    }

    /**
     * While a fling runs, each frame feeds the change in Scroller x into updateOffset as deltaX;
     * once the current x equals the final x, snapToTick aligns the ruler.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset()) {
            if (scroller.getCurrX() == scroller.getFinalX()) { // over
                snapToTick();
            } else {
                int currentX = scroller.getCurrX();
                deltaX = lastTouchX - currentX;
                updateOffset();
                lastTouchX = currentX;
            }
        }
    }

    public DecimalScaleRulerView(Context context) {
        this(context, null);
    }

    public DecimalScaleRulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DecimalScaleRulerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * 初始化View的各项属性
     */
    protected void init(Context context) {
        scroller = new Scroller(context);
        //获取最小滑动速度
        minFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();

        tickSpacing = DisplayUtils.dp2px(14);
        // tickCount and minOffset are computed from the field defaults at this point, so a
        // different range would need both recomputed.
        tickCount = (int) ((maxValue - minValue) * 10 / valueStep) + 1;
        minOffset = -(tickCount - 1) * tickSpacing;

        lineWidth = DisplayUtils.dp2px(1);
        majorTickLength = DisplayUtils.dp2px(42);
        mediumTickLength = DisplayUtils.dp2px(31);
        minorTickLength = DisplayUtils.dp2px(17);

        labelMargin = DisplayUtils.dp2px(11);

        // 刻度数字
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(DisplayUtils.sp2px(16));
        textPaint.setColor(0x80222222);
        // The measured text height is added below the tick end as the label baseline offset.
        textBaseline = PaintUtils.getTextHeight(textPaint);

        // 刻度线
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setColor(0x80222222);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制刻度线和文字
        int centerX = viewWidth / 2;
        int currentTickCount = 0;
        float x;
        while (currentTickCount < tickCount) {
            // Tick i sits at centre + offset + i * tickSpacing; ticks outside 0..viewWidth are
            // skipped but still counted.
            x = centerX + offset + tickSpacing * currentTickCount;
            if (x < 0 || x > viewWidth) {
                currentTickCount++;
                continue;
            }
            // 刻度线长短间隔处理
            float length;
            if (currentTickCount % 10 == 0) { // 长线
                length = majorTickLength;
            } else if (currentTickCount % 5 == 0) { // 中线
                length = mediumTickLength;
            } else { // 普通短线
                length = minorTickLength;
            }

            // 越靠近中央越清晰
            float percent = 1f - Math.abs(x - centerX) / centerX;
            // Alpha falls with the square of the distance from the centre: a tick a quarter of the
            // width away gives percent 0.5 and alpha 0.25 * 255 = 63.
            int alpha = (int) (percent * percent * 0xff);

            // 画刻度线
            linePaint.setAlpha(alpha);
            canvas.drawLine(x, 0, x, length, linePaint);

            // 画刻度值
            if (currentTickCount % 10 == 0) {
                // Labels appear only on every tenth tick, where valueStep * currentTickCount / 10
                // is whole; tick 30 reads 3 with the defaults.
                String tickValue = String.valueOf((int) (minValue + valueStep * currentTickCount / 10));
                textPaint.setAlpha(alpha);
                canvas.drawText(tickValue, x - textPaint.measureText(tickValue) / 2, length + labelMargin + textBaseline - DisplayUtils.dp2px(3), textPaint);
            }
            currentTickCount++;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero sizes are ignored, so the last real width stays in use for centring.
        if (w > 0 && h > 0) {
            viewWidth = w;
            viewHeight = h;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int eventX = (int) event.getX();
        if (null == velocityTracker) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastTouchX = eventX;
                deltaX = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left makes deltaX positive, which lowers offset and raises
                // value.
                deltaX = lastTouchX - eventX;
                updateOffset();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // snapToTick runs first so lastTouchX is 0 when the fling starts; returning false
                // here also skips the lastTouchX update below.
                snapToTick();
                startFling();
                return false;
            default:
                break;
        }
        lastTouchX = eventX;
        return true;
    }


    public void setValueChangeListener(ValueChangeListener valueChangeListener) {
    }

    public interface ValueChangeListener {
    }
}
