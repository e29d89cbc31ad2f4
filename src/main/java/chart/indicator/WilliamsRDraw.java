/*
 * Draws a Williams %R line in the first child panel and a legend with its value. The sentinel
 * DEFAULT_VALUE marks items with no value. Such items get no legend, and no segment is drawn
 * starting from them. One paint, set through the setters, is used for both the line and the legend
 * value.
 */
package chart.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.jalvitra.klinechart.BaseKLineChartView;

import app.layout.metrics.TextSizeSource;
import chart.base.ChartRenderer;
import chart.base.ValueFormatter;
import chart.format.DefaultValueFormatter;

/**
 * WilliamsR
 *
 
 */

public class WilliamsRDraw implements ChartRenderer<TextSizeSource> {


    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Items whose value equals -10 exactly are skipped by both drawLabel and drawIndicator.
     */
    private static final float DEFAULT_VALUE = -10f;

    public WilliamsRDraw(BaseKLineChartView view) {
    }

    @Override
    public void drawLabel(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float leftX, float y) {
    	TextSizeSource point = (TextSizeSource) view.getItem(position);
    	float x = leftX;

    	if (point.getWilliamsR() != DEFAULT_VALUE) {
    		// The "WR(14):" prefix is fixed text drawn with the view's text paint. The value
    		// follows in this class's paint.
    		String text = "WR(14):";
    		canvas.drawText(text, x, y, view.getTextPaint());

    		x += view.getTextPaint().measureText(text);
    		text = view.formatValue(point.getWilliamsR()) + " ";
    		canvas.drawText(text, x, y, paint);
    	}
    }

    @Override
    public void drawIndicator(@Nullable TextSizeSource lastPoint, @NonNull TextSizeSource curPoint, float lastX, float curX, @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position) {
        // Only the previous point is checked. A segment can still end at a sentinel current point.
        if (lastPoint.getWilliamsR() != DEFAULT_VALUE) {
            view.drawFirstChildLine(canvas, paint, lastX, lastPoint.getWilliamsR(), curX, curPoint.getWilliamsR());
        }
    }

    @Override
    public float getMaxValue(TextSizeSource point) {
        // Max and min both return the single value, sentinel included, so the view's range spans
        // every value it is handed.
        return point.getWilliamsR();
    }

    @Override
    public float getMinValue(TextSizeSource point) {
        return point.getWilliamsR();
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return new DefaultValueFormatter();
    }


    public void setStrokeWidth(float strokeWidth) {
        paint.setStrokeWidth(strokeWidth);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }


    public void setTextSize(float textSize) {
        paint.setTextSize(textSize);
    }
}
