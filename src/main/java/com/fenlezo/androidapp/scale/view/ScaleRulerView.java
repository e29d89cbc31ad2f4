/*
 * Draws an integer ruler with a centre indicator and lets the user drag or fling it to pick a
 * value from 0 to maxValue. Instead of a global pixel position, value holds the tick under the
 * indicator and offset a pixel remainder. Touch moves and Scroller frames add to offset,
 * updateOffset folds whole ticks into value, and snapToValue rounds the remainder when a gesture
 * or fling ends. drawScale lays out ticks on both sides of the centre relative to value, using the
 * width, height and density set by onLayout and init.
 */
package com.fenlezo.androidapp.scale.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.xiandanxiaohai.AndroidBybt.R;

public class ScaleRulerView extends View {

    // default
    private int value = 50;
    private int maxValue = 1000;
    private int minValue = 0;
    /**
     * Every fifth value gets a long tick and a label.
     */
    private int majorInterval = 5;
    /**
     * Tick spacing in dp, multiplied by density wherever it is used: 8 gives 16 px at density 2.
     */
    private int tickStep = 8;

    private int width; // 控件总宽度
    private int height; //控件总高度

    private Paint linePaint = new Paint(); // 刻度画笔对象
    private Paint indicatorPaint = new Paint();//指示器画笔对象
    private float density; // 屏幕密度
    /**
     * Pixels dragged since the last whole tick; positive means the ruler moved left and value
     * grows.
     */
    private int offset; // 偏移

    private int majorStrokeWidth = 4; // 指示器线条宽度
    private int strokeWidth = 2; // 刻度线条宽度
    private String indicatorColor = "#57A0FB";//游标颜色
    private String lineColor = "#E8E8E8";
    private int textColor;

    private int minFlingVelocity; // 最小滑动速度
    /**
     * Passed as the units of computeCurrentVelocity, so 4000 gives pixels per 4 seconds, four
     * times the per-second figure.
     */
    private int maxVelocity = 4000; // 计算速度所用的时间单位

    private Scroller scroller;
    private VelocityTracker velocityTracker;
    private int lastTouchX;


    /**
     * 监听刻度值变化
     */
    public interface ValueChangeListener {
    }

    /**
     * Moves value by whole ticks and keeps only the remainder: at 16 px per tick, offset 35 gives
     * DeltaValue 2, so value rises by 2 and offset becomes 3. Reaching or passing an end sets
     * value to that end, clears offset and stops any fling.
     */
    private void updateOffset() {
        int DeltaValue = (int) (offset / (tickStep * density));
        if (Math.abs(DeltaValue) > 0) {
            value += DeltaValue;
            offset -= DeltaValue * tickStep * density;
            if (value <= minValue || value > maxValue) {
                value = value > minValue ? maxValue : minValue;
                offset = 0;
                scroller.forceFinished(true);
            }
            onValueChanged();
        }
        postInvalidate();
    }

    /**
     * Shifts a label left of its tick by half a digit width for values below 20 and by a full
     * digit width from 20 up.
     */
    private float labelX(int value, float lineX, float textWith) {
        float length = value < 20 ? textWith * 1f : textWith * 2f;
        return lineX - (length / 2);
    }

    /**
     * Rounds the remainder to the nearest tick, so offset 10 at 16 px per tick rounds 0.625 to 1,
     * then clamps to 0..maxValue. Zeroing lastTouchX lets the fling that follows measure from
     * Scroller x 0.
     */
    private void snapToValue() {
        int offsetTick = Math.round(offset / (tickStep * density));
        value += offsetTick;
        value = value <= 0 ? 0 : value;
        value = value > maxValue ? maxValue : value;
        lastTouchX = 0;
        offset = 0;
        onValueChanged();
        postInvalidate();
    }

    /**
     * Only a flick faster than the system minimum starts the unbounded Scroller; updateOffset
     * enforces the ends.
     */
    private void startFling(MotionEvent event) {
        velocityTracker.computeCurrentVelocity(maxVelocity);
        final float vX = velocityTracker.getXVelocity();
        if (Math.abs(vX) > minFlingVelocity) {
            scroller.fling(0, 0, (int) vX, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
        }
    }

    private void onValueChanged() {
    }


    /**
     * Each frame adds the Scroller's x change to offset just as a drag would, and snaps once the
     * current x equals the final x.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset()) {
            if (scroller.getCurrX() == scroller.getFinalX()) { // over
                snapToValue();
            } else {
                int currentX = scroller.getCurrX();
                offset += (lastTouchX - currentX);
                updateOffset();
                lastTouchX = currentX;
            }
        }
    }

    public ScaleRulerView(Context context) {
        this(context, null);
    }

    public ScaleRulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleRulerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * draw scale
     *
     * @param canvas canvas
     */
    private void drawScale(Canvas canvas) {
        canvas.save();
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setColor(textColor);
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(9 * density);//字体大小
        float txtWidth = Layout.getDesiredWidth("0", textPaint);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(textColor);
        int tempValue = 0;
        // Each pass draws tick value+tempValue right of centre and value-tempValue left of it. The
        // bound is in pixels: width 1080 at density 2 steps 32 px up to 4320, which is 136 passes,
        // well beyond the 34 ticks each half needs.
        for (int i = 0; i <= 4 * width; i += (tickStep * 2 * density)) {
            // Every tick is shifted left by offset, so a remainder slides the scale before it
            // becomes a whole tick.
            float lineX = width / 2 - offset + tickStep * tempValue * density;
            //超出控件范围的刻度不绘制
            if (lineX + getPaddingRight() < width && value + tempValue <= maxValue) {
                //(value + tempValue) % majorInterval == 0 判断是否到刻度间隔
                if ((value + tempValue) % majorInterval == 0) {
                    //画长刻度线
                    canvas.drawLine(lineX, (getHeight() * 2) / 3, lineX, (getHeight() - 18 * density) / 3, linePaint);
                    //画刻度值
                    if (value + tempValue <= maxValue)
                        canvas.drawText(String.valueOf(value + tempValue), labelX(value + tempValue, lineX, txtWidth), getHeight(), textPaint);
                } else {
                    //画刻度线
                    canvas.drawLine(lineX, (getHeight() * 2) / 3, lineX, (getHeight() - 10 * density) / 2, linePaint);
                }
            }

            lineX = width / 2 - offset - tickStep * tempValue * density;
            //超出控件范围的刻度不绘制
            if (lineX > getPaddingLeft() && value - tempValue >= minValue) {
                // Long ticks run from two thirds of the height up to (height - 18 * density) / 3
                // and short ones up to (height - 10 * density) / 2: at height 120 and density 2,
                // that is 80 to 28 and 80 to 50.
                if ((value - tempValue) % majorInterval == 0) {
                    //画刻度线
                    canvas.drawLine(lineX, (getHeight() * 2) / 3, lineX, (getHeight() - 18 * density) / 3, linePaint);
                    if (value - tempValue >= 0)
                        canvas.drawText(String.valueOf(value - tempValue), labelX(value - tempValue, lineX, txtWidth), getHeight(), textPaint);
                } else {
                    //画刻度线
                    canvas.drawLine(lineX, (getHeight() * 2) / 3, lineX, (getHeight() - 10 * density) / 2, linePaint);
                }
            }
            // tempValue counts ticks outward from the centre, separate from the pixel loop
            // variable i.
            tempValue++;
        }
        canvas.restore();
    }

    //画游标
    private void drawIndicator(Canvas canvas) {
        // The indicator runs at the horizontal centre from two thirds of the height, where ticks
        // begin, up to the top.
        canvas.save();
        indicatorPaint.setStrokeWidth(majorStrokeWidth);
        indicatorPaint.setColor(Color.parseColor(indicatorColor));
        canvas.drawLine(width / 2, height * 2 / 3, width / 2, 0, indicatorPaint);
        canvas.restore();
    }

    /**
     * 初始化View的各项属性
     */
    protected void init(Context context) {
        // Ticks and labels share this colour.
        textColor = context.getResources().getColor(R.color.white);
        scroller = new Scroller(context);
        density = context.getResources().getDisplayMetrics().density;
        minFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
    }

    /**
     * get the value of scale
     *
     * @return value
     */
    public float getValue() {
        // Returns the whole-tick value; the pixel remainder in offset is not included.
        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //开始绘制整个View 的刻度
        drawScale(canvas);
        //绘制游标
        drawIndicator(canvas);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Cached here for drawScale and drawIndicator.
        width = getWidth();
        height = getHeight();
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int eventX = (int) event.getX();
        if (null == velocityTracker) {
            velocityTracker = VelocityTracker.obtain();
        }
        //对触控事件进行跟踪记录，计算
        velocityTracker.addMovement(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Stop scrolling on down
                scroller.forceFinished(true);
                lastTouchX = eventX;
                // Down discards any leftover remainder, so a new drag starts on a whole tick.
                offset = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left adds to offset and raises value.
                offset += (lastTouchX - eventX);
                updateOffset();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snapping first leaves lastTouchX at 0 for the fling; returning false skips the
                // update at the end.
                snapToValue();
                startFling(event);
                return false;
            default:
                break;
        }
        lastTouchX = eventX;
        return true;
    }


    public void setValueChangeListener(ValueChangeListener valueChangeListener) {
    }

    /**
     * A larger value makes the measured velocity, and so the fling, larger.
     */
    public void setVelocity(int velocity) {
        this.maxVelocity = velocity;
    }
}
