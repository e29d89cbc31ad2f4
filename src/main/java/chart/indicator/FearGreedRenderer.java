/*
 * Draws the fear and greed index as a line in a child chart area and prints the current index in
 * the header label. The colour depends on whether the index is at least 50. The constructor reads
 * the label and uses upDownColorPos to decide whether red or green means up. drawIndicator joins
 * the previous point to the current one and takes the segment colour from the previous point's
 * index.
 */
package chart.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.R;

import chart.base.ChartRenderer;
import chart.base.ValueFormatter;
import entity.FearGreedData;
import chart.format.DefaultValueFormatter;

public class FearGreedRenderer implements ChartRenderer<FearGreedData> {

    private Paint upPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint downPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int childDrawId = 18;
    private String code = "TLKJZS";

    private String label;

    public FearGreedRenderer(BaseKLineChartView view, int upDownColorPos) {
       label = view.getContext().getString(R.string.CryptoFearGreedIndexK);
        // upDownColorPos 0 makes up red and down green; any other value swaps them.
        if (upDownColorPos == 0) {
            upPaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_red));
            downPaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_green));
        } else {
            upPaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_green));
            downPaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_red));
        }
    }

    @Override
    public void drawLabel(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float x, float y) {
        FearGreedData point = (FearGreedData) view.getItem(position);
        float value = point.getFearGreedIndex();

        String valueText = label + ":  ";
        canvas.drawText(valueText, x, y, view.getMaxMinPaint());
        float valueX = x + view.getTextPaint().measureText(valueText);

        String fr_Value = view.formatValue(point.getFearGreedIndex());


        // An index of exactly 50 counts as up, so 50 takes upPaint and 49.9 takes downPaint.
        if (value  >= 50) {
            canvas.drawText(fr_Value, valueX, y, upPaint);
        } else {
            canvas.drawText(fr_Value, valueX, y, downPaint);
        }
    }


    @Override
    public void drawIndicator(@Nullable FearGreedData lastPoint, @NonNull FearGreedData curPoint, float lastX, float curX, @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position) {
    try {
        // The colour follows lastPoint, not curPoint, so a previous 60 and a current 40 give an
        // upPaint segment. A previous index of 0 draws no segment. Negative previous values fall
        // into the down branch. A null lastPoint throws inside the try, is caught and printed, and
        // nothing is drawn for that point.
        if (lastPoint.getFearGreedIndex() >= 50) {

            view.drawChildLine(canvas, upPaint, lastX, lastPoint.getFearGreedIndex(), curX, curPoint.getFearGreedIndex(), childDrawId);

        } else if (lastPoint.getFearGreedIndex() < 50 && lastPoint.getFearGreedIndex() != 0) {

            view.drawChildLine(canvas, downPaint, lastX, lastPoint.getFearGreedIndex(), curX, curPoint.getFearGreedIndex(), childDrawId);
        }
    }      catch (Exception e) {
        e.printStackTrace();
    }

    }

    @Override
    public float getMaxValue(FearGreedData point) {
        // Max and min both return the raw index, so the child range spans exactly the lowest and
        // highest visible index with no padding.
        return point.getFearGreedIndex();
    }

    @Override
    public float getMinValue(FearGreedData point) {
        return point.getFearGreedIndex();
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return new DefaultValueFormatter();
    }

    /**
     * 设置线宽
     */
    public void setStrokeWidth(float strokeWidth) {
        // Both line paints get the same width, and they are passed to drawChildLine.
        upPaint.setStrokeWidth(strokeWidth);
        downPaint.setStrokeWidth(strokeWidth);
    }

    /**
     * 设置textSize
     */
    public void setTextSize(float textSize) {
        // Sets the text size of the label value drawn in upPaint or downPaint.
        upPaint.setTextSize(textSize);
        downPaint.setTextSize(textSize);
    }

}
