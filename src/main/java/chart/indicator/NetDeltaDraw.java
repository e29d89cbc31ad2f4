/*
 * Draws net delta as candlesticks in a sub-chart and prints the current open, high, low and close
 * after a localized title. The constructor takes the initial body width from the view and picks
 * the up and down colors from colorFlag. drawIndicator resolves the child index for childDrawId
 * and hands it, with the item's four values, to drawBar. drawBar maps those values to y positions
 * through view.getChildY and draws a body and a wick. getMaxValue and getMinValue report high and
 * low, so every wick fits in the sub-chart's range.
 */
package chart.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.layout.metrics.MeasuredBoundsNetDelta;
import chart.format.DefaultValueFormatter;
import chart.base.ChartRenderer;
import chart.base.ValueFormatter;
import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.R;

/**
 *
 * 净Delta
 */

public class NetDeltaDraw implements ChartRenderer<MeasuredBoundsNetDelta> {
    /**
     * Full candle body width; drawBar puts half of it on each side of the horizontal position.
     * Starts from view.getChartWidth() and is replaced by setChartWidth.
     */
    private float chartWidth = 0;
    /**
     * Wick thickness. While it is 0, lineR is 0 and the wick rectangles have no width.
     */
    private float strokeWidth = 0;
    private boolean filled = true;
    private String label;

    /**
     * Id that view.childIndexOf turns into the child index getChildY needs.
     */
    private int childDrawId = 25;
    private Paint upPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint downPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Child index from the latest drawIndicator call; -1 before the first one.
     */
    private int index = -1;
    private String tag = "JCZ";

    public NetDeltaDraw(BaseKLineChartView view, int colorFlag) {
        chartWidth = view.getChartWidth();
        label = view.getContext().getString(R.string.NetDelta);
        // With colorFlag 0, upPaint is red and downPaint green; any other value swaps them.
        if (colorFlag == 0) {
            upPaint.setColor(ContextCompat.getColor(view.getContext(),
                    R.color.chart_red));
            downPaint.setColor(ContextCompat.getColor(view.getContext(),
                    R.color.chart_green));
        } else {
            downPaint.setColor(ContextCompat.getColor(view.getContext(),
                    R.color.chart_red));
            upPaint.setColor(ContextCompat.getColor(view.getContext(),
                    R.color.chart_green));
        }
    }

    /**
     * The int argument is the child index used by getChildY, and curY is the horizontal centre of
     * the candle.
     */
    private void drawBar(int curX, BaseKLineChartView view, Canvas canvas, float curY,
                         float high, float low, float open, float close) {
        float high1 = view.getChildY(high, curX);
        float low1 = view.getChildY(low, curX);
        float open1 = view.getChildY(open, curX);
        float close1 = view.getChildY(close, curX);
        // Example: chartWidth 10, strokeWidth 2 and scaleX 2 give r 5 and lineR 0.5. The body then
        // spans curY-5 to curY+5, and the wick is 1 unit wide.
        float r = chartWidth / 2;
        float lineR = strokeWidth / 2 / view.getScaleX();

        // Branches compare mapped y positions, not raw values; in each filled case the rectangle
        // runs from the smaller y to the larger.
        if (open1 > close1) {
            if (filled) {
                canvas.drawRect(curY - r, close1, curY + r, open1, upPaint);
                canvas.drawRect(curY - lineR, high1, curY + lineR, low1, upPaint);
            } else {
                upPaint.setStrokeWidth(strokeWidth);
                canvas.drawLine(curY, high1, curY, close1, upPaint);
                canvas.drawLine(curY, open1, curY, low1, upPaint);
                canvas.drawLine(curY - r + lineR, open1, curY - r + lineR, close1, upPaint);
                canvas.drawLine(curY + r - lineR, open1, curY + r - lineR, close1, upPaint);
                upPaint.setStrokeWidth(strokeWidth * view.getScaleX());
                canvas.drawLine(curY - r, open1, curY + r, open1, upPaint);
                canvas.drawLine(curY - r, close1, curY + r, close1, upPaint);
            }
        } else if (open1 < close1) {
            canvas.drawRect(curY - r, open1, curY + r, close1, downPaint);
            canvas.drawRect(curY - lineR, high1, curY + lineR, low1, downPaint);
        } else {
            // Open and close map to the same y, so 1 is added to the bottom edge to give the body
            // a visible height of one unit.
            canvas.drawRect(curY - r, open1, curY + r, close1 + 1, upPaint);
            canvas.drawRect(curY - lineR, high1, curY + lineR, low1, upPaint);
        }
    }

    @Override
    public void drawLabel(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position,
                           float startX,
                           float startY) {
        MeasuredBoundsNetDelta bounds = (MeasuredBoundsNetDelta) view.getItem(position);

        float x = startX;
        String text = label + ":  ";
        canvas.drawText(text, x, startY, view.getMaxMinPaint());
        x += view.getTextPaint().measureText(text);

        text = view.formatValue(bounds.getNetDeltaOpen()) + "  " + view.formatValue(bounds.getNetDeltaHigh()) + "  " + view.formatValue(bounds.getNetDeltaLow()) + "  " + view.formatValue(bounds.getNetDeltaClose());
        // The label color compares raw values: an open above the close uses downPaint, and an
        // equal or higher close uses upPaint.
        if (bounds.getNetDeltaOpen() > bounds.getNetDeltaClose()) {
            canvas.drawText(text, x, startY, downPaint);
        } else {
            canvas.drawText(text, x, startY, upPaint);
        }

    }

    @Override
    public void drawIndicator(@Nullable MeasuredBoundsNetDelta lastPoint,
                              @NonNull MeasuredBoundsNetDelta currentPoint,
                              float lastX, float currentX, @NonNull Canvas canvas,
                              @NonNull BaseKLineChartView view, int position) {
        // Recomputed for every point from childDrawId and passed to drawBar.
        index = view.childIndexOf(childDrawId);
        // Points whose open is exactly 0 are skipped and leave a gap in the candles; high, low and
        // close are not checked.
        if (currentPoint.getNetDeltaOpen() != 0) {
            drawBar(index, view, canvas, currentX, currentPoint.getNetDeltaHigh(), currentPoint.getNetDeltaLow(),
                    currentPoint.getNetDeltaOpen(), currentPoint.getNetDeltaClose());
        }
    }

    @Override
    public float getMaxValue(MeasuredBoundsNetDelta point) {
        // High and low bound the range, so the wick ends always lie inside it.
        return point.getNetDeltaHigh();
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return new DefaultValueFormatter();
    }

    @Override
    public float getMinValue(MeasuredBoundsNetDelta point) {
        return point.getNetDeltaLow();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setChartWidth(float chartWidth) {
        this.chartWidth = chartWidth;
    }

    public void setTextSize(float textSize) {
        downPaint.setTextSize(textSize);
        upPaint.setTextSize(textSize);
    }
}
