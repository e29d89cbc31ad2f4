/*
 * Plots a cumulative volume delta as a line in a child panel. drawIndicator draws one segment per
 * pair of neighbouring items, and drawLabel prints the current value. The paint for each segment
 * is chosen by the sign of the previous point's delta, while the legend uses the sign of the
 * current value. Paint colors depend on the upDown flag given at construction.
 */
package chart.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.R;

import app.layout.metrics.RotationSource;
import chart.base.ChartRenderer;
import chart.base.ValueFormatter;
import chart.format.DefaultValueFormatter;

/**
 * Cumulative Volume Delta
 *
 
 */
public class CumulativeDeltaDraw implements ChartRenderer<RotationSource> {


    private Paint positivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint negativePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String title;

    /**
     * This is the id passed to view.drawChildLine for every segment.
     */
    private int childDrawId = 22;
    private String key = "LJCJZL";

    public CumulativeDeltaDraw(BaseKLineChartView view, int upDown) {
        title = view.getContext().getString(R.string.CumulativeVolumeDelta);
        // An upDown of 0 gives positive values red and negative values green; any other value
        // swaps them.
        if (upDown == 0) {
            positivePaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_red));
            negativePaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_green));
        } else {
            positivePaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_green));
            negativePaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_red));
        }
    }

    @Override
    public void drawLabel(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float leftX, float y) {
        RotationSource point = (RotationSource) view.getItem(position);

        float x = leftX;
        // Zero counts as positive here, so a delta of 0 prints in positivePaint.
        float value = point.getCumulativeDelta();

        // The title is drawn with the view's max/min paint, but the x advance uses the view's text
        // paint width.
        String text = title + ":  ";
        canvas.drawText(text, x, y, view.getMaxMinPaint());

        x += view.getTextPaint().measureText(text);
        text = view.formatValue(point.getCumulativeDelta());
        if (value >= 0) {
            canvas.drawText(text, x, y, positivePaint);
        } else {
            canvas.drawText(text, x, y, negativePaint);
        }
    }

    @Override
    public void drawIndicator(@Nullable RotationSource lastPoint, @NonNull RotationSource curPoint, float lastX, float curX, @NonNull Canvas canvas,
                              @NonNull BaseKLineChartView view, int position) {
        // Any exception is printed and only this segment is skipped. That includes a null
        // lastPoint for the first item.
        try {
            // The colour follows the starting point. If the previous delta is exactly 0, no
            // segment is drawn at all, whatever the current value.
            if (lastPoint.getCumulativeDelta() > 0) {
                view.drawChildLine(canvas, positivePaint, lastX, lastPoint.getCumulativeDelta(), curX, curPoint.getCumulativeDelta(), childDrawId);
            } else if (lastPoint.getCumulativeDelta() < 0) {
                view.drawChildLine(canvas, negativePaint, lastX, lastPoint.getCumulativeDelta(), curX, curPoint.getCumulativeDelta(), childDrawId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public float getMaxValue(RotationSource point) {
        // Max and min both return the single delta, so the view's range spans the smallest and
        // largest deltas it sees.
        return point.getCumulativeDelta();
    }

    @Override
    public float getMinValue(RotationSource point) {
        return point.getCumulativeDelta();
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return new DefaultValueFormatter();
    }

    /**
     * Stroke width is shared by the line and legend paints, since the same two paints draw both.
     */
    public void setStrokeWidth(float strokeWidth) {
        positivePaint.setStrokeWidth(strokeWidth);
        negativePaint.setStrokeWidth(strokeWidth);
    }

    public void setTextSize(float textSize) {
        positivePaint.setTextSize(textSize);
        negativePaint.setTextSize(textSize);
    }
}
