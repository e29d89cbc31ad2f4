/*
 * Draws aggregated open interest as one candle per point in a child chart area, and writes that
 * point's open, high, low and close as a label line. For each point, drawIndicator asks
 * view.childIndexOf for the index of child area 19. drawOhlcBar then maps the four values to y
 * positions with view.getChildY and draws a body plus a wick. getMaxValue and getMinValue report
 * each point's high and low through the ChartRenderer hooks. Bar width, wick width and text size
 * are plain fields changed by the setters and are read on the next draw. An open of 0 is treated
 * as no data by both the label and the bar.
 */
package chart.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.R;

import app.layout.metrics.MarginSource;
import chart.base.ChartRenderer;
import chart.base.ValueFormatter;
import chart.format.DefaultValueFormatter;

public class AggOpenInterestCandleRenderer implements ChartRenderer<MarginSource> {
    private String label;
    /**
     * Full body width of one candle. It starts from view.getChartWidth(), can be replaced by
     * setChartWidth, and drawOhlcBar halves it to get each side of the body.
     */
    private float chartWidth = 0;
    /**
     * Wick width, set only by setLineWidth. Until then it is 0, so halfBorder is 0 and the wick
     * rectangle has no width.
     */
    private float lineWidth = 0;
    private boolean solidBars = true;
    private int childDrawId = 19, lastIndex;
    private Paint oiPaint, oiLinePaint, fallingPaint, risingPaint;

    public AggOpenInterestCandleRenderer(BaseKLineChartView view, int kchartColor) {
        chartWidth = view.getChartWidth();
        label = view.getContext().getString(R.string.AggregatedOpenInterest);

        oiPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        oiLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        risingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fallingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lastIndex = -1;

        if (view.nightMode) {
            oiPaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_oi_n));
            oiLinePaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_oi_line_n));
        } else {
            oiPaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_oi));
            oiLinePaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_oi_line));
        }

        // kchartColor 0 paints rising candles with chart_red and falling ones with chart_green.
        // Any other value swaps the two.
        if (kchartColor == 0) {
            risingPaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_red));
            fallingPaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_green));

        } else {
            fallingPaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_red));
            risingPaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_green));

        }
    }

    private void drawOhlcBar(int idx, BaseKLineChartView view, Canvas c, float xPos, float high, float low, float open, float close) {
        // All four values go through the same child index, so high, low, open and close share one
        // vertical scale for this child area.
        float chartHigh = view.getChildY(high, idx);
        float chartLow = view.getChildY(low, idx);
        float chartOpen = view.getChildY(open, idx);
        float chartClose = view.getChildY(close, idx);

        // Worked example: chartWidth 10, lineWidth 2 and scaleX 2 give halfThick 5 and halfBorder
        // 0.5. The body spans xPos±5 and the wick spans xPos±0.5, so the wick is 1 unit wide.
        float halfThick = chartWidth / 2f;
        float halfBorder = (lineWidth / 2f) / view.getScaleX();
        // The branch depends on screen y, not on the raw values. A larger chartOpen y selects
        // risingPaint, a smaller one selects fallingPaint, and equal y falls through to the flat
        // case.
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
            // Open and close land on the same y here, so the body would have zero height. Adding 1
            // to the bottom edge keeps a 1-pixel line visible for the point.
            c.drawRect(xPos - halfThick, chartOpen, xPos + halfThick, chartClose + 1, risingPaint);
            c.drawRect(xPos - halfBorder, chartHigh, xPos + halfBorder, chartLow, risingPaint);

        }
    }

    @Override
    public void drawLabel(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float x, float y) {
        // The item is cast to MarginSource, so the view's item at this position must carry the
        // aggregated open interest getters.
        MarginSource paddingSourceG = (MarginSource) view.getItem(position);
        String labelStart = "";
        // An open of exactly 0 means no data. In that case the label shows "label:  --" in the
        // view's text paint and no values.
        if (paddingSourceG.getAggOpenInterestOpen() != 0) {
            labelStart = label + ":  ";
            canvas.drawText(labelStart, x, y, view.getMaxMinPaint());
            // The prefix width is measured with the view's text paint, even though the prefix is
            // drawn with the max/min paint. The values start at x plus that width.
            float w0 = view.getTextPaint().measureText(labelStart);

            String textb = view.formatValue(paddingSourceG.getAggOpenInterestOpen()) + "  " +
                    view.formatValue(paddingSourceG.getAggOpenInterestHigh()) + "  " +
                    view.formatValue(paddingSourceG.getAggOpenInterestLow()) + "  " +
                    view.formatValue(paddingSourceG.getAggOpenInterestClose());


            // The value text takes the candle colour. For example, open 120 and close 100 use
            // fallingPaint, while open 100 and close 120, or equal values, use risingPaint.
            if (paddingSourceG.getAggOpenInterestOpen() > paddingSourceG.getAggOpenInterestClose()) {
                canvas.drawText(textb, x + w0, y, fallingPaint);
            } else {
                if (paddingSourceG.getAggOpenInterestOpen() <= paddingSourceG.getAggOpenInterestClose()) {
                    canvas.drawText(textb, x + w0, y, risingPaint);
                }
            }
        } else {
            labelStart = label + ":  --";
            canvas.drawText(labelStart, x, y, view.getTextPaint());
        }
    }

    @Override
    public void drawIndicator(@Nullable MarginSource lastPoint, @NonNull MarginSource curPoint, float lastX, float curX, @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position) {
        // childDrawId 19 is passed to view.childIndexOf on every draw, and the result is stored in lastIndex,
        // which starts at -1.
        lastIndex = view.childIndexOf(childDrawId);

        // Same no-data rule as the label: a point whose open is 0 draws no candle at all.
        if (curPoint.getAggOpenInterestOpen() != 0) {
            drawOhlcBar(lastIndex, view, canvas, curX, curPoint.getAggOpenInterestHigh(), curPoint.getAggOpenInterestLow(), curPoint.getAggOpenInterestOpen(), curPoint.getAggOpenInterestClose());
        }
    }

    @Override
    public float getMaxValue(MarginSource point) {
        // The high and low become this point's upper and lower extent for the child area's
        // scaling.
        return point.getAggOpenInterestHigh();
    }

    @Override
    public float getMinValue(MarginSource point) {
        return point.getAggOpenInterestLow();
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return new DefaultValueFormatter();
    }

    public void setChartWidth(float cw) {
        chartWidth = cw;
    }

    public void setLineWidth(float lw) {
        lineWidth = lw;
    }

    public void setTextSize(float textSize) {
        // Only the value text is drawn with these paints. The label prefix uses the view's own
        // paints, so its size is not changed here.
        fallingPaint.setTextSize(textSize);
        risingPaint.setTextSize(textSize);
    }

    private String tagText = "BZJHCCK";
}
