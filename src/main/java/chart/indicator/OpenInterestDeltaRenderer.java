/*
 * Draws the change in open interest as one bar per item above or below zero, colored by sign.
 * getMaxValue and getMinValue clamp each value against zero, so every item's reported range
 * includes zero. drawIndicator passes the value, the stored offset and childDrawId to
 * view.drawChildBar. drawLabel prints the title and the value in a sign-based color.
 */
package chart.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.layout.metrics.HeightSource;
import chart.base.ChartRenderer;
import chart.base.ValueFormatter;
import chart.format.DefaultValueFormatter;
import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.R;

public class OpenInterestDeltaRenderer implements ChartRenderer<HeightSource> {
    private Paint upPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint downPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Neutral paint, used only for the label when the delta is exactly zero.
     */
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int childDrawId = 15;

    private String tag = "CCCZ";
    private float offset = 0.0f;
    private final String title;

    public OpenInterestDeltaRenderer(BaseKLineChartView view) {
        Context context = view.getContext();
        upPaint.setColor(ContextCompat.getColor(context, R.color.chart_fr_up));
        downPaint.setColor(ContextCompat.getColor(context, R.color.chart_fr_down));
        textPaint.setColor(ContextCompat.getColor(context, R.color.chart_text));
        title = context.getString(R.string.OpenInterestDelta);
    }

    /**
     * e.g. a delta of -30 gives max 0 and min -30, while 45 gives max 45 and min 0.
     */
    @Override
    public float getMaxValue(HeightSource data) {
        return Math.max(data.getOpenInterestDelta(), 0);
    }

    @Override
    public float getMinValue(HeightSource data) {
        return Math.min(data.getOpenInterestDelta(), 0);
    }

    @Override
    public void drawLabel(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float x, float y) {
        HeightSource data = (HeightSource) view.getItem(position);
        String text = title + ":  ";
        canvas.drawText(text, x, y, view.getMaxMinPaint());
        x += view.getTextPaint().measureText(text);
        String str;
        // A zero delta prints "--" instead of a formatted number.
        if (data.getOpenInterestDelta() == 0) {
            str = "--";
        } else {
            str = view.formatValue(data.getOpenInterestDelta());
        }
        // The label color follows the sign: upPaint when positive, downPaint when negative, the
        // neutral textPaint when zero.
        if (data.getOpenInterestDelta() > 0) {
            canvas.drawText(str, x, y,
                    upPaint);
        } else if (data.getOpenInterestDelta() < 0) {
            canvas.drawText(str, x, y, downPaint);
        } else {
            canvas.drawText(str, x, y, textPaint);
        }
    }

    @Override
    public void drawIndicator(@Nullable HeightSource lastPoint, @NonNull HeightSource curPoint, float lastX, float curX, @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position) {
        // Zero and negative deltas both fall to the else branch and draw with downPaint.
        if (curPoint.getOpenInterestDelta() > 0) {
            // The offset is passed through unchanged to view.drawChildBar.
            view.drawChildBar(canvas, view, curX, curPoint.getOpenInterestDelta(), offset, upPaint, childDrawId);
        } else {
            view.drawChildBar(canvas, view, curX, curPoint.getOpenInterestDelta(), offset, downPaint, childDrawId);
        }
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return new DefaultValueFormatter();
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }

    /**
     * Only textPaint takes this width; the two bar paints keep their default stroke.
     */
    public void setStrokeWidth(float strokeWidth) {
        textPaint.setStrokeWidth(strokeWidth);
    }

    /**
     * Sets the size on all three paints, each of which drawLabel may use for the value text.
     */
    public void setTextSize(float textSize) {
        textPaint.setTextSize(textSize);
        upPaint.setTextSize(textSize);
        downPaint.setTextSize(textSize);
    }
}
