/*
 * Draws net longs as candlesticks in a sub-chart and prints the current open, high, low and close
 * after a localized title. The constructor reads the starting body width from the view and assigns
 * red and green to the up and down paints by colorFlag. On every call, drawIndicator looks up the
 * child index for childDrawId and passes it, with the item's four values, to drawBar. drawBar
 * turns them into y positions with view.getChildY. getMaxValue and getMinValue return high and
 * low, so the wicks stay inside the sub-chart's range.
 */
package chart.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.layout.metrics.MeasuredBoundsNetLongs;
import chart.format.DefaultValueFormatter;
import chart.base.ChartRenderer;
import chart.base.ValueFormatter;
import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.R;

/**
 * 净多空
 */

public class NetLongsDraw implements ChartRenderer<MeasuredBoundsNetLongs> {
    /**
     * Body width; drawBar uses half of it on each side of the candle's horizontal position. Set
     * from view.getChartWidth() when constructed and replaced by setChartWidth.
     */
    private float chartWidth = 0;
    /**
     * Wick thickness. At its initial 0, lineR is 0 and the wick rectangles have no width.
     */
    private float strokeWidth = 0;
    private boolean filled = true;
    private String label;

    /**
     * Identifies this sub-chart to view.childIndexOf, which returns the index getChildY needs.
     */
    private int childDrawId = 23;
    private Paint upPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint downPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Last index returned by childIndexOf; -1 before the first drawIndicator call.
     */
    private int index = -1;

    private String tag = "JDT";

    public NetLongsDraw(BaseKLineChartView view, int colorFlag) {
        chartWidth = view.getChartWidth();
        label =  view.getContext().getString(R.string.NetLongs);
        // With colorFlag 0, upPaint is red and downPaint green; otherwise the two colors are
        // swapped.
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
     * Maps high, low, open and close to y positions with the given child index. It then draws a
     * body between open and close and a thin wick between high and low, both centred on the
     * horizontal position curY.
     */
    private void drawBar(int curX, BaseKLineChartView view, Canvas canvas, float curY, float high, float low, float open, float close) {
        float high1 = view.getChildY(high, curX);
        float low1 = view.getChildY(low, curX);
        float open1 = view.getChildY(open, curX);
        float close1 = view.getChildY(close, curX);
        float r = chartWidth / 2;
        // Example: scaleX 1.5 and strokeWidth 3 give lineR 1, a wick 2 units wide. chartWidth 8
        // gives r 4, a body 8 units wide.
        float lineR = strokeWidth / 2 / view.getScaleX();

        // The case is chosen from mapped y values; whichever of open1 and close1 is smaller
        // becomes the top of the body rectangle.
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
            // Equal open and close y would give an empty body, so its bottom edge is moved down by
            // 1 to keep a one-unit line.
            canvas.drawRect(curY - r, open1, curY + r, close1 + 1, upPaint);
            canvas.drawRect(curY - lineR, high1, curY + lineR, low1, upPaint);
        }
    }

    @Override
    public void drawLabel(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float startX, float startY) {
        MeasuredBoundsNetLongs bounds = (MeasuredBoundsNetLongs) view.getItem(position);

        float x = startX;
        String text = label + ":  ";
        canvas.drawText(text, x, startY, view.getMaxMinPaint());
        x += view.getTextPaint().measureText(text);

        text = view.formatValue(bounds.getNetLongsOpen()) + "  " + view.formatValue(bounds.getNetLongsHigh()) + "  " + view.formatValue(bounds.getNetLongsLow()) + "  " + view.formatValue(bounds.getNetLongsClose());
        // Raw values decide the text color: an open greater than the close selects downPaint, and
        // an equal or rising close selects upPaint.
        if (bounds.getNetLongsOpen() > bounds.getNetLongsClose()) {
            canvas.drawText(text, x, startY, downPaint);
        } else {
            canvas.drawText(text, x, startY, upPaint);
        }

    }

    @Override
    public void drawIndicator(@Nullable MeasuredBoundsNetLongs lastPoint, @NonNull MeasuredBoundsNetLongs currentPoint, float lastX, float currentX, @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position) {
        // index depends only on childDrawId and is refreshed on each call.
        index = view.childIndexOf(childDrawId);
        // An open of exactly 0 means no candle is drawn for this point, whatever the other three
        // values are.
        if (currentPoint.getNetLongsOpen() != 0) {
            drawBar(index, view, canvas, currentX, currentPoint.getNetLongsHigh(), currentPoint.getNetLongsLow(), currentPoint.getNetLongsOpen(), currentPoint.getNetLongsClose());
        }
    }

    @Override
    public float getMaxValue(MeasuredBoundsNetLongs point) {
        return point.getNetLongsHigh();
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return new DefaultValueFormatter();
    }

    @Override
    public float getMinValue(MeasuredBoundsNetLongs point) {
        return point.getNetLongsLow();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setChartWidth(float chartWidth) {
        this.chartWidth = chartWidth;
    }

    /**
     * Both paints draw the label values; the candles themselves use only their fill color.
     */
    public void setTextSize(float textSize) {
        downPaint.setTextSize(textSize);
        upPaint.setTextSize(textSize);
    }
}
