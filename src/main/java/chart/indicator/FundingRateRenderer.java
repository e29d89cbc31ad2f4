/*
 * Draws the funding rate as one bar per point in a child chart area and shows the current rate in
 * the header label. The constructor loads the up, down and zero colours and the label once. Each
 * point's sign selects the paint: positive uses upPaint and negative uses downPaint. A zero rate
 * uses zeroPaint in the label but downPaint for the bar. Clamping in getMaxValue and getMinValue
 * keeps zero inside the reported range. setOffset, setZeroStrokeWidth and setTextSize change state
 * that the next draw reads.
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

import chart.base.ChartRenderer;
import chart.base.ValueFormatter;
import entity.FundingRateData;
import chart.format.DefaultValueFormatter;

public class FundingRateRenderer implements ChartRenderer<FundingRateData> {

    // 资金费率 Funding Rates
    private String code = "BZBC";
    private Paint upPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint downPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint zeroPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String label;

    /**
     * Passed unchanged to view.drawChildBar on every bar. The predicted renderer uses 3 and the average
     * renderer 4.
     */
    private int childDrawId = 2;
    /**
     * Given to drawChildBar on every bar; 0 until setOffset changes it.
     */
    private float offset = 0.0f;

    public FundingRateRenderer(BaseKLineChartView view) {
        Context context = view.getContext();
        upPaint.setColor(ContextCompat.getColor(context, R.color.chart_fr_up));
        downPaint.setColor(ContextCompat.getColor(context, R.color.chart_fr_down));
        zeroPaint.setColor(ContextCompat.getColor(context,R.color.chart_text));
        label = context.getString(R.string.FundingRates);

    }

    @Override
    public void drawLabel(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float x, float y) {
        // Casts the item at position directly, so the view's list must hold FundingRateData there.
        FundingRateData point = (FundingRateData) view.getItem(position);

        String valueText = label + ":  ";
        canvas.drawText(valueText, x, y, view.getMaxMinPaint());
        // The value is placed right after the label, using the width that the view's text paint
        // measures.
        float valueX = x + view.getTextPaint().measureText(valueText);

        String fr_Value;
        // An exact 0 shows "--". Other rates are formatted and suffixed with "%" without being
        // multiplied, so -0.005 shows formatValue(-0.005) followed by %.
        if (point.getFundingRate() == 0) {
            fr_Value = "--";
        } else {
            fr_Value = view.formatValue(point.getFundingRate()) + "%";
        }

        // Three colours for the text: positive up, negative down, and zero in the neutral
        // zeroPaint.
        if (point.getFundingRate() > 0) {
            canvas.drawText(fr_Value, valueX, y, upPaint);
        } else if (point.getFundingRate() < 0) {
            canvas.drawText(fr_Value, valueX, y, downPaint);
        } else {
            canvas.drawText(fr_Value, valueX, y, zeroPaint);
        }
    }

    @Override
    public void drawIndicator(@Nullable FundingRateData lastPoint, @NonNull FundingRateData curPoint, float lastX,
                        float curX, @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position) {
        // Only a strictly positive rate takes upPaint; 0 falls into the downPaint call.
        if (curPoint.getFundingRate() > 0) {
            view.drawChildBar(canvas, view, curX, curPoint.getFundingRate(), offset, upPaint, childDrawId);
        } else {
            view.drawChildBar(canvas, view, curX, curPoint.getFundingRate(), offset, downPaint, childDrawId);
        }
    }

    @Override
    public float getMaxValue(FundingRateData point) {
        // A rate of 0.004 reports max 0.004 and min 0, and -0.004 reports max 0 and min -0.004, so
        // zero stays in range.
        return Math.max(point.getFundingRate(), 0);
    }

    @Override
    public float getMinValue(FundingRateData point) {
        return Math.min(point.getFundingRate(), 0);
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return new DefaultValueFormatter();
    }

    /**
     * 设置偏移量
     */
    public void setOffset(float offset) {
        this.offset = offset;
    }

    /**
     * 设置zeroStrokeWidth
     */
    public void setZeroStrokeWidth(float zeroStrokeWidth) {
        // Only zeroPaint is affected; the up and down paints keep their stroke width.
        zeroPaint.setStrokeWidth(zeroStrokeWidth);
    }

    /**
     * 设置textSize
     */
    public void setTextSize(float textSize) {
        // All three paints can draw the label value, so all three get the size.
        zeroPaint.setTextSize(textSize);
        upPaint.setTextSize(textSize);
        downPaint.setTextSize(textSize);
    }

}
