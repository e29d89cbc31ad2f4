/*
 * Plots the futures-to-spot volume ratio of each WidthSource item as a line in a sub-chart, and
 * prints the current ratio after a localized title. One paint, set to the chart red color, draws
 * both the line and the value text. Its stroke width and text size come from the two setters.
 * getMaxValue and getMinValue both return the ratio, so the plotted values alone set the
 * sub-chart's range.
 */
package chart.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.layout.metrics.WidthSource;
import chart.format.DefaultValueFormatter;
import chart.base.ChartRenderer;
import chart.base.ValueFormatter;
import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.R;

/**
 * 现货成交量
 */

public class SpotVolumeDraw  implements ChartRenderer<WidthSource> {
    private Paint volumePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Sub-chart id that drawChildLine uses to scale the line into its child area.
     */
    private int childDrawId = 28;
    private String label;

    private String tag = "JHHYXHCJLB";

    public SpotVolumeDraw(BaseKLineChartView view, int colorFlag) {
        label = view.getContext().getString(R.string.AggFuturesSpotVolume);
        volumePaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_red));
    }

    @Override
    public void drawLabel(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position,
                           float startX, float startY) {
        WidthSource bounds = (WidthSource) view.getItem(position);

        float x = startX;
        String text = label + ":  ";
        canvas.drawText(text, x, startY, view.getMaxMinPaint());
        x += view.getTextPaint().measureText(text);
        // The label prints the value even when it is 0, while drawIndicator leaves out segments
        // that touch 0.
        canvas.drawText(view.formatValue(bounds.getFuturesSpotVolumeRatio()), x, startY, volumePaint);
    }

    @Override
    public void drawIndicator(@Nullable WidthSource lastPoint, @NonNull WidthSource currentPoint,
                              float lastX, float currentX, @NonNull Canvas canvas,
                              @NonNull BaseKLineChartView view, int position) {
        try {
            // A segment is drawn only when both endpoints are non-zero, so a zero ratio breaks the
            // line on both sides of that point. Any exception is printed and only this segment is
            // lost.
            if (lastPoint.getFuturesSpotVolumeRatio() != 0 && currentPoint.getFuturesSpotVolumeRatio() != 0) {
                view.drawChildLine(canvas, volumePaint, lastX, lastPoint.getFuturesSpotVolumeRatio(), currentX,
                        currentPoint.getFuturesSpotVolumeRatio(), childDrawId);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public float getMaxValue(WidthSource point) {
        return point.getFuturesSpotVolumeRatio();
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return new DefaultValueFormatter();
    }

    @Override
    public float getMinValue(WidthSource point) {
        return point.getFuturesSpotVolumeRatio();
    }

    /**
     * The line and the value text share volumePaint, so both setters change the one paint.
     */
    public void setStrokeWidth(float lineWidth) {
        volumePaint.setStrokeWidth(lineWidth);
    }

    public void setTextSize(float textSize) {
        volumePaint.setTextSize(textSize);
    }
}
