/*
 * Draws a buy-versus-sell volume panel: for each candle, drawIndicator asks the view for a buy bar
 * and a sell bar from baseValue. drawLabel prints the title, then the buy and sell volumes of the
 * selected item. getMaxValue bounds the range above with the buy volume and getMinValue bounds it
 * below with the sell volume, both clamped through zero. The constructor sets colors from upDown
 * and reads the labels from resources; the setters adjust text paints and the base level.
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

import app.layout.metrics.AlphaSource;
import chart.base.ChartRenderer;
import chart.base.ValueFormatter;
import chart.format.DefaultValueFormatter;

/**
 * Buy/Sell Volume
 *
 
 */
public class BuySellVolumeDraw implements ChartRenderer<AlphaSource> {


    /**
     * Buy bar and buy text use the colorDown resource; sell bar and sell text use colorUp.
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
     * This id is passed unchanged to every drawChildBar call made by this renderer.
     */
    private int childDrawId = 12;
    private String key = "ZDMML";
    /**
     * This is the starting level for both bars, changed only through setBaseValue.
     */
    private float baseValue = 0f;

    public BuySellVolumeDraw(BaseKLineChartView view, int upDown) {
        Context context = view.getContext();
        // An upDown of 0 maps up to green and down to red; any other value swaps them. The ints
        // are resource ids, not colors, until ContextCompat.getColor resolves them.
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
        title = context.getString(R.string.BuySellVolume);
    }

    @Override
    public void drawLabel(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float leftX, float y) {
    	AlphaSource point = (AlphaSource) view.getItem(position);
    	float x = leftX;
    	
    	// This local shadows the field and adds a two-space gap. Its width is measured with the
    	// view's text paint, not the max/min paint it is drawn with.
    	String title = this.title + "  ";
    	canvas.drawText(title, x, y, view.getMaxMinPaint());
    	
    	x += view.getTextPaint().measureText(title);

    	String text;
    	// A volume of exactly 0 prints "--". Any other value goes through view.formatValue.
    	if ((point.getBuyVolume() == 0)) {
    		text = buyLabel + ": " + "--  ";
    	} else {
    		text = buyLabel + ": " + view.formatValue(point.getBuyVolume()) + "  ";
    	}
    	canvas.drawText(text, x, y, buyTextPaint);
    	x += view.getTextPaint().measureText(text);

    	// sell volume is negated for display
    	if ((point.getSellVolume() == 0)) {
    		text = sellLabel + ": " + "--  ";
    	} else {
    		// The sign is flipped rather than removed: a sell volume of -250 prints as 250, while
    		// a positive 250 would print as -250.
    		text = sellLabel + ": " + view.formatValue(-(point.getSellVolume())) + "  ";
    	}
    	canvas.drawText(text, x, y, sellTextPaint);
    }

    @Override
    public void drawIndicator(@Nullable AlphaSource lastPoint, @NonNull AlphaSource curPoint, float lastX, float curX, @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position) {
        // Both bars share curX and childDrawId, and spread up or down from baseValue according to
        // sign.
        view.drawChildBar(canvas, view, curX, curPoint.getBuyVolume(), baseValue, buyBarPaint, childDrawId);
        view.drawChildBar(canvas, view, curX, curPoint.getSellVolume(), baseValue, sellBarPaint, childDrawId);
    }

    @Override
    public float getMaxValue(AlphaSource point) {
        // A buy volume of 500 gives 500, and a negative value gives 0, so zero always stays in
        // range.
        return Math.max(point.getBuyVolume(), 0);
    }

    @Override
    public float getMinValue(AlphaSource point) {
        // A sell volume of -300 gives -300, and a positive value gives 0.
        return Math.min(point.getSellVolume(), 0);
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return new DefaultValueFormatter();
    }

    /**
     * Only the text paints are touched; the bar paints are not.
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
     * Every later drawIndicator call picks up the new level.
     */
    public void setBaseValue(float baseValue) {
        this.baseValue = baseValue;
    }
}
