/*
 * Draws one cumulative value per chart item as a line in a sub-chart, colored by sign, and writes
 * a label with a unit-dependent title followed by the current value. The constructor picks the two
 * sign colors from colorFlag and loads the localized title and unit strings. drawLabel and
 * drawIndicator then read MeasuredBoundsCumulative items from the view. getMaxValue and
 * getMinValue both return the same value, so the sub-chart's range is set by the plotted points
 * alone. Stroke width and text size go to both sign paints together through the setters.
 */
package chart.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.layout.metrics.MeasuredBoundsCumulative;
import chart.format.DefaultValueFormatter;
import chart.base.ChartRenderer;
import chart.base.ValueFormatter;
import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.R;

/**
 * 合约累计成交量
 */

public class CumulativeDraw implements ChartRenderer<MeasuredBoundsCumulative> {
    private Paint positivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint negativePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Sub-chart id handed to view.drawChildLine so each segment is scaled into that child area; no
     * method in this class changes it.
     */
    private int childDrawId = 29;
    private String cumulativeLabel;
    private final String coinLabel;
    private final String dollarLabel;

    private String tag= "JHHYLJCJLZL";

    public CumulativeDraw(BaseKLineChartView view, int colorFlag) {
        this.cumulativeLabel = view.getContext().getString(R.string.AggFuturesCumulative);
        coinLabel =  view.getContext().getString(R.string.Coin);
        dollarLabel = view.getContext().getString(R.string.Dollars);
        // With colorFlag 0, positivePaint is red and negativePaint green; any other flag swaps
        // them.
        if (colorFlag == 0) {
            positivePaint.setColor(ContextCompat.getColor(view.getContext(),
                    R.color.chart_red));
            negativePaint.setColor(ContextCompat.getColor(view.getContext(),
                    R.color.chart_green));
        } else {
            positivePaint.setColor(ContextCompat.getColor(view.getContext(),
                    R.color.chart_green));
            negativePaint.setColor(ContextCompat.getColor(view.getContext(),
                    R.color.chart_red));
        }
    }

    @Override
    public void drawLabel(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position,
                           float startX,
                           float startY) {
        MeasuredBoundsCumulative bounds = (MeasuredBoundsCumulative) view.getItem(position);

        float x = startX;
        String text;
        // Only a unit flag of exactly 0 selects the coin title; every other value, NaN included,
        // selects the dollar title.
        if (bounds.getCumulativeUnitFlag() == 0f) {
            text = cumulativeLabel + coinLabel + " ";
        } else {
            text = cumulativeLabel + dollarLabel + " ";
        }
        canvas.drawText(text, x, startY, view.getMaxMinPaint());
        // x moves right by the title's measured width so the value text starts after it.
        x += view.getTextPaint().measureText(text);

        text = view.formatValue(bounds.getCumulativeValue());
        // Zero counts as positive here, so a value of 0 is printed in positivePaint.
        if (bounds.getCumulativeValue() >= 0) {
            canvas.drawText(text, x, startY, positivePaint);
        }else {
            canvas.drawText(text, x, startY, negativePaint);
        }
    }

    @Override
    public void drawIndicator(@Nullable MeasuredBoundsCumulative lastPoint, @NonNull MeasuredBoundsCumulative currentPoint,
                              float lastX,
                              float currentX,
                              @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position) {
        // An exception while drawing this segment is printed and swallowed, so only that segment
        // is lost and the rest of the frame still draws.
        try {
            // The color comes from the previous point only: a segment from 5 to -3 is drawn in
            // positivePaint, and a segment starting at exactly 0 is not drawn at all.
            if (lastPoint.getCumulativeValue() > 0) {//正数 和负数 颜色不同
                view.drawChildLine(canvas, positivePaint, lastX, lastPoint.getCumulativeValue(), currentX,
                        currentPoint.getCumulativeValue(), childDrawId);
            } else if (lastPoint.getCumulativeValue() < 0) {
                view.drawChildLine(canvas, negativePaint, lastX, lastPoint.getCumulativeValue(), currentX,
                        currentPoint.getCumulativeValue(), childDrawId);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public float getMaxValue(MeasuredBoundsCumulative point) {
        // Max and min are the same single value, so each point adds exactly one y to the
        // sub-chart's range.
        return point.getCumulativeValue();
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return new DefaultValueFormatter();
    }

    @Override
    public float getMinValue(MeasuredBoundsCumulative point) {
        return point.getCumulativeValue();
    }

    public void setStrokeWidth(float lineWidth) {
        positivePaint.setStrokeWidth(lineWidth);
        negativePaint.setStrokeWidth(lineWidth);
    }

    public void setTextSize(float textSize) {
        positivePaint.setTextSize(textSize);
        negativePaint.setTextSize(textSize);
    }
}
