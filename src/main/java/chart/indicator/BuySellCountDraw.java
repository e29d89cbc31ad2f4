/*
 * Draws a buy-versus-sell count panel: each candle gets two bars from view.drawChildBar, and
 * drawLabel writes a legend for the selected item. getMaxValue and getMinValue give the view its
 * range, with the buy count as the top and the sell count as the bottom, each clamped to include
 * zero. Colors are fixed in the constructor from upDown, and the setters adjust text and base
 * value afterwards.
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

import app.layout.metrics.CornerSource;
import chart.base.ChartRenderer;
import chart.base.ValueFormatter;
import chart.format.DefaultValueFormatter;

/**
 * Buy/Sell Count
 *
 
 */
public class BuySellCountDraw implements ChartRenderer<CornerSource> {


    /**
     * Buy paints take the colorDown resource and sell paints take colorUp, for both the bars and
     * the legend text.
     */
    private Paint buyBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint sellBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint buyTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint sellTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String buyLabel;
    private final String sellLabel;
    private final String title;
    private int colorUp;
    private int colorDown;

    /**
     * The same id goes to view.drawChildBar for both the buy bar and the sell bar.
     */
    private int childDrawId = 13;
    private String key = "ZDMMBS";
    /**
     * This is the level both bars are drawn from. It stays 0 unless setBaseValue is called.
     */
    private float baseValue = 0f;

    public BuySellCountDraw(BaseKLineChartView view, int upDown) {
        Context context = view.getContext();
        // If upDown is 0, up maps to the green resource and down to red; any other value swaps
        // them. These are resource ids, which ContextCompat.getColor turns into color ints below.
        if (upDown == 0) {
            colorUp = com.github.jalvitra.klinechart.R.color.chart_green;
            colorDown = com.github.jalvitra.klinechart.R.color.chart_red;
        } else {
            colorUp = com.github.jalvitra.klinechart.R.color.chart_red;
            colorDown = com.github.jalvitra.klinechart.R.color.chart_green;
        }

        buyBarPaint.setColor(ContextCompat.getColor(context, colorDown));
        sellBarPaint.setColor(ContextCompat.getColor(context, colorUp));

        buyTextPaint.setColor(ContextCompat.getColor(context, colorDown));
        sellTextPaint.setColor(ContextCompat.getColor(context, colorUp));


        buyLabel = context.getString(R.string.Buy);
        sellLabel = context.getString(R.string.Sell);
        title = context.getString(R.string.BuySellCount);
    }

    @Override
    public void drawLabel(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float leftX, float y) {
    	CornerSource point = (CornerSource) view.getItem(position);
    	float x = leftX;

    	// The title uses the view's max/min paint, but its width is measured with the view's text
    	// paint, so spacing follows that paint's size.
    	String text = title + "  ";
    	canvas.drawText(text, x, y, view.getMaxMinPaint());

    	x += view.getTextPaint().measureText(text);

    	// A count of exactly 0 shows as "--" rather than a formatted zero.
    	if ((point.getBuyCount() == 0)) {
    		text = buyLabel + ": " + "--  ";
    	} else {
    		text = buyLabel + ": " + view.formatValue(point.getBuyCount()) + "  ";
    	}
    	canvas.drawText(text, x, y, buyTextPaint);
    	x += view.getTextPaint().measureText(text);

    	// sell count is shown as a positive value
    	if ((point.getSellCount() == 0)) {
    		text = sellLabel + ": " + "--";
    	} else {
    		// Math.abs drops the sign, so a sell count of -30 and one of 30 both display as 30.
    		text = sellLabel + ": " + view.formatValue(Math.abs(point.getSellCount()));
    	}
    	canvas.drawText(text, x, y, sellTextPaint);
    }

    @Override
    public void drawIndicator(@Nullable CornerSource lastPoint, @NonNull CornerSource curPoint, float lastX, float curX, @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position) {
        // Both bars use the same x and the same id, and they are issued buy first, then sell.
        view.drawChildBar(canvas, view, curX, curPoint.getBuyCount(), baseValue, buyBarPaint, childDrawId);
        view.drawChildBar(canvas, view, curX, curPoint.getSellCount(), baseValue, sellBarPaint, childDrawId);
    }

    @Override
    public float getMaxValue(CornerSource point) {
        // Clamping keeps zero in range. A buy count of 40 gives 40, and -5 gives 0.
        return Math.max(point.getBuyCount(), 0);
    }

    @Override
    public float getMinValue(CornerSource point) {
        // A sell count of -30 gives -30, and 10 gives 0, so the lower bound never rises above
        // zero.
        return Math.min(point.getSellCount(), 0);
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return new DefaultValueFormatter();
    }

    /**
     * Only the text paints change here; the bar paints keep their defaults.
     */
    public void setStrokeWidth(float strokeWidth) {
        buyTextPaint.setStrokeWidth(strokeWidth);
        sellTextPaint.setStrokeWidth(strokeWidth);
    }


    public void setTextSize(float textSize) {
        buyTextPaint.setTextSize(textSize);
        sellTextPaint.setTextSize(textSize);
    }

    /**
     * This takes effect on the next drawIndicator call, since every bar reads the field.
     */
    public void setBaseValue(float baseValue) {
        this.baseValue = baseValue;
    }
}
