/*
 * Draws paired long and short bars for each OffsetPairSource item, measured from a movable
 * baseline, with a label row that shows the total title and both side values. The index given to
 * the constructor decides which side is red and which is green. The same color pairing is used for
 * the bars and for their label text. getMaxValue and getMinValue are clamped at zero, so each
 * item's range always includes zero.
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

import app.layout.metrics.OffsetPairSource;
import chart.base.ChartRenderer;
import chart.base.ValueFormatter;
import chart.format.DefaultValueFormatter;

public class LiquidationRenderer implements ChartRenderer<OffsetPairSource> {

    private String code = "BZBC";
    private Paint longBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint shortBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint longTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint shortTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int childDrawId = 6;
    private float baseline = 0f;
    private final String longLabel;
    private final String shortLabel;
    private final String totalLabel;

    /**
     * These hold color resource ids, not resolved colors; the constructor turns them into colors
     * with ContextCompat.getColor.
     */
    private int longColor;
    private int shortColor;


    public LiquidationRenderer(BaseKLineChartView view, int index) {
        Context mContext = view.getContext();
        // Index 0 gives red longs and green shorts, and any other index swaps the two.
        if (index == 0) {
            shortColor = R.color.chart_green;
            longColor = R.color.chart_red;
        } else {
            shortColor = R.color.chart_red;
            longColor = R.color.chart_green;
        }
        longBarPaint.setColor(ContextCompat.getColor(mContext, longColor));
        shortBarPaint.setColor(ContextCompat.getColor(mContext, shortColor));

        longTextPaint.setColor(ContextCompat.getColor(mContext, longColor));
        shortTextPaint.setColor(ContextCompat.getColor(mContext, shortColor));
        longLabel = mContext.getString(R.string.LongsBurst);
        shortLabel = mContext.getString(R.string.ShortsBurst);
        totalLabel = mContext.getString(R.string.AggregatedLiquidations);
    }

    @Override
    public void drawLabel(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float
            x, float y) {
        OffsetPairSource point = (OffsetPairSource) view.getItem(position);
        String text = totalLabel + "  ";
        canvas.drawText(text, x, y, view.getMaxMinPaint());
        // x moves by the width measured with the view's text paint, not with the paint that drew
        // the text, so spacing follows that paint's size.
        x += view.getTextPaint().measureText(text);
        text = longLabel + (point.getLongLiquidation() == 0 ? ": --  " : ": " + view.formatValue(point.getLongLiquidation()) + "  ");
        canvas.drawText(text, x, y, longTextPaint);
        x += view.getTextPaint().measureText(text);
        // Short values are shown as their absolute value, so a stored -1500 reads as the formatted
        // 1500. A zero shows "--", as it does for longs.
        text = shortLabel + (point.getShortLiquidation() == 0 ? ": --" : ": " + view.formatValue(Math.abs(point.getShortLiquidation())));
        canvas.drawText(text, x, y, shortTextPaint);
    }


    @Override
    public void drawIndicator(@Nullable OffsetPairSource lastPoint, @NonNull OffsetPairSource point, float
            lastX, float curX, @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position) {
        // Both bars share curX and the baseline from setBaseline. The short bar is drawn first, so
        // the long bar is painted over it wherever the two overlap.
        view.drawChildBar(canvas, view, curX, point.getShortLiquidation(), baseline, shortBarPaint, childDrawId);//short_bar
        view.drawChildBar(canvas, view, curX, point.getLongLiquidation(), baseline, longBarPaint, childDrawId);//long_bar
    }


    @Override
    public float getMaxValue(OffsetPairSource point) {
        // Example: a long value of 300 gives 300 and -5 gives 0. getMinValue likewise keeps -1200
        // as -1200 and turns 40 into 0.
        return Math.max(point.getLongLiquidation(), 0f);//baseline
    }

    @Override
    public float getMinValue(OffsetPairSource point) {
        return Math.min(point.getShortLiquidation(), 0f);//baseline
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return new DefaultValueFormatter();
    }

    public void setLineWidth(float lineWidth) {
        // Only the two text paints change here; the bar paints keep their default stroke.
        longTextPaint.setStrokeWidth(lineWidth);
        shortTextPaint.setStrokeWidth(lineWidth);
    }

    public void setBaseline(float baseline){
        this.baseline = baseline;
    }

    public void setTextSize(float textSize) {
        longTextPaint.setTextSize(textSize);
        shortTextPaint.setTextSize(textSize);
    }

}
