/*
 * Renders a per-item liquidation value as a bar from a baseline in a sub-chart, and writes a title
 * naming the unit followed by a colored reading of the current value. The constructor picks the
 * positive and negative colors from colorFlag, adds a neutral text color, and loads the localized
 * title and unit strings. drawLabel and drawIndicator read MeasuredBoundsLiquidation items.
 * getMaxValue and getMinValue clamp through zero, so the range always contains the zero level.
 * Bars start at baseline, which stays 0 until setBaseline changes it.
 */
package chart.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.layout.metrics.MeasuredBoundsLiquidation;
import chart.format.DefaultValueFormatter;
import chart.base.ChartRenderer;
import chart.base.ValueFormatter;
import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.R;

/**
 * 合约爆仓数据
 */

public class LiquidationDraw implements ChartRenderer<MeasuredBoundsLiquidation> {
    private String tag = "JHHYDDBSDCZ";
    private final String titleLabel;
    private String coinLabel;
    private String dollarLabel;
    private Paint positivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint negativePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Used only for the label text of a zero value; bars are drawn with the two sign paints.
     */
    private Paint neutralPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Sub-chart id handed to drawChildBar so bars are scaled into that child area.
     */
    private int childDrawId = 34;
    /**
     * Passed to drawChildBar as the bar origin for every point.
     */
    private float baseline = 0;

    public LiquidationDraw(BaseKLineChartView view, int colorFlag) {
        Context context = view.getContext();
        if (colorFlag == 0) {
            positivePaint.setColor(ContextCompat.getColor(view.getContext(),
                    R.color.chart_red));
            negativePaint.setColor(ContextCompat.getColor(view.getContext(),
                    R.color.chart_green));
        } else {
            positivePaint.setColor(ContextCompat.getColor(view.getContext(),
                    R.color.chart_green));
            negativePaint.setColor(ContextCompat.getColor(view.getContext(),
                    R.color.chart_red));
        }
        neutralPaint.setColor(ContextCompat.getColor(
                context, R.color.chart_text));

        coinLabel =  view.getContext().getString(R.string.Coin);
        dollarLabel = view.getContext().getString(R.string.Dollars);
        titleLabel = context.getString(R.string.AggFuturesOrderbookLiq);
    }

    @Override
    public void drawLabel(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position,
                           float startX,
                           float startY) {
        MeasuredBoundsLiquidation bounds = (MeasuredBoundsLiquidation) view.getItem(position);

        float x = startX;
        String text;
        // Only a flag of exactly 0 selects the coin unit; any other value selects dollars.
        if (bounds.getOrderbookLiqUnitFlag() == 0) {
            text = titleLabel + coinLabel + " ";
        } else {
            text = titleLabel + dollarLabel + " ";
        }
        canvas.drawText(text, x, startY, view.getMaxMinPaint());
        x += view.getTextPaint().measureText(text);
        // A zero value prints as "--" instead of a formatted number, and the branch below paints
        // it with neutralPaint.
        if (bounds.getOrderbookLiqValue() == 0) {
            text = "--";
        } else {
            text = view.formatValue(bounds.getOrderbookLiqValue());
        }
        // Strictly positive values use positivePaint, strictly negative ones negativePaint, and
        // zero the neutral text color.
        if (bounds.getOrderbookLiqValue() > 0) {
            canvas.drawText(text, x, startY, positivePaint);
        } else if (bounds.getOrderbookLiqValue() < 0) {
            canvas.drawText(text, x, startY, negativePaint);
        } else {
            canvas.drawText(text, x, startY, neutralPaint);
        }
    }

    @Override
    public void drawIndicator(@Nullable MeasuredBoundsLiquidation lastPoint, @NonNull MeasuredBoundsLiquidation currentPoint,
                              float lastX,
                              float currentX,
                              @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position) {
        // Bars split only on strictly positive values, so a zero value goes to the negativePaint
        // branch.
        if (currentPoint.getOrderbookLiqValue() > 0) {
            view.drawChildBar(canvas, view, currentX, currentPoint.getOrderbookLiqValue(), baseline,
                    positivePaint, childDrawId);
        } else {
            view.drawChildBar(canvas, view, currentX, currentPoint.getOrderbookLiqValue(), baseline,
                    negativePaint, childDrawId);
        }

    }

    @Override
    public float getMaxValue(MeasuredBoundsLiquidation point) {
        // Clamping keeps zero inside the range. A value of -300 gives max 0 and min -300, so a bar
        // from zero down to -300 fits. A value of 200 gives max 200 and min 0.
        return Math.max(point.getOrderbookLiqValue(), 0);
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return new DefaultValueFormatter();
    }

    @Override
    public float getMinValue(MeasuredBoundsLiquidation point) {
        return Math.min(point.getOrderbookLiqValue(), 0);
    }

    public void setBaseline(float baseline) {
        this.baseline = baseline;
    }

    /**
     * All three paints get the size; it matters for label text, while bars are sized by
     * drawChildBar.
     */
    public void setTextSize(float textSize) {
        neutralPaint.setTextSize(textSize);
        positivePaint.setTextSize(textSize);
        negativePaint.setTextSize(textSize);
    }
}
