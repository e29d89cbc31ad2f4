/*
 * Draws open interest as one candle per point in child area 11, and writes open, high, low and
 * close as a label line. For each point, drawIndicator looks up the child index and calls
 * drawOhlcBar, which maps the four values to y positions and draws a body and a wick. Unlike the
 * label, the bar is drawn for every point, including one whose open is 0. Bar width, wick width
 * and text size are plain fields changed by the setters and read on the next draw.
 */
package chart.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.R;

import app.layout.metrics.MeasuredBoundsOpenInterest;
import chart.base.ChartRenderer;
import chart.base.ValueFormatter;
import chart.format.DefaultValueFormatter;

public class OpenInterestCandleRenderer implements ChartRenderer<MeasuredBoundsOpenInterest> {
    private String label;
    /**
     * Full body width. It starts from view.getChartWidth() and is replaced by setChartWidth;
     * drawOhlcBar halves it.
     */
    private float chartWidth = 0;
    /**
     * Wick width, set only by setLineWidth. It stays 0 until then.
     */
    private float lineWidth = 0;
    private boolean solidBars = true;
    /**
     * childDrawId is passed to view.childIndexOf on every draw, and the result is stored in lastIndex, which
     * starts at -1.
     */
    private int fallingColor, risingColor, childDrawId = 11, lastIndex;
    private Paint fallingPaint, risingPaint;

    public OpenInterestCandleRenderer(BaseKLineChartView view, int kchartColor) {
        chartWidth = view.getChartWidth();
        label = view.getContext().getString(R.string.OpenInterest);
        risingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fallingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lastIndex = -1;

        // kchartColor 0 maps rising to chart_red and falling to chart_green. Any other value swaps
        // them; the ids are then resolved into the two paints.
        if (kchartColor == 0) {
            fallingColor = R.color.chart_green;
            risingColor = R.color.chart_red;
        } else {
            fallingColor = R.color.chart_red;
            risingColor = R.color.chart_green;
        }

        if (kchartColor == 0) {
            risingPaint.setColor(ContextCompat.getColor(view.getContext(), risingColor));
            fallingPaint.setColor(ContextCompat.getColor(view.getContext(), fallingColor));

        } else {
            fallingPaint.setColor(ContextCompat.getColor(view.getContext(), fallingColor));
            risingPaint.setColor(ContextCompat.getColor(view.getContext(), risingColor));

        }
    }

    private void drawOhlcBar(int idx, BaseKLineChartView view, Canvas c, float xPos, float high, float low, float open, float close) {
        float chartHigh = view.getChildY(high, idx);
        float chartLow = view.getChildY(low, idx);
        float chartOpen = view.getChildY(open, idx);
        float chartClose = view.getChildY(close, idx);

        // Worked example: chartWidth 12, lineWidth 3 and scaleX 1.5 give halfThick 6 and
        // halfBorder 1, so the wick is 2 units wide.
        float halfThick = chartWidth / 2f;
        float halfBorder = (lineWidth / 2f) / view.getScaleX();
        // The branch compares screen y positions. A larger open y uses risingPaint, a smaller one
        // uses fallingPaint, and equal y uses the flat case.
        if (chartOpen > chartClose) {
            if (solidBars) {
                c.drawRect(xPos - halfThick, chartClose, xPos + halfThick, chartOpen, risingPaint);
                c.drawRect(xPos - halfBorder, chartHigh, xPos + halfBorder, chartLow, risingPaint);
            } else {
                risingPaint.setStrokeWidth(lineWidth);
                c.drawLine(xPos, chartHigh, xPos, chartClose, risingPaint);
                c.drawLine(xPos, chartOpen, xPos, chartLow, risingPaint);
                c.drawLine(xPos - halfThick + halfBorder, chartOpen, xPos - halfThick + halfBorder, chartClose, risingPaint);
                c.drawLine(xPos + halfThick - halfBorder, chartOpen, xPos + halfThick - halfBorder, chartClose, risingPaint);
                risingPaint.setStrokeWidth(lineWidth * view.getScaleX());
                c.drawLine(xPos - halfThick, chartOpen, xPos + halfThick, chartOpen, risingPaint);
                c.drawLine(xPos - halfThick, chartClose, xPos + halfThick, chartClose, risingPaint);
            }
        } else if (chartOpen < chartClose) {
            c.drawRect(xPos - halfThick, chartOpen, xPos + halfThick, chartClose, fallingPaint);
            c.drawRect(xPos - halfBorder, chartHigh, xPos + halfBorder, chartLow, fallingPaint);
        } else {
            // The extra pixel gives a zero-height body a visible 1-pixel line.
            c.drawRect(xPos - halfThick, chartOpen, xPos + halfThick, chartClose + 1, risingPaint);
            c.drawRect(xPos - halfBorder, chartHigh, xPos + halfBorder, chartLow, risingPaint);

        }
    }

    @Override
    public void drawLabel(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float x, float y) {
        MeasuredBoundsOpenInterest paddingSourceG = (MeasuredBoundsOpenInterest) view.getItem(position);
        String labelStart = "";
        // An open of 0 is shown as "label:  --" in the view's text paint instead of four values.
        if (paddingSourceG.getOpenInterestOpen() != 0) {
            labelStart = label + ":  ";
            canvas.drawText(labelStart, x, y, view.getMaxMinPaint());
            float w0 = view.getTextPaint().measureText(labelStart);

            String textb = view.formatValue(paddingSourceG.getOpenInterestOpen()) + "  " +
                    view.formatValue(paddingSourceG.getOpenInterestHigh()) + "  " +
                    view.formatValue(paddingSourceG.getOpenInterestLow()) + "  " +
                    view.formatValue(paddingSourceG.getOpenInterestClose());


            // For example, open 80 and close 75 are drawn in fallingPaint, while open 75 and close
            // 80, or equal values, are drawn in risingPaint.
            if (paddingSourceG.getOpenInterestOpen() > paddingSourceG.getOpenInterestClose()) {
                canvas.drawText(textb, x + w0, y, fallingPaint);
            } else {
                if (paddingSourceG.getOpenInterestOpen() <= paddingSourceG.getOpenInterestClose()) {
                    canvas.drawText(textb, x + w0, y, risingPaint);
                }
            }
        } else {
            labelStart = label + ":  --";
            canvas.drawText(labelStart, x, y, view.getTextPaint());
        }
    }

    @Override
    public void drawIndicator(@Nullable MeasuredBoundsOpenInterest lastPoint, @NonNull MeasuredBoundsOpenInterest curPoint, float lastX, float curX, @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position) {
        lastIndex = view.childIndexOf(childDrawId);
        drawOhlcBar(lastIndex, view, canvas, curX, curPoint.getOpenInterestHigh(), curPoint.getOpenInterestLow(), curPoint.getOpenInterestOpen(), curPoint.getOpenInterestClose());
    }

    @Override
    public float getMaxValue(MeasuredBoundsOpenInterest point) {
        // The high and low give this point's extent for the child area's scaling.
        return point.getOpenInterestHigh();
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return new DefaultValueFormatter();
    }

    @Override
    public float getMinValue(MeasuredBoundsOpenInterest point) {
        return point.getOpenInterestLow();
    }

    public void setLineWidth(float lw) {
        lineWidth = lw;
    }

    public void setChartWidth(float cw) {
        chartWidth = cw;
    }

    public void setTextSize(float textSize) {
        fallingPaint.setTextSize(textSize);
        risingPaint.setTextSize(textSize);
    }
    private String tagText = "CCL";
}
