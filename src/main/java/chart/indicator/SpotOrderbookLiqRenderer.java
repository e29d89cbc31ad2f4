/*
 * Draws the aggregated spot order book value as one bar per item on either side of zero, colored
 * by sign. getMaxValue and getMinValue clamp against zero, so every item's reported range covers
 * zero. drawIndicator hands the value, the stored offset and childDrawId to view.drawChildBar.
 * drawLabel prints the title with a coin or dollar unit chosen per item and then the value. The
 * constructor's co argument sets which of red and green marks positive values, and textPaint holds
 * the neutral color for a zero label.
 */
package chart.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.layout.metrics.IndexSource;
import chart.base.ChartRenderer;
import chart.base.ValueFormatter;
import chart.format.DefaultValueFormatter;
import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.R;

public class SpotOrderbookLiqRenderer implements ChartRenderer<IndexSource> {
    private String tag = "JHXHDDBSDCZ";
    private Paint positivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint negativePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fixed id passed to view.drawChildBar; no setter changes it.
     */
    private int childDrawId = 35;
    private float offset = 0.0f;
    private String coinUnit;
    private String dollarUnit;
    private final String title;

    public SpotOrderbookLiqRenderer(BaseKLineChartView view, int co) {
        Context context = view.getContext();
        // co == 0 gives positive values red and negative values green; any other value swaps them.
        if (co==0){
            positivePaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_red));
            negativePaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_green));
        }else {
            positivePaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_green));
            negativePaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_red));
        }
        textPaint.setColor(ContextCompat.getColor(context, R.color.chart_text));
        title = context.getString(R.string.AggSpotOrderbookLiq);
        coinUnit = view.getContext().getString(R.string.Coin);
        dollarUnit = view.getContext().getString(R.string.Dollars);
    }

    /**
     * e.g. a value of -12 reports max 0 and min -12, while 7 reports max 7 and min 0.
     */
    @Override
    public float getMaxValue(IndexSource data) {
        return Math.max(data.getSpotOrderbookLiq(), 0);
    }

    @Override
    public float getMinValue(IndexSource data) {
        return Math.min(data.getSpotOrderbookLiq(), 0);
    }

    @Override
    public void drawLabel(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float x, float y) {
        IndexSource data = (IndexSource) view.getItem(position);
        // unit flag 0 means the value is in coins, otherwise in dollars
        if (data.getSpotOrderbookLiqUnit()==0){
            String text = title + coinUnit + " ";
            canvas.drawText(text, x, y, view.getMaxMinPaint());;
            // x moves past the title and unit, measured with view.getTextPaint(), so the value
            // text follows directly.
            x += view.getTextPaint().measureText(text);
            String str;
            // A zero value prints "--", which is then drawn in the neutral textPaint.
            if (data.getSpotOrderbookLiq() == 0) {
                str = "--";
            } else {
                str = view.formatValue(data.getSpotOrderbookLiq());
            }
            if (data.getSpotOrderbookLiq() > 0) {
                canvas.drawText(str, x, y,
                        positivePaint);
            } else if (data.getSpotOrderbookLiq() < 0) {
                canvas.drawText(str, x, y, negativePaint);
            } else {
                canvas.drawText(str, x, y, textPaint);
            }
        }else {
            // Identical to the coin branch apart from the unit string.
            String text = title + dollarUnit + " ";
            canvas.drawText(text, x, y, view.getMaxMinPaint());;
            x += view.getTextPaint().measureText(text);
            String str;
            if (data.getSpotOrderbookLiq() == 0) {
                str = "--";
            } else {
                str = view.formatValue(data.getSpotOrderbookLiq());
            }
            if (data.getSpotOrderbookLiq() > 0) {
                canvas.drawText(str, x, y,
                        positivePaint);
            } else if (data.getSpotOrderbookLiq() < 0) {
                canvas.drawText(str, x, y, negativePaint);
            } else {
                canvas.drawText(str, x, y, textPaint);
            }
        }
    }

    @Override
    public void drawIndicator(@Nullable IndexSource lastPoint, @NonNull IndexSource curPoint, float lastX, float curX, @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position) {
        // Zero falls to the else branch, so a zero bar uses negativePaint while its label uses
        // textPaint.
        if (curPoint.getSpotOrderbookLiq() > 0) {
            view.drawChildBar(canvas, view, curX, curPoint.getSpotOrderbookLiq(), offset, positivePaint, childDrawId);
        } else {
            view.drawChildBar(canvas, view, curX, curPoint.getSpotOrderbookLiq(), offset, negativePaint, childDrawId);
        }
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return new DefaultValueFormatter();
    }

    /**
     * The offset is passed whole to view.drawChildBar on every item.
     */
    public void setOffset(float offset) {
        this.offset = offset;
    }

    /**
     * Sets the label text size on all three paints; the positive and negative paints are also the
     * ones handed to view.drawChildBar.
     */
    public void setTextSize(float textSize) {
        textPaint.setTextSize(textSize);
        positivePaint.setTextSize(textSize);
        negativePaint.setTextSize(textSize);
    }
}
