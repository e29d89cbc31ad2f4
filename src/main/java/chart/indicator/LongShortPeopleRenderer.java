/*
 * Draws each WeightSource item's global account ratio as a line, colored by whether the ratio is
 * at least 1, plus a titled label for a selected item. The constructor's index decides whether the
 * high paint is red and the low paint green, or the reverse. Max and min both return the single
 * ratio, so each item adds one value to the range.
 */
package chart.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.R;

import app.layout.metrics.WeightSource;
import chart.base.ChartRenderer;
import chart.base.ValueFormatter;
import chart.format.DefaultValueFormatter;

//多空比例(人)
public class LongShortPeopleRenderer implements ChartRenderer<WeightSource> {

    private Paint highPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint lowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int childDrawId = 7;
    private String title;
    private String code = "DKCCRSB";


    public LongShortPeopleRenderer(BaseKLineChartView view, int index) {

        title = view.getContext().getString(R.string.LongsvsShortsPeople);
        if (index == 0) {
            highPaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_red));
            lowPaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_green));

        } else {
            highPaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_green));
            lowPaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_red));
        }
    }

    @Override
    public void drawLabel(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float x, float y) {
        WeightSource point = (WeightSource) view.getItem(position);
        float value = point.getGlobalAccountRatio();

        String text = title + ":  ";
        canvas.drawText(text, x, y, view.getMaxMinPaint());
        x += view.getTextPaint().measureText(text);

        text = view.formatValue(point.getGlobalAccountRatio());
        // Example: 1.25 draws in the high paint and 0.8 in the low paint. A ratio of 0, a negative
        // value or NaN falls through to "--", because every comparison with NaN is false.
        if (value >= 1) {
            canvas.drawText(text, x, y, highPaint);
        } else if (value < 1 && value > 0) {
            canvas.drawText(text, x, y, lowPaint);
        } else {
            //<= 0 or NaN
            canvas.drawText("--", x, y, view.getTextPaint());
        }
    }

    @Override
    public void drawIndicator(@Nullable WeightSource lastPoint, @NonNull WeightSource point, float
            lastX, float curX, @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position) {
        try {
            // A zero at either end skips the segment, so the line leaves a gap rather than falling
            // to zero.
            if (lastPoint.getGlobalAccountRatio() != 0 && point.getGlobalAccountRatio() != 0) {
                // The color follows only the current point: a segment from 1.1 down to 0.9 is
                // drawn in the low paint.
                if (point.getGlobalAccountRatio() >= 1) {
                    view.drawChildLine(canvas, highPaint, lastX, lastPoint.getGlobalAccountRatio(), curX, point.getGlobalAccountRatio(), childDrawId);
                } else {
                    view.drawChildLine(canvas, lowPaint, lastX, lastPoint.getGlobalAccountRatio(), curX, point.getGlobalAccountRatio(), childDrawId);
                }
            }
        } catch (Exception e) {
            // An exception from the getters or from drawChildLine is only printed here, so
            // drawIndicator still returns normally.
            e.printStackTrace();
        }
    }

    @Override
    public float getMaxValue(WeightSource point) {
        return point.getGlobalAccountRatio();
    }

    @Override
    public float getMinValue(WeightSource point) {
        return point.getGlobalAccountRatio();
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return new DefaultValueFormatter();
    }

    /**
     * Only the two line paints change; the title and the "--" placeholder use the view's own
     * paints.
     */
    public void setLineWidth(float lineWidth) {
        highPaint.setStrokeWidth(lineWidth);
        lowPaint.setStrokeWidth(lineWidth);
    }

    public void setTextSize(float textSize) {
        highPaint.setTextSize(textSize);
        lowPaint.setTextSize(textSize);
    }
}
