/*
 * Plots open interest as a line in child area 11 and shows the current value in the label.
 * drawIndicator strokes the same segment twice, first with barPaint and then with linePaint, so
 * linePaint ends up on top. Colours come from the night-mode flag at construction. setLineWidth
 * sets only linePaint's stroke.
 */
package chart.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.R;

import app.layout.metrics.DensitySource;
import chart.base.ChartRenderer;
import chart.base.ValueFormatter;
import chart.format.DefaultValueFormatter;

public class OpenInterestLineRenderer implements ChartRenderer<DensitySource> {
    private Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int childDrawId = 11;
    private String openInterestLabel;

    @Override
    public void drawLabel(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float x, float y) {

        DensitySource marginSource = (DensitySource) view.getItem(position);

        String labelLine = "";
        // An open interest of 0 shows "label:  --", and any other value is printed after the
        // prefix in the view's text paint.
        if (marginSource.getOpenInterest() != 0) {
            labelLine = openInterestLabel + ":  ";
            canvas.drawText(labelLine, x, y, view.getMaxMinPaint());
            float w0 = view.getTextPaint().measureText(labelLine);

            String textb = view.formatValue(marginSource.getOpenInterest());
            canvas.drawText(textb, x + w0, y, view.getTextPaint());
        } else {
            labelLine = openInterestLabel + ":  --";
            canvas.drawText(labelLine, x, y, view.getTextPaint());
        }

    }

    @Override
    public void drawIndicator(@Nullable DensitySource lastPoint, @NonNull DensitySource curPoint, float lastX, float curX, @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position) {
        // Only the previous point is checked. A segment from a nonzero point into a zero point is
        // still drawn down to 0.
        if (lastPoint.getOpenInterest() != 0) {
            view.drawChildLine(canvas, barPaint,lastX, lastPoint.getOpenInterest(), curX, curPoint.getOpenInterest(), childDrawId);
            view.drawChildLine(canvas, linePaint,lastX, lastPoint.getOpenInterest(), curX, curPoint.getOpenInterest(), childDrawId);
        }
    }


    public void setTextSize(float textSize) {

    }

    public void setLineWidth(float lw) {
        // barPaint keeps its default stroke width, so only the top line follows this setting.
        linePaint.setStrokeWidth(lw);
    }

    public OpenInterestLineRenderer(BaseKLineChartView view) {
        openInterestLabel = view.getContext().getString(R.string.OpenInterest);
        // When view.nightMode is true, both paints take the _n color variants.
        if (view.nightMode) {
            barPaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_oi_n));
            linePaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_oi_line_n));
        } else {
            barPaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_oi));
            linePaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_oi_line));
        }

    }

    @Override
    public float getMaxValue(DensitySource point) {
        // Max and min both return the single value, so each point adds one value to the range.
        return point.getOpenInterest();
    }

    @Override
    public float getMinValue(DensitySource point) {
        return point.getOpenInterest();
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return new DefaultValueFormatter();
    }


    private String tagText = "CCL";
}
