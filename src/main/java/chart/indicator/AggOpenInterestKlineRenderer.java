/*
 * Plots an aggregated open interest series as a line in child area 8. The segment colour and the
 * label colour depend on whether the value is at least 1. drawIndicator joins the previous and
 * current point with view.drawChildLine. drawLabel prints the current point's value with the same
 * colour split. Stroke width and text size are shared by the two paints and are set through
 * setLineWidth and setTextSize.
 */
package chart.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.R;

import app.layout.metrics.ElevationSource;
import chart.base.ChartRenderer;
import chart.base.ValueFormatter;
import chart.format.DefaultValueFormatter;

public class AggOpenInterestKlineRenderer implements ChartRenderer<ElevationSource> {
    private Paint highPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint lowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int childDrawId = 8;
    private String label;

    @Override
    public void drawLabel(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float x, float y) {

        ElevationSource paddingSource = (ElevationSource) view.getItem(position);

        String labelLine = "";
        // a0 selects the colour: a value of 1 or more uses highPaint, a value strictly between 0
        // and 1 uses lowPaint, and anything else (0 or negative) shows "--".
        float a0 = paddingSource.getAggOpenInterestKline();

        labelLine = label + ":  ";
        canvas.drawText(labelLine, x, y, view.getMaxMinPaint());
        // The value text starts at x plus the prefix width, measured with the view's text paint.
        float w0 = view.getTextPaint().measureText(labelLine);

        String textb = view.formatValue(paddingSource.getAggOpenInterestKline());
        // Worked example: 1.25 is drawn in highPaint, 0.8 in lowPaint, and 0 as "--" in the view's
        // text paint.
        if (a0 >= 1) {
            canvas.drawText(textb, x + w0, y, highPaint);
        } else {
            if (a0 < 1 && a0 > 0) {
                canvas.drawText(textb, x + w0, y, lowPaint);
            } else {
                canvas.drawText("--", x + w0, y, view.getTextPaint());
            }
        }

    }


    @Override
    public void drawIndicator(@Nullable ElevationSource lastPoint, @NonNull ElevationSource curPoint, float lastX, float curX, @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position) {
        try {
            // A segment is drawn only when both ends are nonzero, so zero values leave gaps in the
            // line.
            if (lastPoint.getAggOpenInterestKline() != 0 && curPoint.getAggOpenInterestKline() != 0) {
                // The colour follows the current point only. For example, going from 0.9 to 1.1
                // draws the whole segment with highPaint.
                if (curPoint.getAggOpenInterestKline() >= 1) {
                    view.drawChildLine(canvas, highPaint, lastX, lastPoint.getAggOpenInterestKline(), curX, curPoint.getAggOpenInterestKline(), childDrawId);
                } else {
                    view.drawChildLine(canvas, lowPaint, lastX, lastPoint.getAggOpenInterestKline(), curX, curPoint.getAggOpenInterestKline(), childDrawId);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void setLineWidth(float lw) {
        highPaint.setStrokeWidth(lw);
        lowPaint.setStrokeWidth(lw);
    }

    public void setTextSize(float textSize) {
        highPaint.setTextSize(textSize);
        lowPaint.setTextSize(textSize);
    }

    public AggOpenInterestKlineRenderer(BaseKLineChartView view, int kchartColor) {
        label = view.getContext().getString(R.string.Aggregated_OpenInterest_kline);
        // kchartColor 0 makes highPaint chart_red and lowPaint chart_green. Any other value swaps
        // them.
        if (kchartColor == 0) {
            highPaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_red));
            lowPaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_green));
        } else {
            highPaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_green));
            lowPaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_red));
        }
    }

    @Override
    public float getMaxValue(ElevationSource point) {
        // Max and min both return the single line value, so each point contributes one value to
        // the child area's range.
        return point.getAggOpenInterestKline();
    }

    @Override
    public float getMinValue(ElevationSource point) {
        return point.getAggOpenInterestKline();
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return new DefaultValueFormatter();
    }


    private String tagText = "BZJHDKB";
}
