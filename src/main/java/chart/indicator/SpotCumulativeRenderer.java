/*
 * Draws the aggregated spot cumulative value as a line that joins each item to the previous one.
 * Each segment is colored by the sign of the previous value. getMaxValue and getMinValue both
 * return the item's own value, and drawIndicator hands each segment to view.drawChildLine with
 * childDrawId. drawLabel prints the title, a coin or dollar unit chosen per item, and the value in
 * a sign-based color. The constructor's co argument decides which of red and green marks positive
 * values, and setStrokeWidth and setTextSize set line width and label size on both paints.
 */
package chart.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.layout.metrics.ScaleSource;
import chart.base.ChartRenderer;
import chart.base.ValueFormatter;
import chart.format.DefaultValueFormatter;
import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.R;

public class SpotCumulativeRenderer implements ChartRenderer<ScaleSource> {
    private Paint positivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint negativePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Passed to every view.drawChildLine call; no setter changes it.
     */
    private int childDrawId = 30;

    private String tag = "JHXHLJCJLZL";
    private String title;
    private final String coinUnit;
    private final String dollarUnit;

    public SpotCumulativeRenderer(BaseKLineChartView view, int co) {
        title = view.getContext().getString(R.string.AggSpotCumulative);
        coinUnit = view.getContext().getString(R.string.Coin);
        dollarUnit = view.getContext().getString(R.string.Dollars);
        // co == 0 makes positive values red and negative values green; any other value reverses
        // this.
        if (co==0){
            positivePaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_red));
            negativePaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_green));
        }else {
            positivePaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_green));
            negativePaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_red));
        }
    }

    @Override
    public float getMaxValue(ScaleSource data) {
        return data.getSpotCumulative();
    }

    /**
     * Min and max are the same single value for each item, e.g. 120 yields 120 for both.
     */
    @Override
    public float getMinValue(ScaleSource data) {
        return  data.getSpotCumulative();
    }

    @Override
    public void drawLabel(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float x, float y) {
        ScaleSource data = (ScaleSource) view.getItem(position);
        // unit flag 0 means the value is in coins, otherwise in dollars
        if (data.getSpotCumulativeUnit()==0){
            String text = title + coinUnit + " ";
            canvas.drawText(text, x, y, view.getMaxMinPaint());
            // x advances by the width of the title and unit text, measured with
            // view.getTextPaint(), so the number follows right after.
            x += view.getTextPaint().measureText(text);
            String str = view.formatValue(data.getSpotCumulative());
            // Zero counts as positive here, so a value of 0 draws with positivePaint.
            if (data.getSpotCumulative()>=0){
                canvas.drawText(str, x, y,positivePaint);
            }else {
                canvas.drawText(str, x, y,negativePaint);
            }

        }else {
            // Same layout as the coin branch, with only the unit string changed.
            String text = title + dollarUnit + " ";
            canvas.drawText(text, x, y, view.getMaxMinPaint());
            x += view.getTextPaint().measureText(text);
            String str = view.formatValue(data.getSpotCumulative());
            if (data.getSpotCumulative()>=0){
                canvas.drawText(str, x, y,positivePaint);
            }else {
                canvas.drawText(str, x, y,negativePaint);
            }
        }
    }

    @Override
    public void drawIndicator(@Nullable ScaleSource lastPoint, @NonNull ScaleSource curPoint, float lastX, float curX, @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position) {

        // For the first item lastPoint can be null. The dereference then throws, the catch below
        // prints it, and no segment is drawn. Any exception from view.drawChildLine is swallowed the same way.
        try {
            float preClose = lastPoint.getSpotCumulative();
            // The color comes from the previous value, e.g. going from -5 to 8 draws a
            // negative-colored segment; a previous value of exactly 0 draws no segment.
            if (preClose>0){
                view.drawChildLine(canvas, positivePaint, lastX, preClose, curX, curPoint.getSpotCumulative(), childDrawId);
            } else  if (preClose<0){
                view.drawChildLine(canvas, negativePaint, lastX, preClose, curX, curPoint.getSpotCumulative(), childDrawId);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return new DefaultValueFormatter();
    }

    public void setStrokeWidth(float strokeWidth) {
        positivePaint.setStrokeWidth(strokeWidth);
        negativePaint.setStrokeWidth(strokeWidth);
    }

    public void setTextSize(float textSize) {
        positivePaint.setTextSize(textSize);
        negativePaint.setTextSize(textSize);
    }
}
