/*
 * Draws the predicted funding rate as a bar per point in a child chart area and prints the current
 * predicted rate in the header label. Colours and the label are read from the view's context in
 * the constructor. After that, each draw call picks a paint by the sign of the predicted rate. In
 * the label, zero is shown as "--" in zeroPaint, while a zero bar is drawn with downPaint. The max
 * and min hooks clamp against zero, so the bars' value range always includes zero. The setters
 * adjust the shared paints and the bar offset between draws.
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
import entity.PredictedFundingRateData;
import chart.format.DefaultValueFormatter;

public class PredictedFundingRateRenderer implements ChartRenderer<PredictedFundingRateData> {

    // 预测资金费率 Predicted Funding Rates
    private String code = "YCZJFL";
    private Paint upPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint downPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint zeroPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String label;

    /**
     * Passed unchanged to view.drawChildBar on every bar. This renderer uses 3, the plain funding-rate
     * renderer 2 and the average renderer 4.
     */
    private int childDrawId = 3;
    /**
     * Bar offset for drawChildBar; it stays 0 until setOffset is called.
     */
    private float offset = 0.0f;

    public PredictedFundingRateRenderer(BaseKLineChartView view) {
        Context context = view.getContext();
        upPaint.setColor(ContextCompat.getColor(context, R.color.chart_fr_up));
        downPaint.setColor(ContextCompat.getColor(context, R.color.chart_fr_down));
        zeroPaint.setColor(ContextCompat.getColor(context,R.color.chart_text));
        label = context.getString(R.string.PredictedFundingRates);
    }

    @Override
    public void drawLabel(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float x, float y) {
        // The cast assumes the view's item at position is PredictedFundingRateData.
        PredictedFundingRateData point = (PredictedFundingRateData) view.getItem(position);

        String valueText = label + ":  ";
        canvas.drawText(valueText, x, y, view.getMaxMinPaint());
        // The value x is the label x plus the label's width as measured by the view's text paint.
        float valueX = x + view.getTextPaint().measureText(valueText);

        String fr_Value;
        // Exactly 0 shows "--". Otherwise "%" is appended to the formatted value as it stands, so
        // 0.0125 becomes formatValue(0.0125) plus %.
        if (point.getPredictedFundingRate() == 0) {
            fr_Value = "--";
        } else {
            fr_Value = view.formatValue(point.getPredictedFundingRate()) + "%";
        }

        // Sign selects the text colour: above zero up, below zero down, and zero neutral.
        if (point.getPredictedFundingRate() > 0) {
            canvas.drawText(fr_Value, valueX, y, upPaint);
        } else if (point.getPredictedFundingRate() < 0) {
            canvas.drawText(fr_Value, valueX, y, downPaint);
        } else {
            canvas.drawText(fr_Value, valueX, y, zeroPaint);
        }
    }


    @Override
    public void drawIndicator(@Nullable PredictedFundingRateData lastPoint, @NonNull PredictedFundingRateData curPoint, float lastX,
                        float curX, @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position) {
        // The test is strictly greater than 0, so a zero prediction is drawn with downPaint.
        if (curPoint.getPredictedFundingRate() > 0) {
            view.drawChildBar(canvas, view, curX, curPoint.getPredictedFundingRate(), offset, upPaint, childDrawId);
        } else {
            view.drawChildBar(canvas, view, curX, curPoint.getPredictedFundingRate(), offset, downPaint, childDrawId);
        }
    }

    @Override
    public float getMaxValue(PredictedFundingRateData point) {
        // Returns at least 0: a prediction of -0.01 reports 0 here and -0.01 from getMinValue.
        return Math.max(point.getPredictedFundingRate(), 0);
    }

    @Override
    public float getMinValue(PredictedFundingRateData point) {
        // Returns at most 0: a prediction of 0.02 reports 0 here and 0.02 from getMaxValue.
        return Math.min(point.getPredictedFundingRate(), 0);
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
        // Changes only zeroPaint; upPaint and downPaint are left as they are.
        zeroPaint.setStrokeWidth(zeroStrokeWidth);
    }

    /**
     * 设置textSize
     */
    public void setTextSize(float textSize) {
        // Keeps the three label paints at one size, because any of them may draw the value.
        zeroPaint.setTextSize(textSize);
        upPaint.setTextSize(textSize);
        downPaint.setTextSize(textSize);
    }
}
