/*
 * Draws taker buy and taker sell per item as two bars from a common baseline in one sub-chart, and
 * labels the unit and both current amounts. The constructor picks two color ids from colorFlag and
 * gives each side's bar paint and text paint the same color. getMaxValue reads only buy and
 * getMinValue only sell, each clamped through zero, so the range spans from the sell bar up to the
 * buy bar.
 */
package chart.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.layout.metrics.SizeSource;
import chart.format.DefaultValueFormatter;
import chart.base.ChartRenderer;
import chart.base.ValueFormatter;
import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.R;

/**
 * 主动买入/卖出
 */

public class TakerBuySellDraw implements ChartRenderer<SizeSource> {
    private Paint buyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint sellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint buyTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint sellTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Sub-chart id handed to drawChildBar for both bars.
     */
    private int childDrawId = 31;
    private String takerLabel;
    private final String coinLabel;
    private final String dollarLabel;
    private String tag= "JHHYZDMML";
    /**
     * Origin of both bars; 0 until setBaseline changes it.
     */
    private float baseline = 0;

    private int primaryColorId;
    private int secondaryColorId;

    public TakerBuySellDraw(BaseKLineChartView view, int colorFlag) {
        Context context = view.getContext();
        // With colorFlag 0, buy is red and sell green; any other value swaps them.
        if (colorFlag == 0) {
            primaryColorId = R.color.chart_green;
            secondaryColorId = R.color.chart_red;
        } else {
            primaryColorId = R.color.chart_red;
            secondaryColorId = R.color.chart_green;
        }
        buyPaint.setColor(ContextCompat.getColor(context,
                secondaryColorId));
        sellPaint.setColor(ContextCompat.getColor(context,
                primaryColorId));
        buyTextPaint.setColor(ContextCompat.getColor(context,
                secondaryColorId));
        sellTextPaint.setColor(ContextCompat.getColor(context,
                primaryColorId));
        takerLabel = context.getString(R.string.AggFuturesTakerBS);
        coinLabel = view.getContext().getString(R.string.Coin);
        dollarLabel = view.getContext().getString(R.string.Dollars);
    }

    @Override
    public void drawLabel(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position,
                           float startX,
                           float startY) {
        // Any exception while building the label is printed and swallowed, so the label may stop
        // partway.
        try {
            SizeSource bounds = (SizeSource) view.getItem(position);
            float x = startX;
            String text;
            // Only a flag of exactly 0 selects the coin unit; every other value selects dollars.
            if (bounds.getTakerUnitFlag() == 0f) {
                text = takerLabel + coinLabel + " ";
            } else {
                text = takerLabel + dollarLabel + " ";
            }
            canvas.drawText(text, x, startY, view.getMaxMinPaint());
            x += view.getTextPaint().measureText(text);

            text = view.formatValue(bounds.getTakerBuy())+"  ";
            canvas.drawText(text, x, startY, buyTextPaint);
            // The advance uses the view's text paint width, so the sell amount is placed after the
            // buy text plus its two trailing spaces.
            x += view.getTextPaint().measureText(text);
            // The sell amount is printed as its absolute value, so -200 prints as 200.
            text = view.formatValue(Math.abs(bounds.getTakerSell()))+"  ";
            canvas.drawText(text, x, startY, sellTextPaint);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void drawIndicator(@Nullable SizeSource lastPoint, @NonNull SizeSource currentPoint,
                              float lastX,
                              float currentX,
                              @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position) {
        // Both bars share currentX and baseline. Sell is drawn second, so it covers buy wherever
        // the two overlap.
        view.drawChildBar(canvas, view, currentX, currentPoint.getTakerBuy(), baseline, buyPaint, childDrawId);
        view.drawChildBar(canvas, view, currentX, currentPoint.getTakerSell(), baseline, sellPaint, childDrawId);
    }

    @Override
    public float getMaxValue(SizeSource point) {
        // Example: buy 500 and sell -200 give max 500 and min -200. A buy of -10 would give max 0,
        // keeping zero inside the range.
        return Math.max(point.getTakerBuy(), 0);
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return new DefaultValueFormatter();
    }

    @Override
    public float getMinValue(SizeSource point) {
        return Math.min(point.getTakerSell(), 0);
    }

    public void setBaseline(float baseline) {
        this.baseline = baseline;
    }


    /**
     * Only the label text paints change; the bar paints keep their own text size.
     */
    public void setTextSize(float textSize) {
        buyTextPaint.setTextSize(textSize);
        sellTextPaint.setTextSize(textSize);
    }
}
