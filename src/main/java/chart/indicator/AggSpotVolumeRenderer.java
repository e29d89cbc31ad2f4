/*
 * Draws aggregated spot volume as one shifted bar per point in child area 27, using a single
 * chart_red paint, and writes the volume and its unit as one label string. drawIndicator passes
 * half of the stored offset to view.drawShiftedBar. The range runs from 0 up to the point's
 * volume. setOffset changes the shift for later draws.
 */
package chart.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.R;

import app.layout.metrics.RatioSource;
import chart.base.ChartRenderer;
import chart.base.ValueFormatter;
import chart.format.DefaultValueFormatter;

public class AggSpotVolumeRenderer implements ChartRenderer<RatioSource> {
    private Paint volumePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 偏移量
     */
    private float offset = 0f;

    private int childDrawId = 27;
    private String volumeLabel, coinLabel, dollarLabel;

    public AggSpotVolumeRenderer(BaseKLineChartView view) {
        Context context = view.getContext();
        volumeLabel = view.getContext().getString(R.string.AggSpotVolume);
        coinLabel = view.getContext().getString(R.string.Coin);
        dollarLabel = view.getContext().getString(R.string.Dollars);
        volumePaint.setColor(ContextCompat.getColor(context, R.color.chart_red));
    }


    @Override
    public void drawLabel(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float x, float y) {
        RatioSource paddingSource = (RatioSource) view.getItem(position);
        // A unit of 0 selects the coin label, and any other unit selects the dollar label. The
        // label and the value are drawn together as one string in the max/min paint.
        if (paddingSource.getAggSpotVolumeUnit() == 0) {
            String labelStart = volumeLabel + coinLabel + " " + view.formatValue(paddingSource.getAggSpotVolume());
            canvas.drawText(labelStart, x, y, view.getMaxMinPaint());
        } else {
            String labelStart = volumeLabel + dollarLabel + " " + view.formatValue(paddingSource.getAggSpotVolume());
            canvas.drawText(labelStart, x, y, view.getMaxMinPaint());
        }
    }

    @Override
    public void drawIndicator(@Nullable RatioSource lastPoint, @NonNull RatioSource curPoint, float lastX, float curX, @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position) {
        // Only half the offset is applied. For example, setOffset(8) shifts the bar by 4.
        view.drawShiftedBar(canvas, view, curX, curPoint.getAggSpotVolume(), offset / 2, volumePaint, childDrawId);
    }

    @Override
    public float getMaxValue(RatioSource point) {
        // This evaluates to the point's volume, which becomes the upper end of the range.
        return Math.max(point.getAggSpotVolume(), Math.max(point.getAggSpotVolume(), point.getAggSpotVolume()));
    }

    @Override
    public float getMinValue(RatioSource point) {
        // The lower end is fixed at 0, so volume bars always rise from a zero baseline.
        return 0;
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return new DefaultValueFormatter();
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }

    private String tagText = "JHXHCJL";
}
