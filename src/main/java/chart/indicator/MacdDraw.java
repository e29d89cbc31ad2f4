/*
 * Draws the MACD sub-chart: a histogram bar of the MACD value from a baseline, plus DEA and DIF
 * lines, with a label listing all three current values. The constructor picks the bar colors from
 * colorFlag and loads three stroke widths from dimension resources. Line colors, text sizes and
 * the MACD text color come from the setters. setStrokeWidths maps a key-to-index map onto the
 * loaded widths. getMaxValue and getMinValue take the extremes of all three series, so the bars
 * and both lines fit inside the sub-chart.
 */
package chart.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.layout.metrics.MeasuredBoundsMacd;
import chart.format.DefaultValueFormatter;
import chart.base.ChartRenderer;
import chart.base.ValueFormatter;
import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.R;
import sdk.AppResources;

import java.util.Map;

/**
 * MACD显示内容
 */

public class MacdDraw implements ChartRenderer<MeasuredBoundsMacd> {
    private Paint upPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint downPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint difPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint deaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint macdPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    //底部线位置
    private float baseline = 0;
    /**
     * Three widths read once in the constructor; applyStrokeWidth picks one of them by the index
     * 0, 1 or 2.
     */
    private float lineWidth1;
    private float lineWidth2;
    private float lineWidth3;
    /**
     * Sub-chart id handed to drawChildLine so the DEA and DIF lines are scaled into that child
     * area.
     */
    private int childDrawId = 14;
    private int upColorId;
    private int downColorId;
    private String label = "MACD";

    public MacdDraw(BaseKLineChartView view, int colorFlag) {
        Context context = view.getContext();
        //上升颜色
        if (colorFlag == 0) {
            upColorId = R.color.chart_green;
            downColorId = R.color.chart_red;
        } else {
            upColorId = R.color.chart_red;
            downColorId = R.color.chart_green;
        }
        upPaint.setColor(ContextCompat.getColor(context, downColorId));
        downPaint.setColor(ContextCompat.getColor(context, upColorId));
        // Dimensions are read through AppResources rather than through the view's context.
        lineWidth1 = loadDimension(R.dimen.chart_line_width_1);
        lineWidth2 = loadDimension(R.dimen.chart_line_width_2);
        lineWidth3 = loadDimension(R.dimen.chart_line_width_3);
    }

    @Override
    public void drawLabel(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position,
                           float startX,
                           float startY) {
        // The item is fetched by position from the view, not passed in, so the label always
        // reflects the item at that index.
        MeasuredBoundsMacd bounds = (MeasuredBoundsMacd) view.getItem(position);
        float x = startX;
        String text = "";
        canvas.drawText(text, x, startY, view.getTextPaint());
        x += macdPaint.measureText(text);
        // Each segment ends with four spaces, and x advances by the segment's measured width so
        // the next segment starts right after it.
        text = "DIF: " + view.formatValue(bounds.getDif()) + "    ";
        canvas.drawText(text, x, startY, difPaint);
        x += difPaint.measureText(text);
        text = "DEA: " + view.formatValue(bounds.getDea()) + "    ";
        canvas.drawText(text, x, startY, deaPaint);
        // This advance is measured with deaPaint, the paint the DEA text is drawn with.
        x += deaPaint.measureText(text);
        text = "MACD: " + view.formatValue(bounds.getMacd());
        canvas.drawText(text, x, startY, macdPaint);
    }

    @Override
    public void drawIndicator(@Nullable MeasuredBoundsMacd lastPoint, @NonNull MeasuredBoundsMacd currentPoint,
                              float lastX,
                              float currentX,
                              @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position) {
        // The bar is drawn first so the DEA and DIF lines are painted over it; drawMacdBar
        // receives both the up and the down paint together with the baseline.
        view.drawMacdBar(canvas, view, currentX, currentPoint.getMacd(), baseline,
                upPaint, downPaint);
        view.drawChildLine(canvas, deaPaint, lastX, lastPoint.getDea(), currentX, currentPoint.getDea
                (), childDrawId);
        view.drawChildLine(canvas, difPaint, lastX, lastPoint.getDif(), currentX, currentPoint.getDif
                (), childDrawId);

    }

    @Override
    public float getMaxValue(MeasuredBoundsMacd point) {
        // Example: macd -0.4, dea 1.2 and dif 0.9 give a max of 1.2 here and a min of -0.4 below.
        float macdValue = Math.max(point.getMacd(), Math.max(point.getDea(), point.getDif()));
        return macdValue;
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return new DefaultValueFormatter();
    }

    @Override
    public float getMinValue(MeasuredBoundsMacd point) {
        float macdValue = Math.min(point.getMacd(), Math.min(point.getDea(), point.getDif()));
        return macdValue;
    }

    /**
     * dea
     */
    public void setDeaColor(int color) {
        deaPaint.setColor(color);
    }

    /**
     * dif
     */
    public void setDifColor(int color) {
        difPaint.setColor(color);
    }

    /**
     * Keys width1, width2 and width3 set the DIF, DEA and MACD paints, in that order.
     */
    public void setStrokeWidths(Map<String, Integer> strokeWidths){
        applyStrokeWidth(strokeWidths,"width1",difPaint);
        applyStrokeWidth(strokeWidths,"width2",deaPaint);
        applyStrokeWidth(strokeWidths,"width3",macdPaint);
    }

    public void setMacdColor(int color) {
        macdPaint.setColor(color);
    }

    public void setBaseline(float baseline) {
        this.baseline = baseline;
    }

    /**
     * Only the three label paints get the size; upPaint and downPaint are used for bars.
     */
    public void setTextSize(float textSize) {
        deaPaint.setTextSize(textSize);
        difPaint.setTextSize(textSize);
        macdPaint.setTextSize(textSize);
    }

    private void applyStrokeWidth(Map<String,Integer> widths,String key,Paint paint){
        // Unboxing the map value means every key must be present; a missing key throws
        // NullPointerException.
        int value = widths.get(key);
        // Index 0, 1 and 2 choose lineWidth1, lineWidth2 and lineWidth3; any other value leaves
        // the paint's stroke width as it was.
        if(value==0){
            paint.setStrokeWidth(lineWidth1);
        }else if(value==1){
            paint.setStrokeWidth(lineWidth2);
        }else if(value==2){
            paint.setStrokeWidth(lineWidth3);
        }
    }

    private float loadDimension(@DimenRes int resId){
        return AppResources.getResources().getDimension(resId);
    }
}
