/*
 * Draws the average funding rate as one bar per point in a child chart area and prints the current
 * value in the header label. The constructor reads three colours and the label text once from the
 * view's context. drawLabel and drawIndicator then choose upPaint, downPaint or zeroPaint by the
 * sign of each point's rate. getMaxValue and getMinValue clamp against zero, so the reported range
 * always contains zero. The setters change the shared paints and the bar offset that later draw
 * calls read.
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
import entity.AvgFundingRateData;
import chart.format.DefaultValueFormatter;

public class AvgFundingRateRenderer implements ChartRenderer<AvgFundingRateData> {

    // 平均资金费率 Average of Funding Rates
    private String code = "JQZJFL";
    private Paint upPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint downPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint zeroPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String label;

    /**
     * Slot id handed unchanged to drawChildBar; the plain and predicted funding-rate renderers
     * pass 2 and 3.
     */
    private int childDrawId = 4;
    /**
     * Given to drawChildBar for every bar; it stays 0 until setOffset is called.
     */
    private float offset = 0.0f;

    public AvgFundingRateRenderer(BaseKLineChartView view) {
        Context context = view.getContext();
        upPaint.setColor(ContextCompat.getColor(context, R.color.chart_fr_up));
        downPaint.setColor(ContextCompat.getColor(context, R.color.chart_fr_down));
        zeroPaint.setColor(ContextCompat.getColor(context,R.color.chart_text));
        label = context.getString(R.string.AvgFundingRates);
    }

    @Override
    public void drawLabel(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float x, float y) {
        // The item at position is cast directly, so the view's data must hold AvgFundingRateData
        // at this index.
        AvgFundingRateData point = (AvgFundingRateData) view.getItem(position);

        String valueText = label + ":  ";
        canvas.drawText(valueText, x, y, view.getMaxMinPaint());
        // The value starts where the label ends, with the width measured by the view's text paint.
        float valueX = x + view.getTextPaint().measureText(valueText);

        String fr_Value;
        // A rate of exactly 0 prints as "--". Any other rate gets "%" appended to the formatted
        // number without scaling, so 0.01 prints as formatValue(0.01) followed by %.
        if (point.getAvgFundingRate() == 0) {
            fr_Value = "--";
        } else {
            fr_Value = view.formatValue(point.getAvgFundingRate()) + "%";
        }

        if (point.getAvgFundingRate() > 0) {
            canvas.drawText(fr_Value, valueX, y, upPaint);
        } else if (point.getAvgFundingRate() < 0) {
            canvas.drawText(fr_Value, valueX, y, downPaint);
        } else {
            canvas.drawText(fr_Value, valueX, y, zeroPaint);
        }
    }


    @Override
    public void drawIndicator(@Nullable AvgFundingRateData lastPoint, @NonNull AvgFundingRateData curPoint, float lastX,
                        float curX, @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position) {
        // Zero and negative rates both take downPaint here, while the label uses zeroPaint for
        // zero.
        if (curPoint.getAvgFundingRate() > 0) {
            view.drawChildBar(canvas, view, curX, curPoint.getAvgFundingRate(), offset, upPaint, childDrawId);
        } else {
            view.drawChildBar(canvas, view, curX, curPoint.getAvgFundingRate(), offset, downPaint, childDrawId);
        }
    }

    @Override
    public float getMaxValue(AvgFundingRateData point) {
        // Clamping keeps 0 inside the range. A rate of -0.02 gives max 0 and min -0.02, and a rate
        // of 0.03 gives max 0.03 and min 0.
        return Math.max(point.getAvgFundingRate(), 0);
    }

    @Override
    public float getMinValue(AvgFundingRateData point) {
        return Math.min(point.getAvgFundingRate(), 0);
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
        zeroPaint.setStrokeWidth(zeroStrokeWidth);
    }

    /**
     * 设置textSize
     */
    public void setTextSize(float textSize) {
        zeroPaint.setTextSize(textSize);
        upPaint.setTextSize(textSize);
        downPaint.setTextSize(textSize);
    }
}
