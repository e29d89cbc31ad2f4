/*
 * Draws a liquidation panel: each candle gets a shorts bar and a longs bar from baseValue through
 * view.drawChildBar. drawLabel prints the title and both amounts for the selected item. The range
 * comes from the longs value at the top and the shorts value at the bottom, each clamped to
 * include zero. Colors come from upDown in the constructor, and the setters handle text size,
 * stroke width and base level.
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

import app.layout.metrics.MeasuredBoundsBurst;
import chart.base.ChartRenderer;
import chart.base.ValueFormatter;
import chart.format.DefaultValueFormatter;

/**
 * Liquidation statistics
 *
 
 */

public class LiquidationsDraw implements ChartRenderer<MeasuredBoundsBurst> {

    private String key = "JYDBC";

    /**
     * Longs paints use the downColor resource and shorts paints use upColor, for both bars and
     * text.
     */
    private Paint longsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint shortsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint longsTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint shortsTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final String longsLabel;
    private final String shortsLabel;

    private final String title;

    /**
     * Both bars hand this id to view.drawChildBar.
     */
    private int childDrawId = 5;

    /**
     * Both bars start from this level. It is 0 until setBaseValue changes it.
     */
    private float baseValue = 0f;


    private int upColor;
    private int downColor;


    public LiquidationsDraw(BaseKLineChartView view, int upDown) {
        Context context = view.getContext();
        // An upDown of 0 makes up green and down red; any other value reverses them. These are
        // resource ids that ContextCompat.getColor resolves below.
        if (upDown == 0) {
            upColor = R.color.chart_green;
            downColor = R.color.chart_red;
        } else {
            upColor = R.color.chart_red;
            downColor = R.color.chart_green;
        }

        longsPaint.setColor(ContextCompat.getColor(context, downColor));
        shortsPaint.setColor(ContextCompat.getColor(context, upColor));

        longsTextPaint.setColor(ContextCompat.getColor(context, downColor));
        shortsTextPaint.setColor(ContextCompat.getColor(context, upColor));

        longsLabel = context.getString(R.string.LongsBurst);
        shortsLabel = context.getString(R.string.ShortsBurst);

        title = context.getString(R.string.SymbolLiquidationsStatistics);
    }

    @Override
    public void drawLabel(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float leftX, float y) {
    	MeasuredBoundsBurst point = (MeasuredBoundsBurst) view.getItem(position);
    	float x = leftX;

    	// The title is drawn with the view's max/min paint, but it advances x by the view's text
    	// paint width.
    	String text = title + "  ";
    	canvas.drawText(text, x, y, view.getMaxMinPaint());

    	x += view.getTextPaint().measureText(text);

    	// A value of exactly 0 shows as "--". Only the longs entry keeps the trailing gap, because
    	// the shorts entry ends the line.
    	if ((point.getLongsBurst() == 0)) {
    		text = longsLabel + ": " + "--  ";
    	} else {
    		text = longsLabel + ": " + view.formatValue(point.getLongsBurst()) + "  ";
    	}
    	canvas.drawText(text, x, y, longsTextPaint);
    	x += view.getTextPaint().measureText(text);

    	// shorts burst is shown as a positive value
    	if ((point.getShortsBurst() == 0)) {
    		text = shortsLabel + ": " + "--";
    	} else {
    		// Math.abs prints -1200 and 1200 alike as 1200.
    		text = shortsLabel + ": " + view.formatValue(Math.abs(point.getShortsBurst()));
    	}
    	canvas.drawText(text, x, y, shortsTextPaint);
    }

    @Override
    public void drawIndicator(@Nullable MeasuredBoundsBurst lastPoint, @NonNull MeasuredBoundsBurst curPoint, float lastX, float curX, @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position) {
        // The shorts bar is issued before the longs bar, at the same x and with the same id.
        view.drawChildBar(canvas, view, curX, curPoint.getShortsBurst(), baseValue, shortsPaint, childDrawId);
        view.drawChildBar(canvas, view, curX, curPoint.getLongsBurst(), baseValue, longsPaint, childDrawId);

    }

    @Override
    public float getMaxValue(MeasuredBoundsBurst point) {
        // A longs value of 800 gives 800, and a negative value gives 0.
        return Math.max(point.getLongsBurst(), 0);
    }

    @Override
    public float getMinValue(MeasuredBoundsBurst point) {
        // A shorts value of -600 gives -600, and a positive value gives 0, keeping zero inside the
        // range.
        return Math.min(point.getShortsBurst(), 0);
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return new DefaultValueFormatter();
    }

    /**
     * Only the legend paints change here; the bar paints keep their defaults.
     */
    public void setStrokeWidth(float strokeWidth) {
        longsTextPaint.setStrokeWidth(strokeWidth);
        shortsTextPaint.setStrokeWidth(strokeWidth);
    }


    /**
     * This is read on every later drawIndicator call.
     */
    public void setBaseValue(float baseValue) {
        this.baseValue = baseValue;
    }

    public void setTextSize(float textSize) {
        longsTextPaint.setTextSize(textSize);
        shortsTextPaint.setTextSize(textSize);
    }
}
